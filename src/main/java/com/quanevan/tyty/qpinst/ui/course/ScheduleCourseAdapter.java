/*
 * Holds the settings of one way of scheduling and shows them as a text label. The host fills it
 * through setClassSchedule for one class or setAllSchoolSchedule for a batch of groups. Both
 * setters overwrite groups and number, so the last call wins. createView reads the type, class
 * name and group titles, so the setters must run before the view is built for their values to
 * show. setScheduleToPerson writes back into the shared parameter, so the parameter names
 * whichever adapter confirmed last.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.eScheduleCourseType;
import com.quanevan.tyty.inst.ui.course.model.ScheduleCourseParam;

import java.util.List;

/**
 * One way of scheduling (by calendar or regular) of the scheduling screen, for one class or for
 * a batch of groups.
 */
public class ScheduleCourseAdapter extends Subview {
    /** Copied when built, so adapters built from one parameter keep their own type. */
    private final eScheduleCourseType scheduleCourseType;
    /**
     * Shared with whoever built the adapter, and with other adapters built from it;
     * setScheduleToPerson writes into it.
     */
    private final ScheduleCourseParam param;
    private String classId, className;
    private List<SGroupInfo> groups;
    private List<String> addUsers;
    private int number;
    private boolean isPublic, allSchool, scheduleToPerson;

    public ScheduleCourseAdapter(BaseActivity activity, ScheduleCourseParam param) {
        super(activity);
        this.param = param;
        this.scheduleCourseType = param.mScheduleCourseType;
    }

    public eScheduleCourseType getScheduleCourseType() {
        return scheduleCourseType;
    }

    /**
     * Fills the one-class case; allSchool is left as it was.
     */
    public void setClassSchedule(String classId, String className, boolean scheduleToPerson, List<String> addUsers, int number, boolean isPublic, List<SGroupInfo> groups) {
        this.classId = classId;
        this.className = className;
        this.scheduleToPerson = scheduleToPerson;
        this.addUsers = addUsers;
        this.number = number;
        this.isPublic = isPublic;
        this.groups = groups;
    }

    /**
     * Fills the batch case; class id, class name and added users are left as they were.
     */
    public void setAllSchoolSchedule(boolean allSchool, List<SGroupInfo> groups, int number) {
        this.allSchool = allSchool;
        this.groups = groups;
        this.number = number;
    }

    /** Confirms the schedule, to single members or to the class. */
    public void setScheduleToPerson(boolean scheduleToPerson) {
        this.scheduleToPerson = scheduleToPerson;
        // Both the flag and this adapter's own type go into the parameter, so a later reader of
        // the parameter sees the way that was confirmed.
        param.mScheduleToPerson = scheduleToPerson;
        param.mScheduleCourseType = scheduleCourseType;
    }

    @Override
    protected View createView() {
        TextView view = new TextView(activity);
        // The label starts with the enum constant's name, then adds the class name and each group
        // title, each after a space. For example, class "A" with groups "g1" and "g2" gives the
        // name, then " A g1 g2".
        StringBuilder text = new StringBuilder(scheduleCourseType.name());
        // The class name stays null until setClassSchedule has given one, and is then left out.
        if (className != null) {
            text.append(' ').append(className);
        }
        if (groups != null) {
            for (SGroupInfo group : groups) {
                text.append(' ').append(group.title);
            }
        }
        view.setText(text);
        return view;
    }
}
