/*
 * Lists and deletes shows of one content type for the signed-in account.
 */
package com.quanevan.service.media;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.ShowsResponse;

public class ShowService extends ServiceClient {

    /** The signed-in account's shows of that type, newest first. */
    public void getShows(eContentType type, int offset, int count, ResponseCallback<ShowsResponse> callback) {
        // The type argument is sent under the key contentType.
        post("/show/getShows", params("contentType", type, "offset", offset, "count", count), ShowsResponse.class, callback);
    }

    public void delete(String id, eContentType type, ResponseCallback<ServiceResponse> callback) {
        // The answer carries only a code and a message; isSuccess tells whether the show was
        // removed.
        post("/show/delete", params("id", id, "contentType", type), ServiceResponse.class, callback);
    }
}
