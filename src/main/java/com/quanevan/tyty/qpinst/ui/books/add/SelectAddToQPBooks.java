/*
 * Acts as the selection delegate for papers in a paged picker. Pages load either from one folder
 * or from the user's own papers, and each page is handed to the ArrayReceiver as a list or as an
 * error. Taps toggle papers in an ordered map keyed by contentId, and bindView reflects that map
 * on each cell. submitSelection turns the chosen papers into share objects, posts an
 * ADD_TO_CATEGORY event for the category, and then finishes the activity.
 */
package com.quanevan.tyty.qpinst.ui.books.add;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.media.model.eMyMediaQueryType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ResponseError;
import com.quanevan.tyty.common.model.notify.NotifyEvents;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.BookItemCell;
import com.quanevan.tyty.inst.ui.select.FolderClickListener;
import com.quanevan.tyty.inst.ui.select.SelectDelegate;
import com.quanevan.tyty.inst.ui.select.iSelectCreatorListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import solid.ren.skinlibrary.b.h;

public class SelectAddToQPBooks implements SelectDelegate<Paper> {

	private String title;
	private String folderId;
	private String ownerId;
	/**
	 * Passed to both queries; the paging caller sets it between pages, and resetPageToken sets it
	 * to the empty string.
	 */
	private String pageToken;
	private String categoryId;
	private BaseActivity activity;
	/**
	 * Insertion order is kept, so submitted shares follow the order in which papers were first
	 * picked. Tapping a selected paper removes it.
	 */
	private LinkedHashMap<String, Paper> selectedPapers = new LinkedHashMap<>();

	private FolderClickListener folderListener;
	private String keyword;

	public void setFolderListener(FolderClickListener listener) {
		folderListener = listener;
	}

	/**
	 * Leaves folderId null, so onRequesterData queries the user's own papers instead of a folder.
	 */
	public SelectAddToQPBooks(BaseActivity activity, String title, String categoryId) {
		this.activity = activity;
		this.title = title;
		this.categoryId = categoryId;
	}

	/**
	 * The parameter order differs from the other constructor: the title comes before the activity.
	 */
	public SelectAddToQPBooks(String title, BaseActivity activity, String folderId, String ownerId, String categoryId ) {
		this.title = title;
		this.activity = activity;
		this.folderId = folderId;
		this.ownerId = ownerId;
		this.categoryId = categoryId;
	}

	/**
	 * Stores only the title and category id, and builds the delegate once an activity is supplied.
	 * Each creator call returns a new delegate with an empty selection.
	 */
	public static class SelectBookBundle implements iSelectCreatorListener<Paper> {

		private String title;
		private String mCategoryid;

		public SelectBookBundle(String title, String mCategoryid) {
			this.title = title;
			this.mCategoryid = mCategoryid;
		}

		@Override
		public SelectDelegate<Paper> creator(BaseActivity activity) {
			return new SelectAddToQPBooks(activity, title, mCategoryid);
		}
	}

	/**
	 * A non-empty folderId selects the folder query, which does not pass the keyword. Otherwise it
	 * queries ugc papers of every book type, filtered by keyword. On success the error is null. On
	 * failure the array is null, and the error wraps the response if one came back, or the
	 * exception if not.
	 */
	@Override
	public void onRequesterData(int pageIndex, int pageSize, ArrayReceiver arrayReceiver) {
		if (!TextUtils.isEmpty(folderId)) {
			Services.social.queryFolderPapers(folderId, pageIndex, pageSize, pageToken, new ResponseCallback<PapersResponse>() {
				@Override
				public void onFinish(PapersResponse response, Exception e) {
					if (ResponseChecker.check(activity, response, e, h.c(R.string.description_hqzzjc))) {
						arrayReceiver.receiveArray(response.papers, null);
					} else {
						if (response != null) {
							arrayReceiver.receiveArray(null, new ResponseError(response));
						} else {
							arrayReceiver.receiveArray(null, new ResponseError(e));
						}
					}
				}
			});
		} else {
			Services.social.queryMyPapers(eBookType.all, eMyMediaQueryType.ugc, pageIndex, pageSize, pageToken, keyword, new ResponseCallback<PapersResponse>() {
				@Override
				public void onFinish(PapersResponse response, Exception e) {
					if (ResponseChecker.check(activity, response, e, h.c(R.string.description_hqzzjc))) {
						arrayReceiver.receiveArray(response.papers, null);
					} else {
						if (response != null) {
							arrayReceiver.receiveArray(null, new ResponseError(response));
						} else {
							arrayReceiver.receiveArray(null, new ResponseError(e));
						}
					}
				}
			});
		}
	}

	@Override
	public boolean onClickItem(int position, Paper data) {
		// A folder is only navigated into when a listener is set; without one it falls through and
		// toggles like any other paper.
		if (data.isFolder()) {
			if (folderListener != null) {
				folderListener.onFolderClick(data);
				return false;
			}
		}
		// Example: tapping A, then B, then A again leaves only B selected.
		if (selectedPapers.containsKey(data.contentId)) {
			selectedPapers.remove(data.contentId);
		} else {
			selectedPapers.put(data.contentId, data);
		}
		return false;
	}

	@Override
	public Class<?> getCellClass() {
		return BookItemCell.class;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public View createView(ViewGroup parent) {
		return BookItemCell.create(activity.getLayoutInflater(), parent,
				R.layout.book_item_layout_port);
	}

	@Override
	public void bindView(int pos, View convertView, Paper data) {
		// The cast fails unless the view's tag holds a BookItemCell.
		BookItemCell cell = (BookItemCell) convertView.getTag();
		cell.bind(pos, data, false);
		// Both branches set visibility because cell views are reused across positions. INVISIBLE
		// keeps the icon's space in the layout.
		if (selectedPapers.containsKey(data.contentId)) {
			cell.selectedIcon.setVisibility(View.VISIBLE);
			h.a(cell.selectedIcon, R.drawable.ls_icon_send_portrait);
		} else {
			cell.selectedIcon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void setPageToken(String pageToken) {
		this.pageToken = pageToken;
	}

	@Override
	public void resetPageToken() {
		this.pageToken = "";
	}

	@Override
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void setCellVisible(View view, boolean selectMode) {

	}

	@Override
	public void submitSelection() {
		// An empty selection posts no event, but the activity still finishes.
		if (!selectedPapers.isEmpty()) {
			List<Paper> selectedValues = new ArrayList<>(selectedPapers.values());
			List shareInfos = new ArrayList<>();
			for (Paper paper : selectedValues) {
				shareInfos.add(paper.toShare());
			}
			// The event carries the categoryId given at construction and the shares in selection
			// order.
			AppConfig.global.notifier.post(NotifyEvents.ADD_TO_CATEGORY,
					new com.quanevan.tyty.inst.ui.books.add.AddSharesToCategoryEvent(categoryId, shareInfos));
		}
		activity.finish();
	}

}
