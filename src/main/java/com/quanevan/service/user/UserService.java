/*
 * Client for the user endpoints. Each method posts name and value pairs to one server path through
 * the inherited post, and passes the response class to it so the parsed reply reaches the
 * callback.
 */
package com.quanevan.service.user;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.service.user.model.ProfileResponse;
import com.quanevan.service.user.model.UserInfoResponse;

public class UserService extends ServiceClient {

    public void getMyProfile(ResponseCallback<ProfileResponse> callback) {
        post("/user/getMyProfile", params(), ProfileResponse.class, callback);
    }

    /**
     * The three values match the domain, serverId and instId fields that an SSubject carries; the
     * reply is an AuthResponse with a token.
     */
    public void switchInstitution(String domain, String serverId, String instId, ResponseCallback<AuthResponse> callback) {
        post("/user/switchInstitution", params("domain", domain, "serverId", serverId, "instId", instId), AuthResponse.class, callback);
    }

    /** Another user's info, by id. */
    public void getUserInfo(String userId, ResponseCallback<UserInfoResponse> callback) {
        post("/user/getUserInfo", params("userId", userId), UserInfoResponse.class, callback);
    }
}
