/*
 * Fetches counts for several institutions at once.
 */
package com.quanevan.service.school;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.user.model.SchoolCountsResponse;

public class SchoolService extends ServiceClient {

    /** ids: institution ids joined with commas. */
    public void getSchoolCounts(String ids, ResponseCallback<SchoolCountsResponse> callback) {
        // The caller joins the ids; they are sent as a single string.
        post("/school/getSchoolCounts", params("ids", ids), SchoolCountsResponse.class, callback);
    }
}
