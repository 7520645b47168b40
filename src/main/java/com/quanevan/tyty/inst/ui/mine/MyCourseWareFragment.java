/*
 * Shows the user's courseware as a pull-to-refresh grid and acts as its cell renderer. initList
 * wires a ShowLoader for EduShow content into a PageList, which calls back into createCellView and
 * bindCell, then starts loading. A display mode, used by both taps and cell binding, decides the
 * action: normal mode opens the item, share mode shares it, and remove mode asks before deleting
 * it. release sets pageList to null, and the asynchronous callbacks check for that before touching
 * it.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.activity.ActivityLauncher;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.EventRecorder;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.common.Services;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SShow;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.common.model.loader.ShowLoader;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.EventIds;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.ui.adapter.base.ItemClickListener;
import com.quanevan.tyty.common.ui.adapter.base.VisibleCell;
import com.quanevan.tyty.common.ui.base.CellRenderer;
import com.quanevan.tyty.common.ui.base.PageList;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.EmptyPageText;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.ui.adapter.cell.ShowCoverCell;
import com.quanevan.tyty.inst.ui.common.CourseSubview;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;

public class MyCourseWareFragment extends CourseSubview
        implements CellRenderer<SShow>
{

    /**
     * The mode decides what a tap on an item does and which of the share and delete buttons each
     * cell shows.
     */
    private enum eShowType {
        eNormal,
        eShare,
        eRemove,
    }

    /**
     * Null until initList runs, and null again after release.
     */
    private PageList<SShow, GridView> pageList;
    /**
     * Created on the first initList only. confirmDelete records through it, so initList must have
     * run first.
     */
    private EventRecorder shareStat;

    private eShowType displayMode = eShowType.eNormal;

    public MyCourseWareFragment(BaseActivity context) {
        super(context);
    }

    @Override
    public void initList() {
        super.initList();
        // The null check keeps the COURSEWARE_LIST event to one record per instance, even if
        // initList runs again.
        if (null == shareStat) {
            shareStat = EventRecorder.get(getActivity());
            shareStat.record(EventIds.COURSEWARE_LIST);
        }

        ShowLoader dataLoader = new ShowLoader(getActivity(), solid.ren.skinlibrary.b.h.c(R.string.description_hqwdkj), eContentType.EduShow);
        PullToRefreshGridView gridView = (PullToRefreshGridView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshGrid);
        // this is passed as the CellRenderer, so the list calls the createCellView, getCellClass,
        // bindCell and setCellVisible methods defined below.
        pageList = new PageList<>(getActivity(), dataLoader, this, gridView, 20);
        pageList.setOnItemClickListener(new ItemClickListener() {
            @Override
            public boolean onClickItem(int index, Object obj) {
                return handleItemClick(index, (SShow) obj);
            }

            public boolean handleItemClick(int index, SShow show) {
                // In normal mode, AgcShow items open the teacher review page with the current
                // account as the user. Every other content type opens UserRecordActivity.
                if (displayMode == eShowType.eNormal) {

                    if (show.contentType == eContentType.AgcShow) {
                        //跳转到机构老师点评页
                        CustomeHomeworkReviewActivity.start(getActivity(), show, AppConfig.account.user.toSUser());
                    } else {                                                            //普通的课件
                        UserRecordActivity.start(getActivity(), null, show, true, false, new ActivityLauncher.Callback() {
                            @Override
                            public void onActivityForResult(int requestCode, Intent data) {
                                // The list reloads only when the callback reports request code
                                // 2578 and the list has not been released in the meantime.
                                if (requestCode == 2578
                                        && pageList != null) {
                                    pageList.reload();
                                }
                            }
                        });
                    }
                } else if (displayMode == eShowType.eRemove) {
                    confirmDelete(show, index);
                } else if (displayMode == eShowType.eShare) {
                    shareShow(show);
                }
                // Returns false in every mode, whether or not the tap was handled.
                return false;
            }

        });

        pageList.setBlankPage(R.drawable.ls_default_works_icon, EmptyPageText.getTitle(), EmptyPageText.getMessage(), new String[]{EmptyPageText.getDetail()});

        pageList.load();
    }


    /**
     * Asks for confirmation, and only the positive button sends the delete request. On success,
     * the item at the given position is removed locally instead of reloading the whole list.
     */
    void confirmDelete(final SShow show, final int index) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitleText(solid.ren.skinlibrary.b.h.c(R.string.title_t_shi));
        dialog.setMessage(solid.ren.skinlibrary.b.h.c(R.string.message_dia_deleta_explained_work_tip));
        dialog.setCancelButton(solid.ren.skinlibrary.b.h.c(R.string.button_q_xiao));
        dialog.setPositiveButton(solid.ren.skinlibrary.b.h.c(R.string.button_q_ding), new MessageDialog.OnButtonClickListener() {
            @Override
            public void onClick(View btn) {
                Services.showService.delete(show.id, show.contentType, new ResponseCallback<ServiceResponse>() {

                    @Override
                    public void onFinish(ServiceResponse response, Exception exception) {
                        handleDeleteResult(response, exception);
                    }

                    public void handleDeleteResult(ServiceResponse response, Exception exception) {
                        boolean OK = ResponseChecker.check(getActivity(), response, exception, solid.ren.skinlibrary.b.h.c(R.string.message_tst_delete_courseware), true);
                        // pageList is checked because release() sets it to null, and this answer
                        // can arrive afterwards.
                        if (!OK || pageList == null) {
                            return;
                        }
                        pageList.removeItem(index);
                    }
                });

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Recorded every time the dialog is opened, whether or not the user then confirms.
        shareStat.record(EventIds.COURSEWARE_DELETE);
    }

    void shareShow(SShow show) {
        ShareHelper.shareShow(getActivity(), show);
    }

    public void toggleRemoveMode() {
        // Calling the same toggle twice returns to normal. Toggling from share mode goes straight
        // to remove mode: eShare followed by toggleRemoveMode gives eRemove, and a second call
        // gives eNormal.
        this.displayMode = (this.displayMode == eShowType.eRemove) ? eShowType.eNormal : eShowType.eRemove;
        // Rebinding runs bindCell again, so each cell's share and delete buttons follow the new
        // mode.
        pageList.refreshViews();
    }

    public void toggleShareMode() {
        this.displayMode = (this.displayMode == eShowType.eShare) ? eShowType.eNormal : eShowType.eShare;
        pageList.refreshViews();
    }

    @Override
    public View createCellView(ViewGroup parent) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return ShowCoverCell.create(inflater, parent);
    }

    @Override
    public Class<?> getCellClass() {
        return ShowCoverCell.class;

    }

    @Override
    public void bindCell(final int index, View cell, final SShow show) {
        // The view's tag is cast to ShowCoverCell, the class that getCellClass reports.
        ShowCoverCell coverFlowCell = (ShowCoverCell) cell.getTag();
        coverFlowCell.bind(index, show, false);
        // The flag view is hidden for every item in this list.
        coverFlowCell.flagView.setVisibility(View.GONE);

        AppConfig.imageLoader.display(show.snapshotUrl, coverFlowCell.coverImage, false);
        coverFlowCell.titleText.setText(show.title);
        coverFlowCell.dateText.setText(DateUtils.displayFormat.format(show.date));

        // The share button shows only in share mode and the delete button only in remove mode; in
        // normal mode both are gone.
        coverFlowCell.shareButton.setVisibility((displayMode == eShowType.eShare) ? View.VISIBLE : View.GONE);
        solid.ren.skinlibrary.b.h.a(coverFlowCell.shareButton, R.drawable.ls_share_btn);
        coverFlowCell.deleteButton.setVisibility((displayMode == eShowType.eRemove) ? View.VISIBLE : View.GONE);

        // The listeners are set on each bind so they capture this call's show and index. Both
        // buttons run the same actions as a tap in the matching mode.
        coverFlowCell.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareShow(show);
            }
        });

        coverFlowCell.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(show, index);
            }
        });
    }

    @Override
    public void setCellVisible(View view, boolean visible) {

        // Only tags that implement VisibleCell receive the visibility change; any other view is
        // left alone.
        if (view.getTag() instanceof VisibleCell) {
            VisibleCell cell = (VisibleCell) view.getTag();
            cell.setVisible(visible);
        }

    }

    // 恢复为普通模式
    public void resetMode() {

        // Does nothing before initList or after release, when pageList is null. In that case the
        // mode is also left unchanged.
        if (pageList != null) {
            displayMode = eShowType.eNormal;
            pageList.refreshViews();
        }
    }

    public void refreshList() {
        pageList.reload();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void release() {
        super.release();
        // Setting pageList to null after releasing it lets the pending delete and reload callbacks
        // see that the list is gone and return.
        if (pageList != null) {
            pageList.release();
            pageList = null;
        }
    }
}
