package com.quanevan.service.social.model;

/** A category of the user's books; index is zero-based. */
public class LSCategory {
    public String id;
    public String title;
    public String desc;
    public int index;
    public boolean isDubbing;
    public int shareCount;
}
