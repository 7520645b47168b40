package com.quanevan.service.user.model;

/**
 * A subject of a campus: an institution of its own, reached through its domain and server.
 */
public class SSubject {
    public String instId;
    public String courseName;
    public String courseType;
    public String domain;
    public String serverId;
    public String photoUrl;
}
