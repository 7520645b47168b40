package com.quanevan.tyty.inst.ui.course.model;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.social.model.course.eScheduleCourseType;

import java.io.Serializable;
import java.util.List;

/** What the scheduling screen schedules: the course, its lecture type and the groups or class. */
public class ScheduleCourseParam implements Serializable {
    public boolean mCanBatchSelect;
    public boolean mIsSchedule2AllSchool;
    public eLectureType mLectureType;
    public eScheduleCourseType mScheduleCourseType;
    public List<SGroupInfo> mGroupInfoLists;
    public String mCourseId, mCourseName;
    public String mClassId, mClassName;
    public int mClassMemberCount;
    /** Scheduled to single members rather than the whole class. */
    public boolean mScheduleToPerson;
    /** Ids of the members the lectures are scheduled to. */
    public List<String> mAddUsers;
    public int mNumber;
    public boolean mIsPublic;
    public boolean isSmartClassroom;
    public boolean hasGratis;
}
