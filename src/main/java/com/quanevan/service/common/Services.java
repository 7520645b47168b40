package com.quanevan.service.common;

import com.quanevan.service.school.SchoolService;
import com.quanevan.service.user.UserService;

/**
 * The one holder of the app's services.
 */
public class Services {
    public static final UserService userService = new UserService();
    public static final SchoolService schoolService = new SchoolService();
}
