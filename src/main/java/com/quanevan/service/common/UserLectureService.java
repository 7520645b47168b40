/*
 * Asks the server for the dates on which a group has lectures of a given type, through the common
 * POST path.
 */
package com.quanevan.service.common;

import com.quanevan.service.social.model.UserLecturesDateResponse;
import com.quanevan.service.social.model.course.eLectureType;

/** The lectures of groups. */
public class UserLectureService extends ServiceClient {
    /**
     * This service is held here rather than in Services.
     */
    public static final UserLectureService instance = new UserLectureService();

    public void fetchLecturesDate(String groupId, eLectureType lectureType, ResponseCallback<UserLecturesDateResponse> callback) {
        // lectureType goes out as the enum's constant name.
        post("/lecture/getLecturesDate", params("groupId", groupId, "lectureType", lectureType), UserLecturesDateResponse.class, callback);
    }
}
