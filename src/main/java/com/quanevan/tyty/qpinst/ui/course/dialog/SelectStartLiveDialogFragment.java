/*
 * A bottom sheet offering three ways to start a course: live now, reserved live, or offline. Live
 * now may first show a reminder whose checkbox is stored in settings, then checks live status and,
 * on success, shows the live-now dialog for the group. Reserved opens LectureTypeDialog, and the
 * chosen type starts the QP scheduling screen. Offline starts that screen directly with the
 * offline type. When a group is known, it is passed on as a one-element list, and it is kept in
 * the fragment arguments so it survives re-creation.
 */
package com.quanevan.tyty.qpinst.ui.course.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ReminderDialog;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.NameFormatter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.live.CourseLessonService;
import com.quanevan.tyty.qpinst.ui.course.ScheduleToCourseActivityQP;
import com.quanevan.tyty.qpinst.ui.course.courselist.LiveNowDialogQP;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

/**
 * 选择进行直播
 *
 */

public class SelectStartLiveDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set by the constructors, or filled in onCreate when the fragment is re-created without them.
     */
    BaseActivity activity;
    SGroupInfo groupInfo;
    private OnLiveStartListener listener;

    /**
     * No-argument constructor so the fragment manager can re-create the sheet; the fields are then
     * filled in onCreate.
     */
    public SelectStartLiveDialogFragment() {
    }

    /**
     * Only the group goes into the arguments; the activity reference cannot be saved and is taken
     * from getActivity() after re-creation.
     */
    public SelectStartLiveDialogFragment(BaseActivity activity, SGroupInfo groupInfo) {
        this.activity = activity;
        this.groupInfo = groupInfo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("groupInfo", groupInfo);
        setArguments(arguments);
    }

    /**
     * No arguments are set, so after re-creation groupInfo reads as null and the offline and
     * reserved paths start without a preselected group.
     */
    public SelectStartLiveDialogFragment(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet re-created by the system gets its host and group back.
        if (activity == null) {
            activity = (BaseActivity) getActivity();
            groupInfo = getArguments() == null ? null : (SGroupInfo) getArguments().getSerializable("groupInfo");
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_start_live_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners(view);
    }

    private void bindClickListeners(View view) {
        // Icon and label of each option share one branch in onClick, so either one triggers it.
        view.findViewById(R.id.dialog_close_btn).setOnClickListener(this);
        view.findViewById(R.id.iv_now_live).setOnClickListener(this);
        view.findViewById(R.id.tv_now_live).setOnClickListener(this);
        view.findViewById(R.id.iv_reserved_live).setOnClickListener(this);
        view.findViewById(R.id.tv_reserved_live).setOnClickListener(this);
        view.findViewById(R.id.iv_offline).setOnClickListener(this);
        view.findViewById(R.id.tv_offline).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_close_btn) {
            dismiss();
        } else if (id == R.id.iv_now_live || id == R.id.tv_now_live) {
            if (listener != null) {
                // Reports type 0 before any reminder, so listener and reminder run independently
                // of whether the live check later succeeds.
                listener.onLiveTypeChosen(0);
            }
            showLiveNowReminder();
            dismiss();
        } else if (id == R.id.iv_reserved_live|| id == R.id.tv_reserved_live) {
            showLectureTypeDialog();
        }else if (id == R.id.iv_offline|| id == R.id.tv_offline) {
            // Without a group, scheduling starts with no preselected groups; with one, the group
            // is passed as a single-item list.
            if (groupInfo == null) {
                ScheduleToCourseActivityQP.start(activity, eLectureType.offline);
            } else {
                List<SGroupInfo> result = new ArrayList<>();
                result.add(groupInfo);
                ScheduleToCourseActivityQP.start(activity, eLectureType.offline,result);
            }
            dismiss();
        }
    }

    private void showLiveNowReminder() {
        // The reminder is skipped when the stored flag is true or AppConfig says to skip
        // reminders, and the live check runs at once.
        if (AppConfig.settings.getBooleanValueByKey("paramShowLiveNowAgain") || AppConfig.shouldSkipRemind()) {
            checkLiveStatus();
        } else {
            ReminderDialog dialog = new ReminderDialog((BaseActivity) getActivity());
            dialog.setMessage(h.c(R.string.description_live_immediately_remind));
            dialog.setConfirmText(h.c(R.string.button_zdl));
            dialog.setShowCheckBox(true);
            dialog.show();
            dialog.setAutoDismiss(false);
            // Checking the box stores true under the same key read above, so later taps go
            // straight to the live check.
            dialog.setOnCheckedChangeListener((buttonView, isChecked) -> saveLiveNowReminderSetting(buttonView, isChecked));
            dialog.setOnConfirmListener(this::checkLiveStatus);
        }
    }

    private static void saveLiveNowReminderSetting(CompoundButton buttonView, boolean isChecked) {
        AppConfig.settings.saveByKey("paramShowLiveNowAgain", isChecked);
    }

    private void checkLiveStatus() {
        // The check answers asynchronously through onLiveCheckResult.
        CourseLessonService.getInstance().checkLive(activity, false, this::onLiveCheckResult);
    }

    private void onLiveCheckResult(boolean result) {
        if (result) {
            // The activity is checked before showing, since the answer may arrive after the screen
            // has gone.
            if (activity.isActive()) {
                // The message is built from the current user's formatted name and the current time
                // in parentheses.
                LiveNowDialogQP.show(activity, String.format(h.c(R.string.description_tea_live_course_enq_s), NameFormatter.format(AppConfig.account.user.toSUser()), "(" + DateUtils.getCurrentTime() + ")"), groupInfo);
            }
        }
    }

    private void showLectureTypeDialog() {
        // The sheet stays open while the type dialog shows and is dismissed only after a type is
        // confirmed. Cancelling that dialog leaves the sheet open.
        new LectureTypeDialog(activity, type -> {
            if (listener != null) {
                // Type 1 is reported only on confirm, not when the type dialog is cancelled.
                listener.onLiveTypeChosen(1);
            }
            if (groupInfo == null) {
                ScheduleToCourseActivityQP.start(activity, type);
            } else {
                List<SGroupInfo> result = new ArrayList<>();
                result.add(groupInfo);
                ScheduleToCourseActivityQP.start(activity, type,result);
            }
            dismiss();
        }).show();
    }

    public interface OnLiveStartListener {
        /**
         * @param liveType 开始直播类型 0 -> 立即直播 1 -> 预约直播
         */
        void onLiveTypeChosen(int liveType);
    }

}
