/*
 * Shows one user's shares of a single media type as a paged pull-to-refresh list. The page is both
 * the data source and the cell adapter for a ListLoader. The loader asks onRequesterData for a
 * page, which queries the social service for the newest shares, wraps each one in a UserShareObj
 * and hands the list back through the receiver. A tapped row opens a screen chosen by the share's
 * kind. Result code 2576 from those screens makes the loader reload.
 */
package com.quanevan.tyty.inst.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanevan.common.UI.activity.ActivityResultHelper;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.Services;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eUserShareRankType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ResponseError;
import com.quanevan.tyty.common.model.DataRequester;
import com.quanevan.tyty.common.ui.adapter.listener.OnItemClickListener;
import com.quanevan.tyty.common.ui.base.CellAdapter;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.ExamTaskActivity;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.common.RightBaseView;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;
import com.quanevan.tyty.inst.ui.recordshow.ShareTypeUtils;
import com.quanevan.tyty.inst.ui.user.cell.UserShareCell;
import com.quanevan.tyty.inst.ui.user.cell.UserShareObj;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class UserShareListPage extends RightBaseView implements DataRequester<UserShareObj>, CellAdapter<UserShareObj> {

    /**
     * The user whose shares are listed. Its userId keys every request, and the whole object is
     * passed to the record screen.
     */
    private SUser user;
    /**
     * Passed unchanged to every request, so each instance lists only one media type.
     */
    private eQueryMeidaType mediaType;

    /**
     * Created in initContent. The result callbacks use it to reload after a child screen reports
     * 2576.
     */
    private ListLoader<UserShareObj, ListView> pageLoader;

    public UserShareListPage(BaseActivity activity, SUser user, eQueryMeidaType mediaType) {
        super(activity);
        this.user = user;
        this.mediaType = mediaType;
    }

    @Override
    protected void initContent() {
        super.initContent();
        addDescriptions();

        PullToRefreshListView listview = (PullToRefreshListView) createContent(iRightBaseViewListener.eContentStyle.ePullToRefreshList);

        // The page is passed twice, as requester and as cell adapter. The 20 goes to the loader,
        // and onRequesterData forwards whatever offset and size the loader calls it with.
        pageLoader = new ListLoader<>(getActivity(), this, this, listview, 20);
        pageLoader.setEmptyView(R.drawable.ls_default_works_icon, h.c(R.string.nodata_message_header_no_work_yet), "");
        pageLoader.startLoad();
        pageLoader.setOnItemClickListener(new OnItemClickListener<UserShareObj>() {
            @Override
            public boolean onClickItem(int position, UserShareObj obj) {
                final SShare share = obj.share;

                // Order matters here: the custom-homework check runs first, so a custom homework
                // whose content type is Dubbing still opens the review screen, not the exam task.
                if (ShareTypeUtils.isCustomHomework(share)) {
                    CustomeHomeworkReviewActivity.start(activity, share, false, new ActivityResultHelper.OnActivityResultListener() {
                        @Override
                        public void onActivityForResult(int resultCode, Intent dataIntent) {
                            // Only 2576 triggers a reload; any other result code leaves the list
                            // as it is.
                            if (resultCode == 2576) {
                                pageLoader.reload();
                            }
                        }
                    });
                } else if (share.contentType == eContentType.Dubbing) {
                    // The third argument is true when the share belongs to someone other than the
                    // signed-in account. The result callback is empty, so nothing reloads after
                    // this screen.
                    ExamTaskActivity.start(getActivity(), share, !AppConfig.account.isSelf(share.user.userId), false, new ActivityResultHelper.OnActivityResultListener() {
                        @Override
                        public void onActivityForResult(int resultCode, Intent dataIntent) {

                        }
                    });
                } else {
                    openUserRecord(share);
                }

                return false;
            }
        });

    }

    /**
     * Passes the page's user, not share.user, along with the share. CanAddFlower is true on every
     * call.
     */
    private void openUserRecord(SShare share) {
        Intent intent = new Intent(getActivity(), UserRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("CanAddFlower", true);
        bundle.putSerializable("SUser", user);
        bundle.putSerializable("SShare", share);
        intent.putExtras(bundle);

        startActivityForResult(intent, new ActivityResultHelper.OnActivityResultListener() {
            @Override
            public void onActivityForResult(int resultCode, Intent dataIntent) {
                if (resultCode == 2576) {
                    pageLoader.reload();
                }
            }
        });
    }

    private void addDescriptions() {
        // Adds three header columns. The first gets 6.7 as its second argument and the other two
        // get 3.
        addTitleColumn(h.c(R.string.description_z_pin), 6.7f);
        addTitleColumn(h.c(R.string.description_s_jian), 3);
        addTitleColumn(h.c(R.string.description_d_ping), 3);
    }


    @Override
    public void onRequesterData(int pageOffset, int pageSize, final ArrayReceiver<UserShareObj> receiver) {
        // Always asks for the latest ranking. pageOffset and pageSize come straight from the
        // loader.
        Services.social.getUserShares(user.userId, eUserShareRankType.latest, mediaType, pageOffset, pageSize, new ResponseCallback<SharesResponse>() {
            @Override
            public void onFinish(SharesResponse response, Exception exception) {
                handleResponse(response, exception);
            }

            public void handleResponse(SharesResponse response, Exception exception) {
                if (ResponseChecker.check(getActivity(), response, exception, h.c(R.string.message_tst_get_product))) {
                    List<UserShareObj> objs = new ArrayList<>();
                    // A null shares list yields an empty list with no error rather than a failure.
                    if (response.shares != null) {
                        for (SShare s : response.shares) {
                            UserShareObj obj = new UserShareObj();
                            obj.setShare(s);
                            objs.add(obj);
                        }
                    }
                    receiver.receiveArray(objs, null);
                } else {
                    // On failure the error wraps the response if one arrived, and otherwise the
                    // exception. The array argument is null in both cases.
                    if (null != response) {
                        receiver.receiveArray(null, new ResponseError(response, null));
                    } else {
                        receiver.receiveArray(null, new ResponseError(null, exception));
                    }
                }
            }
        });
    }

    @Override
    public Class<?> getCellClass() {
        return UserShareCell.class;
    }

    @Override
    public View createView(ViewGroup parent) {
        return UserShareCell.create(getActivity().getLayoutInflater(), parent);
    }

    @Override
    public void bindCell(int position, View view, UserShareObj obj) {
        // Expects the view's tag to be a UserShareCell; a view with any other tag throws
        // ClassCastException.
        UserShareCell cell = (UserShareCell) view.getTag();
        cell.bind(position, obj, false);
    }

    /**
     * No-op, so visibility changes from the loader are ignored.
     */
    @Override
    public void setCellVisible(View view, boolean visible) {

    }


}
