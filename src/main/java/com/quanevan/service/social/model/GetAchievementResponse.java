/*
 * The answer holding a star count as an int.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

public class GetAchievementResponse extends ServiceResponse {
    public int star;
}
