/*
 * The three colours a class can take: blue, green and orange.
 */
package com.quanevan.service.social.model.course;

public enum eClassColorType {
    blue, green, orange
}
