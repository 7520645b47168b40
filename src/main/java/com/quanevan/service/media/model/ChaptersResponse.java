/*
 * The answer holding one page of chapters.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class ChaptersResponse extends ServiceResponse {
    public List<SChapter> chapters;
}
