/*
 * Fetches one page of a course's chapters by offset and count.
 */
package com.quanevan.service.media;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.media.model.ChaptersResponse;

public class ChapterService extends ServiceClient {

    public void getChapters(String courseId, int offset, int count, ResponseCallback<ChaptersResponse> callback) {
        // offset is where the page starts and count is how many chapters it holds.
        post("/chapter/getChapters", params("courseId", courseId, "offset", offset, "count", count), ChaptersResponse.class, callback);
    }
}
