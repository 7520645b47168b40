package com.quanevan.service.social.model;

/** A member's state: in use, expiring within a week, not activated, expired; all for any. */
public enum eQueryActiveType {
    all,
    using,
    expiring,
    inactive,
    expired
}
