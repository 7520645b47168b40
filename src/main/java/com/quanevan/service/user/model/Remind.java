package com.quanevan.service.user.model;

/**
 * A reminder of a level test: popUp asks for the popup; the type "teacher" or a parent's.
 */
public class Remind {
    public boolean popUp;
    public String levelTestMessage;
    public String levelTestType;
    public String levelTestUrl;
}
