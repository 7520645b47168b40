package com.quanevan.service.user.model;

/** How the session signed in; username2 is a visitor's. */
public enum eTokenType {
    username,
    username2
}
