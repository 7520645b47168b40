/*
 * Requests a partner token for a user of an institution, posting four string identifiers.
 */
package com.quanevan.service.external;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.social.model.external.ExternalResponse;

public class ExternalService extends ServiceClient {

    /** A partner's token for the user in the institution. */
    public void getToken(String instId, String userId, String instCode, String serverId, ResponseCallback<ExternalResponse> callback) {
        // Each argument is sent under the key of the same name; the token comes back inside
        // ExternalResponse.
        post("/external/getToken", params("instId", instId, "userId", userId, "instCode", instCode, "serverId", serverId), ExternalResponse.class, callback);
    }
}
