package com.quanevan.service.social.model;

/** What a recently used item is chosen for: a course or a work cell. */
public enum eUseType {
    workcell, course
}
