package com.quanevan.service.social.model;

import java.io.Serializable;

/** A category of the user's books; index is zero-based. */
public class LSCategory implements Serializable {
    public String id;
    public String title;
    public String desc;
    public int index;
    public boolean isDubbing;
    public int shareCount;
}
