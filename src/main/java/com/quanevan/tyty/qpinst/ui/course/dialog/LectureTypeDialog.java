/*
 * A dialog that lets the user choose between a large-class live course and a one-to-many online
 * course, then hands the choice to a listener on confirm. A radio group writes each selection into
 * selectedLectureType, which starts at public_course and is also preselected. Confirming without
 * touching the buttons therefore yields public_course. Cancel dismisses without calling the
 * listener.
 */
package com.quanevan.tyty.qpinst.ui.course.dialog;

import android.os.Bundle;
import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.customView.LayoutRadioButton.CustomLayoutRadioButton;
import com.quanevan.tyty.common.customView.ActivityDialog;
import com.quanevan.tyty.common.customView.LayoutRadioButton.RadioButtonGroup;
import com.quanevan.tyty.common.ui.ViewBinder;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

/**
 * 直播课类型
 */
public class LectureTypeDialog extends ActivityDialog {
    private final OnLectureTypeSelectListener listener;
    private CustomLayoutRadioButton publicCourseButton;
    private CustomLayoutRadioButton oneToManyButton;
    /**
     * Default matches the initial group.select, so field and buttons agree before any tap.
     */
    private eLectureType selectedLectureType = eLectureType.public_course;

    public LectureTypeDialog(BaseActivity activity, OnLectureTypeSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCloseVisible(true);
        super.onCreate(savedInstanceState);
        ViewBinder.bind(this);
        setTitleText(h.c(R.string.description_select));

        initViews();
    }

    /**
     * Left empty so this dialog applies no size change of its own.
     */
    @Override
    public void adjustSize(int initWidth, int initHeight, int screenWidth, int screenHeight) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_lecture_type;
    }

    private void initViews() {
        publicCourseButton = (CustomLayoutRadioButton) findView(R.id.public_course);
        oneToManyButton = (CustomLayoutRadioButton) findView(R.id.one_to_many);

        // Each button is bound to the enum value the listener receives when it is selected.
        RadioButtonGroup<eLectureType> group = new RadioButtonGroup<>();
        group.add(publicCourseButton, h.c(R.string.button_big_class_live), eLectureType.public_course);
        group.add(oneToManyButton, h.c(R.string.description_online_one_to_many), eLectureType.one_to_many_live);
        group.setOnSelectListener(this::setSelectedLectureType);
        group.select(eLectureType.public_course);

        publicCourseButton.setText(h.c(R.string.button_big_class_live));
        oneToManyButton.setText(h.c(R.string.description_online_one_to_many));

        // cancelButton and confirmButton are not declared here, so they come from ActivityDialog.
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // The listener runs before dismiss, so it acts while the dialog is still attached.
        listener.onLectureTypeSelect(selectedLectureType);
        dismiss();
    }

    private void setSelectedLectureType(eLectureType type) {
        this.selectedLectureType = type;
    }

    public interface OnLectureTypeSelectListener {
        void onLectureTypeSelect(eLectureType type);
    }
}
