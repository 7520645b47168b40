package com.quanevan.service.social.model;

/**
 * A medium the user studied lately.
 */
public class SUserUsageRecord {
    public String mediaId;
    public String mediaTitle;
    public String mediaCover;
}
