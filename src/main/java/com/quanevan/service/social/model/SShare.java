package com.quanevan.service.social.model;

import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

/**
 * A task shared to a user: its type label, its dates (year-month-day) and the teacher who gave it.
 */
public class SShare implements Serializable {
    public String id;
    public String title;
    public String labelType;
    public String startDate;
    public String endDate;
    public SUser user;
}
