package com.quanevan.common.app;

/** The language of the app's texts. */
public enum eLan {
    ch,
    en
}
