/*
 * Shows a horizontal strip on the main panel: either the classmates of the user's single group or
 * one avatar per group, plus a join button that opens the group list or the group's main page.
 * onCreateView wires the button and two notify ids, loadGroups fetches the groups behind a wait
 * dialog, and applyGroups chooses single-group or list mode and builds the matching adapter. A
 * TaskBarrier holds back the caller's callback and the button's re-enabling until the member
 * fetch, if any, has answered. applyGroups writes currentGroup and showingGroupList, and openGroup
 * reads them to choose where a click goes. Subscriptions to group update and removal events exist
 * only in list mode and are cancelled before each rebuild and when the view is destroyed.
 */
package com.quanevan.tyty.inst.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.FragmentBase;
import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.EventRecorder;
import com.quanevan.common.Utils.TaskBarrier;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.adapter.GroupAvatarAdapter;
import com.quanevan.tyty.common.adapter.UserAvatarAdapter;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.LoadingDialog.WaitDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.MHorizontalScrollView;
import com.quanevan.tyty.inst.nonfinance.grouplist.NFGroupListActivityNew;
import com.quanevan.tyty.inst.ui.group.list.GroupListActivityNew;
import com.quanevan.tyty.inst.ui.user.ShowUserInfoAction;
import com.quanevan.tyty.qpinst.ui.group.GroupMainActivityQP;
import com.quanevan.tyty.qpinst.ui.group.list.GroupListActivityNewPort;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class MainPanelFragment extends FragmentBase {
    /**
     * Handle for the group-updated subscription; it is non-null only while list mode is shown and
     * is cancelled through cancelGroupSubscriptions.
     */
    private com.quanevan.common.notify.NotifyHandle groupUpdateSubscription;
    private com.quanevan.common.notify.NotifyHandle groupRemoveSubscription;
    private View rootView;
    private ColorFiltImageView joinButton;
    private TextView badgeView;
    private BaseActivity hostActivity;
    private MHorizontalScrollView friendsScrollView;
    /**
     * Backs groupAdapter in list mode; the removal listener deletes entries from this same list,
     * so strip positions follow it after a refresh.
     */
    private ArrayList<GroupAvatarAdapter.GroupItem> groupItems;
    /**
     * Members of the single group minus the current user, in response order, so strip position i
     * maps to friendItems.get(i).
     */
    private ArrayList<UserAvatarAdapter.UserItem> friendItems;
    private UserAvatarAdapter friendAdapter;
    private GroupAvatarAdapter groupAdapter;
    private WaitDialog loadingDialog;
    /**
     * Set only after a successful member fetch in single-group mode; openGroup then goes straight
     * to this group's main page instead of reloading.
     */
    SGroupInfo currentGroup = null;
    /**
     * True once applyGroups has built the group list; openGroup then opens the list activity
     * rather than one group.
     */
    boolean showingGroupList = false;
    EventRecorder eventLogger;
    /**
     * Replaced by a fresh barrier on every applyGroups call that gets a non-null list.
     */
    TaskBarrier taskRunner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_main_panel, null);

        friendsScrollView = rootView.findViewById(R.id.my_friends);
        joinButton = rootView.findViewById(R.id.join_class_btn);
        badgeView = rootView.findViewById(R.id.tab_reddot_big);

        // hostActivity is assigned only when the host is a BaseActivity; the notify registrations
        // below and openGroup's startForResult all go through it.
        if (getActivity() instanceof BaseActivity) {
            this.hostActivity = (BaseActivity) getActivity();
        }
        this.eventLogger = EventRecorder.get(getActivity());


        // Without this feature flag the join button gets no listener, so tapping it does nothing.
        if (AppConfig.features.isGroupEntryEnabled()) {
            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reloads groups first so openGroup decides on fresh state; passing
                    // 1 allows one more reload if no group is known yet.
                    loadGroups(new FinishCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                openGroup(1);
                            }
                        }
                    });
                }
            });
        }
        // Notify 38 triggers a full reload through refreshGroups, while 39 only redraws the strip
        // from the adapter data it already has.
        this.hostActivity.registerNotify(38, new com.quanevan.common.notify.NotifyListener() {
            @Override
            public void onNotifyMessage(int id, Object data) {
                refreshGroups();
            }
        });

        this.hostActivity.registerNotify(39, new com.quanevan.common.notify.NotifyListener() {
            @Override
            public void onNotifyMessage(int id, Object mesage) {
                if (null != friendsScrollView) {
                    friendsScrollView.refresh();
                }
            }
        });

        return rootView;
    }


    /**
     * Opens the group list in list mode, or the current group's main page once one is known.
     * Otherwise it reloads groups and calls itself again with retries minus one. For example,
     * openGroup(1) makes at most two loads before it shows the "not yet joined" toast, which
     * bounds the recursion.
     */
    private void openGroup(int retries) {
        // List mode wins over currentGroup, and neither branch here touches the network.
        if (showingGroupList) {
            Intent intent;
            if (AppConfig.isNonFinance()) {
                intent = new Intent(getActivity(), NFGroupListActivityNew.class);
            } else {
                intent = new Intent(getActivity(), ActivityRouter.pickLayout(GroupListActivityNew.class, GroupListActivityNewPort.class));
            }
            intent.putExtra("kIsShowRedPoint", true);

            this.hostActivity.startForResult(intent, new ActivityLauncher.Callback() {
                @Override
                public void onActivityForResult(int code, Intent data) {
                    // Only result code 161 reloads the groups; any other result leaves the strip
                    // as it is.
                    if (code == 161) {
                        refreshGroups();
                    }
                }
            });

            eventLogger.record(com.quanevan.tyty.common.tools.EventIds.OPEN_GROUP_LIST);
        } else if (null != currentGroup) {
            GroupMainActivityQP.start(hostActivity, currentGroup);
            eventLogger.record(com.quanevan.tyty.common.tools.EventIds.OPEN_GROUP_MAIN);
        } else {
            // Neither list mode nor a known group: reload, then try again while retries remain.
            loadGroups(new FinishCallback() {
                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        if (retries > 0) {
                            openGroup(retries - 1);
                        } else {
                            ToastUtil2.makeText(hostActivity, h.c(R.string.message_tst_you_have_not_yet_joined_the_class), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reload whose result is ignored; used by notify 38 and by the group list activity's 161
     * result.
     */
    public void refreshGroups() {
        loadGroups(new FinishCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }

    public void loadGroups(final FinishCallback callBack) {

        // The wait dialog is shown only when the root view has a context; otherwise dialog stays
        // null and the response skips dismissing it.
        if (null != rootView.getContext()) {
            loadingDialog = new WaitDialog(getActivity());

            loadingDialog.show();
        }
        // Each load dismisses its own dialog, also when another load has started meanwhile.
        final WaitDialog dialog = loadingDialog;

        /*
         * 获取 教室/小组列表、
         */
        com.quanevan.service.common.Services.social.getMyGroups(0, 100, new ResponseCallback() {
            @Override
            public void onFinish(Object o, Exception e) {
                GroupsResponse groupsResp = (GroupsResponse) o;

                if (null != dialog) {
                    dialog.dismiss();
                }

                // On a failed check applyGroups is skipped, so showingGroupList and currentGroup
                // keep the values of the previous load and the caller just gets false.
                if (ResponseChecker.check(getActivity(), groupsResp, e, h.c(R.string.message_tst_you_have_not_yet_joined_the_class))) {
                    applyGroups(groupsResp.groups, callBack);
                    // These globals are written after applyGroups, so code inside applyGroups
                    // still sees the previous count. With exactly one group onlyGroup becomes that
                    // group; with two or more it keeps its older value.
                    AppConfig.global.groupCount = (null != groupsResp.groups) ? groupsResp.groups.size() : 0;
                    if (AppConfig.global.groupCount == 1 && groupsResp.groups != null) {
                        AppConfig.global.onlyGroup = groupsResp.groups.get(0);
                    }

                } else {
                    callBack.onFinish(false);
                }
            }
        });
    }

    /**
     * A null list only resets the mode flags and reports success; a non-null list rebuilds the
     * strip and reports once every barrier task has finished.
     */
    private void applyGroups(List<SGroupInfo> classes, FinishCallback callback) {
        // The group of an earlier load is forgotten; only a successful member fetch sets it again.
        currentGroup = null;
        if (null != classes) {
            taskRunner = new TaskBarrier("handleAfterGetClasses");

            //在获取所有群之前,点击无效
            joinButton.setClickableWithOutAlpha(false);

            // This setup task stays open until the end of setup, so the barrier cannot report done
            // while tasks are still being added below.
            FinishCallback setupTask = taskRunner.addTask("");

            clearGroupData();

            // Single-group mode needs the account not to be in list mode and at most one group.
            // With zero groups both flags stay unset, so openGroup(1) reloads twice and then shows
            // the toast; three groups always take the list branch.
            if (!AppConfig.account.isGroupListMode() && classes.size() <= 1) {
                showingGroupList = false;
                if (classes.size() > 0) {
                    final SGroupInfo group = classes.get(0);

                    if (badgeView != null) {
                        // The group, message and class-notice badges all attach to the same
                        // badgeView, which they presumably share as one indicator.
                        AppConfig.managers.badges.groupBadge.attachGroup(badgeView, group.hxGroupId, false, true);
                        AppConfig.managers.badges.messageBadge.attach(badgeView);
                        AppConfig.managers.badges.ofType(eDotType.class_notice).attach(badgeView);
                    }

                    // currentGroupId is set before the member fetch, so it holds even when that
                    // fetch fails and currentGroup stays null.
                    AppConfig.account.currentGroupId = group.id;

                    // This task keeps the barrier, and so the button and the caller's callback,
                    // waiting until the member response arrives.
                    final FinishCallback memberTask = taskRunner.addTask("waitGetUser");

                    com.quanevan.service.common.Services.social.getGroupMembers(group.id, eGroupQueryType.all, 0, 100, null, new ResponseCallback() {
                        @Override
                        public void onFinish(Object o, Exception e) {
                            UserListResponse userListResp = (UserListResponse) o;
                            if (ResponseChecker.check(getActivity(), userListResp, e, h.c(R.string.message_tst_get_schoolmate))) {
                                if (userListResp.users != null) {

                                    friendItems = new ArrayList<>();

                                    for (int i = 0; i < userListResp.users.size(); i++) {
                                        SUser user = userListResp.users.get(i);

                                        // The signed-in user is compared by userId and left out of
                                        // the strip, but still goes into the cache below.
                                        if (!user.userId.equals(AppConfig.account.user.userId)) {
                                            friendItems.add(new UserAvatarAdapter.UserItem(user, 0));
                                        }
                                    }

                                    AppConfig.global.userCache.putAll(userListResp.users);

                                    friendAdapter = new UserAvatarAdapter(getActivity(), friendItems);
                                    friendsScrollView.setAdapter(friendAdapter);
                                    friendAdapter.setOnUserClickListener(new UserAvatarAdapter.OnUserClickListener() {
                                        @Override
                                        public void onUserClick(int position, UserAvatarAdapter.UserItem item) {
	                                        // Tapping an avatar and tapping a strip item both open
	                                        // the same user info action with request code 162.
	                                        ShowUserInfoAction.create(getBaseActivity(), item.user).start(162);
                                        }
                                    });

                                    friendsScrollView.setOnItemClickListener(new MHorizontalScrollView.OnItemClickListener() {
                                        public void onItemClick(View view, int position) {
                                            // The position is checked against the list size
                                            // because the strip can report an index the current
                                            // list does not have.
                                            if (friendItems != null && friendItems.size() > position) {
	                                            ShowUserInfoAction.create(getBaseActivity(), friendItems.get(position).user).start(162);
                                            }
                                        }
                                    });
                                }
                                // currentGroup is set whenever the check passes, even if the
                                // response carried no user list and no adapter was built.
                                currentGroup = group;
                                memberTask.onFinish(true);
                            } else {
                                // On failure currentGroup stays null from the reset above, and the
                                // barrier finishes with false.
                                memberTask.onFinish(false);
                            }
                        }
                    });
                }
            } else {
                // List mode has no single current group, so the id is cleared.
                AppConfig.account.currentGroupId = null;
                groupItems = new ArrayList<>();
                for (SGroupInfo group : classes) {
                    groupItems.add(new GroupAvatarAdapter.GroupItem(group));

                    if (badgeView != null) {
                        // Every group's badge attaches to the one badgeView, so the shared view
                        // reflects activity in any of them.
                        AppConfig.managers.badges.groupBadge.attachGroup(badgeView, group.hxGroupId, false, true);
                    }
                }

                AppConfig.managers.badges.ofType(eDotType.class_notice).attach(badgeView);
                AppConfig.managers.badges.messageBadge.attach(badgeView);

                groupAdapter = new GroupAvatarAdapter(getActivity(), groupItems);
                groupAdapter.setOnGroupClickListener(new GroupAvatarAdapter.OnGroupClickListener() {
                    @Override
                    public void onGroupClick(int position, GroupAvatarAdapter.GroupItem item) {
                        if (item != null) {
                            GroupMainActivityQP.start(getActivity(), item.group);
                        }
                    }
                });

                friendsScrollView.setAdapter(groupAdapter);

                friendsScrollView.setOnItemClickListener(new MHorizontalScrollView.OnItemClickListener() {
                    public void onItemClick(View view, int position) {
                        if (groupItems != null && groupItems.size() > position) {
                            GroupMainActivityQP.start(getActivity(), groupItems.get(position).group);
                        }
                    }
                });

                // Updates copy only photoUrl and title into the matching item, found by id, and
                // redraw only when a match exists.
                groupUpdateSubscription = AppConfig.global.notifier.subscribe(com.quanevan.tyty.common.model.notify.NotifyEvents.Group.UPDATED, new com.quanevan.common.notify.NotifyListener() {
                    @Override
                    public void onNotifyMessage(int id, Object message) {
                        SGroupInfo group = (SGroupInfo) message;
                        boolean found = false;
                        for (GroupAvatarAdapter.GroupItem groupItem : groupItems) {
                            if (groupItem.group.id.equals(group.id)) {
                                found = true;
                                groupItem.group.photoUrl = group.photoUrl;
                                groupItem.group.title = group.title;
                                break;
                            }
                        }
                        if (found && null != friendsScrollView) {
                            friendsScrollView.refresh();
                        }
                    }
                });

                // Removals delete the matching item from groupItems, which the strip's click
                // listener also reads.
                groupRemoveSubscription = AppConfig.global.notifier.subscribe(com.quanevan.tyty.common.model.notify.NotifyEvents.Group.REMOVED, new com.quanevan.common.notify.NotifyListener() {
                    @Override
                    public void onNotifyMessage(int id, Object message) {
                        SGroupInfo group = (SGroupInfo) message;
                        boolean found = false;
                        for (GroupAvatarAdapter.GroupItem groupItem : groupItems) {
                            if (groupItem.group.id.equals(group.id)) {
                                found = true;
                                // Breaking right after remove ends the for-each before its
                                // iterator advances again, which would otherwise throw
                                // ConcurrentModificationException.
                                groupItems.remove(groupItem);
                                break;
                            }
                        }
                        if (found && null != friendsScrollView) {
                            friendsScrollView.refresh();
                        }
                    }
                });

                // The flag is set only after the adapter and subscriptions are in place.
                showingGroupList = true;
            }
            setupTask.onFinish(true);
            // In list mode the barrier completes right after setup; in single-group mode it waits
            // for the member response before calling back and re-enabling the button.
            taskRunner.whenAllDone(new FinishCallback() {
                @Override
                public void onFinish(boolean success) {
                    callback.onFinish(success);
                    //所有任务完毕之后，激活点击按钮、
                    joinButton.setClickable(true);
                }
            });
        } else {
            // With a null list clearGroupData is not called, so the strip and any subscriptions
            // from an earlier load stay; only the flag is set from the account's mode, and the
            // caller gets success.
            AppConfig.account.currentGroupId = null;
            showingGroupList = AppConfig.account.isGroupListMode();
            callback.onFinish(true);
        }
    }

    /**
     * Empties and drops the item lists, forgets both adapters and cancels the group events'
     * subscriptions before a new set is built.
     */
    private void clearGroupData() {
        if (groupItems != null) {
            groupItems.clear();
            groupItems = null;
        }

        if (friendItems != null) {
            friendItems.clear();
            friendItems = null;
        }

        friendAdapter = null;
        groupAdapter = null;
        cancelGroupSubscriptions();
    }

    /**
     * The subscriptions hold listeners that read groupItems and friendsScrollView, so they are
     * cancelled together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelGroupSubscriptions();
    }

    /**
     * Each handle is nulled after cancel, so calling this from both clearGroupData and
     * onDestroyView cancels each subscription once.
     */
    private void cancelGroupSubscriptions() {
        if (groupUpdateSubscription != null) {
            groupUpdateSubscription.cancel();
            groupUpdateSubscription = null;
        }
        if (groupRemoveSubscription != null) {
            groupRemoveSubscription.cancel();
            groupRemoveSubscription = null;
        }
    }
}
