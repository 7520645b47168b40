package com.quanevan.service.social;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eUserShareRankType;

public class SocialService extends ServiceClient {

    /** A page of the user's shares of that media type, in the rank's order. */
    public void getUserShares(String userId, eUserShareRankType rankType, eQueryMeidaType mediaType, int offset, int count, ResponseCallback<SharesResponse> callback) {
        post("/social/getUserShares", params("userId", userId, "rankType", rankType, "mediaType", mediaType, "offset", offset, "count", count), SharesResponse.class, callback);
    }
}
