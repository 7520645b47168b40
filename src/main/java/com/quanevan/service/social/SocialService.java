package com.quanevan.service.social;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.media.model.eMyMediaQueryType;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.CategoryResponse;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.user.model.OpusesResponse;

import java.util.List;

/** The user's papers and works, the categories of the user's books and the shares in them. */
public class SocialService extends ServiceClient {

    public void queryFolderPapers(String folderId, int offset, int count, String pageToken, ResponseCallback<PapersResponse> callback) {
        post("/social/queryPapers", params("folderId", folderId, "offset", offset, "count", count, "pageToken", pageToken), PapersResponse.class, callback);
    }

    /** The user's own papers outside folders, titles holding the keyword when one is given. */
    public void queryMyPapers(eBookType bookType, eMyMediaQueryType queryType, int offset, int count, String pageToken, String keyword, ResponseCallback<PapersResponse> callback) {
        post("/social/queryPapers", params("bookType", bookType, "queryType", queryType, "offset", offset, "count", count, "pageToken", pageToken, "keyword", keyword), PapersResponse.class, callback);
    }

    public void getPapers(eCoursewareContentType type, String keyword, int offset, int count, ResponseCallback<PapersResponse> callback) {
        post("/social/queryPapers", params("agcType", type, "keyword", keyword, "offset", offset, "count", count), PapersResponse.class, callback);
    }

    public void getOpuses(eCoursewareContentType type, String keyword, int offset, int count, ResponseCallback<OpusesResponse> callback) {
        post("/social/getOpuses", params("agcType", type, "keyword", keyword, "offset", offset, "count", count), OpusesResponse.class, callback);
    }

    /** count 0: all of them, in their order. */
    public void getCategories(int offset, int count, boolean withCount, ResponseCallback<CategoriesResponse> callback) {
        post("/social/getCategories", params("offset", offset, "count", count, "withCount", withCount), CategoriesResponse.class, callback);
    }

    public void addCategory(LSCategory category, ResponseCallback<CategoryResponse> callback, boolean isDubbing) {
        post("/social/addCategory", params("title", category.title, "desc", category.desc, "index", category.index, "isDubbing", isDubbing), CategoryResponse.class, callback);
    }

    public void editCategory(String id, String title, ResponseCallback<ServiceResponse> callback) {
        post("/social/editCategory", params("id", id, "title", title), ServiceResponse.class, callback);
    }

    public void deleteCategory(String id, ResponseCallback<ServiceResponse> callback) {
        post("/social/deleteCategory", params("id", id), ServiceResponse.class, callback);
    }

    /** Moves the category to that zero-based place. */
    public void sortCategory(String id, int index, ResponseCallback<ServiceResponse> callback) {
        post("/social/sortCategory", params("id", id, "index", index), ServiceResponse.class, callback);
    }

    public void getShares(String categoryId, String keyword, int offset, int count, ResponseCallback<SharesResponse> callback) {
        post("/social/getShares", params("categoryId", categoryId, "keyword", keyword, "offset", offset, "count", count), SharesResponse.class, callback);
    }

    public void addShares(String categoryId, List<SShare> shares, ResponseCallback<ServiceResponse> callback) {
        post("/social/addShares", params("categoryId", categoryId, "shares", shares), ServiceResponse.class, callback);
    }

    public void deleteShares(String categoryId, List<String> ids, ResponseCallback<ServiceResponse> callback) {
        post("/social/deleteShares", params("categoryId", categoryId, "ids", ids), ServiceResponse.class, callback);
    }
}
