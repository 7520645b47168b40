package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

/** A piece of content shared into a category. */
public class SShare {
    public String id;
    public String contentId;
    public String title;
    public eContentType contentType;
    public String snapshotUrl;
}
