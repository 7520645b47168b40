/*
 * Wraps the social endpoints: shares, reading categories, papers and works, groups, their members,
 * and class codes. Each method only maps its arguments into a parameter map and calls post, so
 * each answer arrives on the main thread through ResponseCallback. Three methods share the
 * queryPapers path and differ only in the keys they send.
 */
package com.quanevan.service.social;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.media.model.eMyMediaQueryType;
import com.quanevan.service.social.model.AmuseLearnCategoriesResponse;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.CategoryResponse;
import com.quanevan.service.social.model.ClassCodeResponse;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.agc.eCoursewareContentType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eUserShareRankType;
import com.quanevan.service.user.model.DeleteStudentMessage;
import com.quanevan.service.user.model.OpusesResponse;
import com.quanevan.service.user.model.SInstApplicant;

import java.util.List;

/** The user's papers and works, groups and their members, categories and the shares in them. */
public class SocialService extends ServiceClient {

    /** A page of the user's shares of that media type, in the rank's order. */
    public void getUserShares(String userId, eUserShareRankType rankType, eQueryMeidaType mediaType, int offset, int count, ResponseCallback<SharesResponse> callback) {
        // The two enums are sent as rankType and mediaType, under their constant names.
        post("/social/getUserShares", params("userId", userId, "rankType", rankType, "mediaType", mediaType, "offset", offset, "count", count), SharesResponse.class, callback);
    }
    /** The institution's reading categories; a count of 0 gives all from the offset. */
    public void getCategories(int offset, int count, boolean withHidden, ResponseCallback<CategoriesResponse> callback) {
        // withHidden is passed as is, to ask for hidden categories as well.
        post("/social/getCategories", params("offset", offset, "count", count, "withHidden", withHidden), CategoriesResponse.class, callback);
    }

    public void getSubjectCategories(int offset, int count, String subjectCode, ResponseCallback<CategoriesResponse> callback) {
        // This is like getCategories, but filtered by subjectCode instead of withHidden.
        post("/social/getSubjectCategories", params("offset", offset, "count", count, "subjectCode", subjectCode), CategoriesResponse.class, callback);
    }

    /** The first page of the action's categories. */
    public void getAmuseLearnCategories(eMainItemActionType actionType, ResponseCallback<AmuseLearnCategoriesResponse> callback) {
        // No offset or count is sent; hasmore in the answer tells whether more exist.
        post("/social/getAmuseLearnCategories", params("actionType", actionType), AmuseLearnCategoriesResponse.class, callback);
    }

    /** The institution's groups whose name holds the keyword, of the type when one is given. */
    public void searchGroups(int offset, int count, String keyword, String groupType, ResponseCallback<GroupsResponse> callback) {
        // A null groupType is passed on as is, which leaves the type unfiltered.
        post("/social/searchGroups", params("offset", offset, "count", count, "keyword", keyword, "groupType", groupType), GroupsResponse.class, callback);
    }

    /** The groups the signed-in user is a member of. */
    public void getMyGroups(int offset, int count, ResponseCallback<GroupsResponse> callback) {
        // Paging works as elsewhere, with offset and count.
        post("/social/getMyGroups", params("offset", offset, "count", count), GroupsResponse.class, callback);
    }

    public void getGroupShares(String groupId, ResponseCallback<SharesResponse> callback) {
        // No paging parameters are sent for a group's shares.
        post("/social/getGroupShares", params("groupId", groupId), SharesResponse.class, callback);
    }


    public void queryFolderPapers(String folderId, int offset, int count, String pageToken, ResponseCallback<PapersResponse> callback) {
        // This uses the same path as queryMyPapers and getPapers; folderId picks one folder.
        // pageToken travels beside offset.
        post("/social/queryPapers", params("folderId", folderId, "offset", offset, "count", count, "pageToken", pageToken), PapersResponse.class, callback);
    }

    /** The user's own papers outside folders, titles holding the keyword when one is given. */
    public void queryMyPapers(eBookType bookType, eMyMediaQueryType queryType, int offset, int count, String pageToken, String keyword, ResponseCallback<PapersResponse> callback) {
        // The keys here are bookType and queryType, with no folderId.
        post("/social/queryPapers", params("bookType", bookType, "queryType", queryType, "offset", offset, "count", count, "pageToken", pageToken, "keyword", keyword), PapersResponse.class, callback);
    }

    public void getPapers(eCoursewareContentType type, String keyword, int offset, int count, ResponseCallback<PapersResponse> callback) {
        // The courseware type goes out under the key agcType.
        post("/social/queryPapers", params("agcType", type, "keyword", keyword, "offset", offset, "count", count), PapersResponse.class, callback);
    }

    public void getOpuses(eCoursewareContentType type, String keyword, int offset, int count, ResponseCallback<OpusesResponse> callback) {
        // Same keys as getPapers, but the answer is OpusesResponse from getOpuses.
        post("/social/getOpuses", params("agcType", type, "keyword", keyword, "offset", offset, "count", count), OpusesResponse.class, callback);
    }

    public void addCategory(LSCategory category, ResponseCallback<CategoryResponse> callback, boolean isDubbing) {
        // Only title, desc and index are read from category, and the isDubbing argument is sent
        // instead of category.isDubbing. A null category throws NullPointerException right away,
        // and no callback follows.
        post("/social/addCategory", params("title", category.title, "desc", category.desc, "index", category.index, "isDubbing", isDubbing), CategoryResponse.class, callback);
    }

    public void editCategory(String id, String title, ResponseCallback<ServiceResponse> callback) {
        // Only the title can be changed through this call.
        post("/social/editCategory", params("id", id, "title", title), ServiceResponse.class, callback);
    }

