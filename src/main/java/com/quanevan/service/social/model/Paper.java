package com.quanevan.service.social.model;

public class Paper {
    public String id;
    public String title;
}
