/*
 * Manages a group or class, opened from the group screen through createIntent and returning its
 * outcome through setResult. For an inst_class group, it builds a member-management tab, an
 * invite-code entry and rename, delete and photo controls, whose visibility depends on
 * canEditClass. For other groups, the left column is handed to a ManageSubview that loads its own
 * content. Renaming sets RESULT_NAME_CHANGED, and deleting sets RESULT_DELETED, posts a
 * notification and finishes the screen. onDestroy releases the panels and the left view.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quanevan.common.app.eLan;
import com.quanevan.common.cominterface.ValueCallback;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.service.user.model.eTokenType;
import com.quanevan.tyty.common.app.AppPermissions;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ButtonHolder;
import com.quanevan.tyty.common.customView.ClassCodeDialog;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.ui.UiUtils;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.SelectClassHelper;
import com.quanevan.tyty.inst.ui.group.GroupEditor;
import com.quanevan.tyty.inst.ui.group.GroupManageView;
import com.quanevan.tyty.inst.ui.group.GroupSubview;
import com.quanevan.tyty.inst.ui.group.InstClassSubview;
import com.quanevan.tyty.inst.ui.group.ManageSubview;

import solid.ren.skinlibrary.b.h;

public class GroupManageActivityPort extends SubviewSplitActivity {

    /**
     * Holds the same string as the group screen's key but is a separate field, so changing one
     * without the other breaks the handoff.
     */
    public static String EXTRA_GROUP_INFO = "kGroupInfo";

    private SGroupInfo groupInfo;
    private GroupManageView groupManageView;
    private GroupUserManagePanel memberListSubview;
    private GroupUserManagePanel secondSubview;
    private ManageSubview manageSubview;

    public static Intent createIntent(Activity activity, SGroupInfo groupInfo){
        Intent intent = new Intent(activity, GroupManageActivityPort.class);
        intent.putExtra(EXTRA_GROUP_INFO, groupInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not checked for null; the lines below assume the screen was started with an Intent from
        // createIntent.
        groupInfo = (SGroupInfo) getIntent().getSerializableExtra(EXTRA_GROUP_INFO);

        groupManageView = new GroupManageView(this);
        // Becomes the left column first; the non-class branch later replaces it with the
        // ManageSubview's own left view.
        setLeftView(groupManageView);
        groupManageView.nameView.setText(groupInfo.title);
        UiUtils.adjustTextSize(this, new View[]{groupManageView.nameView});

        AppConfig.imageLoader.display(groupInfo.photoUrl, groupManageView.avatarView, true);

        if(AppConfig.account.isAdmin() || AppConfig.account.isOperator()){
        }else if(AppConfig.account.isManager()){
        }

        if(groupInfo.groupType == eGroupType.inst_class){//班级
            // For English, lets the member button shrink its text between the largest allowed size
            // and 10px so the label fits.
            if (AppConfig.settings.language == eLan.en) {
                groupManageView.memberButton.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getMaxTextSize(activity));
                groupManageView.memberButton.setSizeToFit(true);
                groupManageView.memberButton.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, 10.0F);
            }

            // Lists group members. The tab is registered on the member button, which is then
            // hidden, so the panel can only be reached through the selectTab call below.
            memberListSubview = new GroupUserManagePanel(activity, groupInfo, eGroupQueryType.groupMember);
            addSubview(new ButtonHolder(groupManageView.memberButton), h.c(R.string.button_xygl), memberListSubview);
            groupManageView.memberButton.setVisibility(View.GONE);
            groupManageView.secondTabButton.setVisibility(View.GONE);
            if (AppConfig.settings.language == eLan.en) {
                UiUtils.fitText(groupManageView.memberButton);
            }

            // Index 0 is the member panel, the only tab added in this branch.
            selectTab(0);

            // codeBtn stays null in portrait, where a top button opens the code dialog instead, so
            // the listener further down is attached only in landscape.
            View editClassNameBtn, deleteClassBtn, codeBtn = null;
            editClassNameBtn = groupManageView.editNameButton;
            deleteClassBtn = groupManageView.deleteButton;

            if (!AppConfig.isLandscape()) {
                addTopButton(h.c(R.string.button_bjyqm), 0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCodeDialog();
                    }
                });
            } else {
                codeBtn = groupManageView.inviteCodeButton;
                codeBtn.setVisibility(View.VISIBLE);
            }

            // One editor is created here and shared by the avatar, rename and delete handlers.
            GroupEditor groupEditor = GroupEditor.create(activity, h.c(R.string.description_b_ji_ban), groupInfo);
            if (!canEditClass()) {
                editClassNameBtn.setVisibility(View.GONE);
                deleteClassBtn.setVisibility(View.GONE);
            } else {
                editClassNameBtn.setVisibility(View.VISIBLE);
                deleteClassBtn.setVisibility(View.VISIBLE);
                /**修改头像*/
                groupManageView.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Permission is checked again on every click, not only when the button
                        // visibility is set up.
                        if (!canEditClass()) {
                            return;
                        }
                        groupEditor.changePhoto(new GroupEditor.NameFinishListener() {
                            @Override
                            public void onFinish(boolean result, String photoUrl) {
                                // The new photo is shown only after the editor reports success.
                                if (result) {
                                    AppConfig.imageLoader.display(photoUrl, groupManageView.avatarView, true);
                                }
                            }
                        });

                    }
                });
            }

            // These listeners are attached even when the buttons are hidden, but a hidden button
            // receives no clicks.
            editClassNameBtn.setOnClickListener(v -> onEditClassNameClick(groupEditor, v));
            deleteClassBtn.setOnClickListener(v -> onDeleteClassClick(groupEditor, v));

            if (codeBtn != null) {
                codeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCodeDialog();
                    }
                });
            }
        } else {//群
            if(groupInfo.groupType==eGroupType.inst_class){//班级
                manageSubview = new InstClassSubview(activity, groupManageView, groupInfo);
            }else{
                manageSubview = new GroupSubview(activity, groupManageView, groupInfo);
            }

            // Replaces groupManageView as the left column before load runs.
            setLeftView(manageSubview.getLeftSubview());

            manageSubview.load();
        }

        setTitleText(h.c(R.string.title_common_use_func_classesManage));
    }

    private boolean canEditClass() {
        // True for holders of manage permission or for the class creator; a creator without manage
        // permission still passes.
        return AppPermissions.hasManagePermission() || AppConfig.account.isSelf( groupInfo.creatorId );
    }

    private void showCodeDialog() {
        // When no one is logged in, nothing happens and no message is shown.
        if (AppConfig.account.isLoggedIn()) {
            // Accounts with the username2 token type get a no-permission toast instead of the
            // dialog.
            if (AppConfig.account.tokenType != eTokenType.username2) {
                ClassCodeDialog dialog = new ClassCodeDialog(this, groupInfo);
                dialog.setCallback(new ClassCodeDialog.Callback() {
                    @Override
                    public void onCopied() {
                        showToast(h.c(R.string.message_tst_copy_success));
                    }

                    @Override
                    public void onReset() {
                        showToast(h.c(R.string.message_tst_class_request_code_reset_success));
                    }

                    @Override
                    public void onShare(String code) {
                        // Sharing is skipped when the dialog returns an empty or null code.
                        if(!TextUtils.isEmpty(code)) {
                            ShareHelper.shareClassCode(getActivity(), groupInfo, code);
                        }
                    }
                });
                dialog.show();
            } else {
                showToast(h.c(R.string.message_tst_visitors_without_permission));
            }
        }
    }

    private void onEditClassNameClick(GroupEditor groupEditor, View view) {
        // When renaming is allowed, names are limited to 30 characters. Otherwise the user picks a
        // class through SelectClassHelper, and its title is shown instead.
        if (AppConfig.canRenameClass()) {
            groupEditor.editName(groupInfo, 30, new GroupEditor.DeleteFinishListener() {
                        @Override
                        public void onFinish(boolean result) {
                            if (result) {
                                groupManageView.nameView.setText(groupEditor.getName());
                                // Stores the result code that the calling screen reads once this
                                // activity finishes.
                                GroupManageActivityPort.this.getActivity().setResult(GroupEditor.RESULT_NAME_CHANGED);
                            }
                        }
                    },
                    h.c(R.string.description_set_class_name_num_limit));//限制字符长度
        } else {
            SelectClassHelper selectClassHelper = new SelectClassHelper(GroupManageActivityPort.this.getActivity());
            selectClassHelper.selectClass(groupInfo, new ValueCallback() {
                @Override
                public void onFinish(Object data) {
                    updateGroup((SGroupInfo) data);
                }

                private void updateGroup(SGroupInfo info) {
                    // A null class or an empty title leaves groupInfo and the label unchanged.
                    if (info != null && !TextUtils.isEmpty(info.title)) {
                        groupInfo = info;
                        groupManageView.nameView.setText(info.title);
                        GroupManageActivityPort.this.getActivity().setResult(GroupEditor.RESULT_NAME_CHANGED);
                    }
                }
            });
        }
    }

    /**
     * Editors confirm first and delete the class. Others leave it as the current user without a
     * dialog. When the server agrees, both paths set RESULT_DELETED, post event 69 and finish.
     */
    private void onDeleteClassClick(final GroupEditor groupEditor, View view) {
        if (canEditClass()) {
            MessageDialog dialog = new MessageDialog(GroupManageActivityPort.this.getActivity());
            dialog.setTitleText(h.c(R.string.title_t_shi));
            dialog.setMessage(h.c(R.string.message_alt_group_info_delete_class));
            dialog.setCancelButton(h.c(R.string.button_q_xiao));
            dialog.setPositiveButton(h.c(R.string.button_q_ding), new MessageDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(View view) {
                            groupEditor.delete(new GroupEditor.DeleteFinishListener() {
                                @Override
                                public void onFinish(boolean result) {
                                    if (result) {
                                        // The result is set before finish so the caller receives
                                        // RESULT_DELETED.
                                        GroupManageActivityPort.this.setResult(GroupEditor.RESULT_DELETED);
                                        AppConfig.global.notifier.post(69, null);
                                        finish();
                                    }
                                }
                            });
                        }
                    });
            dialog.show();
        } else {
            groupEditor.deleteAsUser(new GroupEditor.DeleteFinishListener() {
                @Override
                public void onFinish(boolean result) {
                    if (result) {
                        GroupManageActivityPort.this.setResult(GroupEditor.RESULT_DELETED);
                        AppConfig.global.notifier.post(69, null);
                        finish();
                    }
                }
            }, AppConfig.account.user.toSUser());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On touch down, hides the subview's keyboard and moves focus to the content view, which
        // takes focus away from any text field.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (manageSubview != null) {
                manageSubview.hideSoftInput();
            }
            contentSubview.getView().setFocusable(true);
            contentSubview.getView().setFocusableInTouchMode(true);
            contentSubview.getView().requestFocus();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Releases the subviews first, then destroys the left view and drops the group reference.
        super.onDestroy();
        if(manageSubview != null){
            manageSubview.release();
        }
        if (memberListSubview != null) {
            memberListSubview.release();
            memberListSubview = null;
        }

        if (secondSubview != null) {
            secondSubview.release();
            secondSubview = null;
        }

        // contentSubview is inherited and is released and nulled here together with this screen's
        // own panels.
        if (contentSubview != null) {
            contentSubview.release();
            contentSubview = null;
        }

        if(groupManageView != null){
            groupManageView.destroy();
            groupManageView = null;
        }
        groupInfo = null;
    }
}
