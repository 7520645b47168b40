package com.quanevan.service.social.model;

import com.quanevan.service.user.model.SUser;

import java.util.Date;

/**
 * A prize order: who asked for it, when, for how many points, and how far it is.
 */
public class SInstOrder {
    public enum eOrderStatus {
        created, cancel, done
    }

    public String snapshotUrl;
    public String title;
    public Date requestDate;
    public int points;
    public eOrderStatus orderStatus;
    public SUser user;
}
