package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

/**
 * A work a user shared: date in milliseconds; homeworkType "custom" for custom homework.
 */
public class SShare implements Serializable {
    public String id;
    public String title;
    public eContentType contentType;
    public String homeworkType;
    public SUser user;
    public long date;
    public int reviewCount;
}
