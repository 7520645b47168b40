/*
 * The three layouts a class can take: rows, circle or groups.
 */
package com.quanevan.service.social.model.course;

public enum eClassLayoutType {
    rows, circle, groups
}
