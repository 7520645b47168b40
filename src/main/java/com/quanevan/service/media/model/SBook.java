/*
 * A book, known by its id and title.
 */
package com.quanevan.service.media.model;

public class SBook {
    public String id;
    public String title;
}
