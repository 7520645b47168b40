/*
 * A chapter, known by its chapterId and title.
 */
package com.quanevan.service.media.model;

public class SChapter {
    public String chapterId;
    public String title;
}
