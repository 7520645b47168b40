/*
 * The reply of switchInstitution: a ServiceResponse carrying a token.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.ServiceResponse;

public class AuthResponse extends ServiceResponse {
    public String token;
}
