package com.quanevan.service.social;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.social.model.ClassCodeResponse;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.user.model.DeleteStudentMessage;
import com.quanevan.service.user.model.SInstApplicant;

import java.util.List;

/** Groups and classes, their members, and the departments of the institution. */
public class SocialService extends ServiceClient {

    /** The signed-in user's groups in the institution of the session. */
    public void getMyGroups(int offset, int count, ResponseCallback<GroupsResponse> callback) {
        post("/social/getMyGroups", params("offset", offset, "count", count), GroupsResponse.class, callback);
    }

    /** A page of the group's members of that type; a keyword keeps those whose name holds it. */
    public void getGroupMembers(String groupId, eGroupQueryType type, int offset, int count, String keyword, ResponseCallback<UserListResponse> callback) {
        post("/social/getGroupMembers", params("groupId", groupId, "type", type, "offset", offset, "count", count, "keyword", keyword), UserListResponse.class, callback);
    }

    /** The group, as the only item of the answer. */
    public void getGroup(String groupId, ResponseCallback<GroupsResponse> callback) {
        post("/social/getGroup", params("groupId", groupId), GroupsResponse.class, callback);
    }

    public void addGroupUsers(String groupId, List<String> userIds, ResponseCallback<ServiceResponse> callback) {
        post("/social/addGroupUsers", params("groupId", groupId, "userIds", userIds), ServiceResponse.class, callback);
    }

    /** Members that can't be removed come back in the answer's list. */
    public void deleteGroupUsers(String groupId, List<String> userIds, String activeKey, ResponseCallback<DeleteStudentMessage> callback) {
        post("/social/deleteGroupUsers", params("groupId", groupId, "userIds", userIds, "activeKey", activeKey), DeleteStudentMessage.class, callback);
    }

    public void removeFromClass(String groupId, String userId, String activeKey, ResponseCallback<ServiceResponse> callback) {
        post("/social/removeFromClass", params("groupId", groupId, "userId", userId, "activeKey", activeKey), ServiceResponse.class, callback);
    }

    /** expireDate as year-month-day. */
    public void editExpiry(String groupId, List<String> userIds, String expireDate, ResponseCallback<ServiceResponse> callback) {
        post("/social/editExpiry", params("groupId", groupId, "userIds", userIds, "expireDate", expireDate), ServiceResponse.class, callback);
    }

    public void renameGroup(String groupId, String title, ResponseCallback<ServiceResponse> callback) {
        post("/social/renameGroup", params("groupId", groupId, "title", title), ServiceResponse.class, callback);
    }

    public void deleteGroup(String groupId, ResponseCallback<ServiceResponse> callback) {
        post("/social/deleteGroup", params("groupId", groupId), ServiceResponse.class, callback);
    }

    public void changeGroupPhoto(String groupId, String photoUrl, ResponseCallback<ServiceResponse> callback) {
        post("/social/changeGroupPhoto", params("groupId", groupId, "photoUrl", photoUrl), ServiceResponse.class, callback);
    }

    public void getClassCode(String groupId, ResponseCallback<ClassCodeResponse> callback) {
        post("/social/getClassCode", params("groupId", groupId), ClassCodeResponse.class, callback);
    }

    /** A new code; the old one no longer lets anyone join. */
    public void resetClassCode(String groupId, ResponseCallback<ClassCodeResponse> callback) {
        post("/social/resetClassCode", params("groupId", groupId), ClassCodeResponse.class, callback);
    }

    public void addDepartmentMember(String departmentId, SInstApplicant applicant, ResponseCallback<ServiceResponse> callback) {
        post("/social/addDepartmentMember", params("departmentId", departmentId, "userId", applicant.userId, "name", applicant.name, "mobile", applicant.mobile), ServiceResponse.class, callback);
    }
}
