/*
 * The answer holding a page of members, with users typed as ArrayList and a totalRecord count.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.user.model.SUser;

import java.util.ArrayList;

public class UserListResponse extends ServiceResponse {
    public ArrayList<SUser> users;
    public int totalRecord;
}
