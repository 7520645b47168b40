/*
 * The answer holding groups, a single item for getGroup.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class GroupsResponse extends ServiceResponse {
    public List<SGroupInfo> groups;
}
