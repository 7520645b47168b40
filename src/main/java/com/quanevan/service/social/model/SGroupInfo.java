package com.quanevan.service.social.model;

import java.io.Serializable;

public class SGroupInfo implements Serializable {
    public String id;
    public String title;
    public String hxGroupId;
    public int studentCount;
}
