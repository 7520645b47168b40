package com.quanevan.service.social.model;

public class LSCategory {
    public String id;
    public String title;
}
