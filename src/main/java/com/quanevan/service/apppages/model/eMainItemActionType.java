package com.quanevan.service.apppages.model;

/** The actions of the main page's items. */
public enum eMainItemActionType {
    seriesCourses
}
