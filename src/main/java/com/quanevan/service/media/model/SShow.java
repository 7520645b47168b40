package com.quanevan.service.media.model;

import com.quanevan.service.common.model.eContentType;

/**
 * A piece of courseware or work: date in milliseconds.
 */
public class SShow {
    public String id;
    public String title;
    public eContentType contentType;
    public String snapshotUrl;
    public long date;
}
