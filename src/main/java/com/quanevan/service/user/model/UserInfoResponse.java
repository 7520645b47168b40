/*
 * The reply of getUserInfo: a ServiceResponse holding one SUser.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.ServiceResponse;

public class UserInfoResponse extends ServiceResponse {
    public SUser user;
}
