/*
 * The answer holding a group's join code.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ServiceResponse;

public class ClassCodeResponse extends ServiceResponse {
    public String classCode;
}
