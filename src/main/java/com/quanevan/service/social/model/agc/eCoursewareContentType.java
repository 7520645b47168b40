/*
 * Courseware kinds, sent as agcType by getPapers and getOpuses.
 */
package com.quanevan.service.social.model.agc;

public enum eCoursewareContentType {
    audioPPT, video, audio
}
