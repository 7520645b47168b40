/*
 * Subject styles: normal or watermelon.
 */
package com.quanevan.service.user.model;

public enum eSubjectType {
    normal, watermelon
}
