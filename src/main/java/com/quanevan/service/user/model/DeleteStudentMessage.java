package com.quanevan.service.user.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

/** The answer to removing members: one message for each member that could not be removed. */
public class DeleteStudentMessage extends ServiceResponse {
    public List<StudentMessage> studentMessageList;

    public static class StudentMessage {
        public String userId;
        public String nickName;
        public String failMessage;
    }
}
