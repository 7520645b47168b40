package com.quanevan.common.app;

/** The app's languages. */
public enum eLan {
    zh, en
}