    public void deleteCategory(String id, ResponseCallback<ServiceResponse> callback) {
        // The answer carries only a code and a message.
        post("/social/deleteCategory", params("id", id), ServiceResponse.class, callback);
    }

    /** Moves the category to that zero-based place. */
    public void sortCategory(String id, int index, ResponseCallback<ServiceResponse> callback) {
        // For example, an index of 0 puts the category first.
        post("/social/sortCategory", params("id", id, "index", index), ServiceResponse.class, callback);
    }

    public void getShares(String categoryId, String keyword, int offset, int count, ResponseCallback<SharesResponse> callback) {
        // Shares of one category, optionally narrowed by keyword, paged by offset and count.
        post("/social/getShares", params("categoryId", categoryId, "keyword", keyword, "offset", offset, "count", count), SharesResponse.class, callback);
    }

    public void addShares(String categoryId, List<SShare> shares, ResponseCallback<ServiceResponse> callback) {
        // Gson writes every non-transient field of each SShare; Paper.toShare and
        // SCoursewares.toShare build such items.
        post("/social/addShares", params("categoryId", categoryId, "shares", shares), ServiceResponse.class, callback);
    }

    public void deleteShares(String categoryId, List<String> ids, ResponseCallback<ServiceResponse> callback) {
        // ids are share ids, sent as a JSON array.
        post("/social/deleteShares", params("categoryId", categoryId, "ids", ids), ServiceResponse.class, callback);
    }



    /** A page of the group's members of that type; a keyword keeps those whose name holds it. */
    public void getGroupMembers(String groupId, eGroupQueryType type, int offset, int count, String keyword, ResponseCallback<UserListResponse> callback) {
        // type is an eGroupQueryType, sent by its constant name.
        post("/social/getGroupMembers", params("groupId", groupId, "type", type, "offset", offset, "count", count, "keyword", keyword), UserListResponse.class, callback);
    }

    /** The group, as the only item of the answer. */
    public void getGroup(String groupId, ResponseCallback<GroupsResponse> callback) {
        // The answer's groups list is read for the group.
        post("/social/getGroup", params("groupId", groupId), GroupsResponse.class, callback);
    }

    public void addGroupUsers(String groupId, List<String> userIds, ResponseCallback<ServiceResponse> callback) {
        // userIds is sent as a JSON array.
        post("/social/addGroupUsers", params("groupId", groupId, "userIds", userIds), ServiceResponse.class, callback);
    }

    /** Members that can't be removed come back in the answer's list. */
    public void deleteGroupUsers(String groupId, List<String> userIds, String activeKey, ResponseCallback<DeleteStudentMessage> callback) {
        // The answer type is DeleteStudentMessage, not a plain ServiceResponse.
        post("/social/deleteGroupUsers", params("groupId", groupId, "userIds", userIds, "activeKey", activeKey), DeleteStudentMessage.class, callback);
    }

    public void removeFromClass(String groupId, String userId, String activeKey, ResponseCallback<ServiceResponse> callback) {
        // Removes one user, as opposed to the list taken by deleteGroupUsers.
        post("/social/removeFromClass", params("groupId", groupId, "userId", userId, "activeKey", activeKey), ServiceResponse.class, callback);
    }

    /** Moves the members to another class of the institution. */
    public void changeClass(String groupId, String toGroupId, List<String> userIds, ResponseCallback<ServiceResponse> callback) {
        // groupId is the source class and toGroupId the target one.
        post("/social/changeClass", params("groupId", groupId, "toGroupId", toGroupId, "userIds", userIds), ServiceResponse.class, callback);
    }

    /** expireDate as year-month-day. */
    public void editExpiry(String groupId, List<String> userIds, String expireDate, ResponseCallback<ServiceResponse> callback) {
        // The date string is not checked or reformatted here.
        post("/social/editExpiry", params("groupId", groupId, "userIds", userIds, "expireDate", expireDate), ServiceResponse.class, callback);
    }

    public void renameGroup(String groupId, String title, ResponseCallback<ServiceResponse> callback) {
        // The title is sent unchanged.
        post("/social/renameGroup", params("groupId", groupId, "title", title), ServiceResponse.class, callback);
    }

    public void deleteGroup(String groupId, ResponseCallback<ServiceResponse> callback) {
        // The answer carries only a code and a message.
        post("/social/deleteGroup", params("groupId", groupId), ServiceResponse.class, callback);
    }

    public void changeGroupPhoto(String groupId, String photoUrl, ResponseCallback<ServiceResponse> callback) {
        // photoUrl is sent as given; this call uploads nothing.
        post("/social/changeGroupPhoto", params("groupId", groupId, "photoUrl", photoUrl), ServiceResponse.class, callback);
    }

    public void getClassCode(String groupId, ResponseCallback<ClassCodeResponse> callback) {
        // Reads the current code into classCode.
        post("/social/getClassCode", params("groupId", groupId), ClassCodeResponse.class, callback);
    }

    /** A new code; the old one no longer lets anyone join. */
    public void resetClassCode(String groupId, ResponseCallback<ClassCodeResponse> callback) {
        // The new code arrives in the same classCode field.
        post("/social/resetClassCode", params("groupId", groupId), ClassCodeResponse.class, callback);
    }

    public void addDepartmentMember(String departmentId, SInstApplicant applicant, ResponseCallback<ServiceResponse> callback) {
        // userId, name and mobile are copied from the applicant; a null applicant throws before
        // anything is sent.
        post("/social/addDepartmentMember", params("departmentId", departmentId, "userId", applicant.userId, "name", applicant.name, "mobile", applicant.mobile), ServiceResponse.class, callback);
    }
}
