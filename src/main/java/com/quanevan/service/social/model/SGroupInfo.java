package com.quanevan.service.social.model;

public class SGroupInfo {
    public String id;
    public String name;
    public String hxGroupId;
}
