package com.quanevan.service.social;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.social.model.AmuseLearnCategoriesResponse;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eUserShareRankType;

public class SocialService extends ServiceClient {

    /** A page of the user's shares of that media type, in the rank's order. */
    public void getUserShares(String userId, eUserShareRankType rankType, eQueryMeidaType mediaType, int offset, int count, ResponseCallback<SharesResponse> callback) {
        post("/social/getUserShares", params("userId", userId, "rankType", rankType, "mediaType", mediaType, "offset", offset, "count", count), SharesResponse.class, callback);
    }
    /** The institution's reading categories; a count of 0 gives all from the offset. */
    public void getCategories(int offset, int count, boolean withHidden, ResponseCallback<CategoriesResponse> callback) {
        post("/social/getCategories", params("offset", offset, "count", count, "withHidden", withHidden), CategoriesResponse.class, callback);
    }

    public void getSubjectCategories(int offset, int count, String subjectCode, ResponseCallback<CategoriesResponse> callback) {
        post("/social/getSubjectCategories", params("offset", offset, "count", count, "subjectCode", subjectCode), CategoriesResponse.class, callback);
    }

    /** The first page of the action's categories. */
    public void getAmuseLearnCategories(eMainItemActionType actionType, ResponseCallback<AmuseLearnCategoriesResponse> callback) {
        post("/social/getAmuseLearnCategories", params("actionType", actionType), AmuseLearnCategoriesResponse.class, callback);
    }

    /** The institution's groups whose name holds the keyword, of the type when one is given. */
    public void searchGroups(int offset, int count, String keyword, String groupType, ResponseCallback<GroupsResponse> callback) {
        post("/social/searchGroups", params("offset", offset, "count", count, "keyword", keyword, "groupType", groupType), GroupsResponse.class, callback);
    }

    /** The groups the signed-in user is a member of. */
    public void getMyGroups(int offset, int count, ResponseCallback<GroupsResponse> callback) {
        post("/social/getMyGroups", params("offset", offset, "count", count), GroupsResponse.class, callback);
    }

    public void getGroupShares(String groupId, ResponseCallback<SharesResponse> callback) {
        post("/social/getGroupShares", params("groupId", groupId), SharesResponse.class, callback);
    }
}
