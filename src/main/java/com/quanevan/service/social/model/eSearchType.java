/*
 * What a search looks for: books or lessons.
 */
package com.quanevan.service.social.model;

public enum eSearchType {
    book, lesson
}
