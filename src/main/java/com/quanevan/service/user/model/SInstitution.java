/*
 * An institution's id, code, title and serverId, plus one study flag.
 */
package com.quanevan.service.user.model;

public class SInstitution {
    public String id;
    public String code;
    public String title;
    public String serverId;
    public boolean isPageinDependentStudy;
}
