package com.quanevan.service.apppages.model;

/**
 * One module of an area of the main page.
 */
public class SubassemblyBean {
    public String id;
    public String name;
}
