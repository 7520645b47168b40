/*
 * A creation-way filter with a single value, all.
 */
package com.quanevan.service.social.model;

public enum eWayCreationType {
    all
}
