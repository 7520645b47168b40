/*
 * Builds the scrolling "mine" page from typed sections: resident modules, achievements, recent
 * study, a function grid and a bottom list. updateData rebuilds a shared ItemManager as type code
 * plus data pairs, and the RecyclerView callbacks read their count and view types from it. Each
 * view holder pulls its own data from that manager in bind(), using its current adapter position,
 * and renders it. Two sections render through nested grid BaseAdapters. Every tap is forwarded to
 * the MineAdapterListener given at construction; the adapter makes no navigation decisions itself.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.service.social.model.StudyClockRecordResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.CellBindable;
import com.quanevan.tyty.common.ui.base.CellRenderer;
import com.quanevan.tyty.common.ui.SpanTextHelper;
import com.quanevan.tyty.common.ui.ViewUtils;
import com.quanevan.tyty.common.ui.adapter.base.VisibleCell;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.widget.NoScrollGridView;
import com.quanevan.tyty.qpinst.activity.main.UsageRecordCell;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.activity.main.mode.FunctionItem;
import com.quanevan.tyty.qpinst.activity.multitype.ItemManager;

import java.util.List;

import solid.ren.skinlibrary.b.h;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    /**
     * Single source of positions, types and data for the whole page; holders cast what getItem
     * returns for their position, so the data stored for a type must match the cast its holder
     * performs.
     */
    private final ItemManager itemManager = new ItemManager();
    /**
     * Click handlers call this without a null check, so it must be non-null once any clickable
     * section is on screen.
     */
    private final MineAdapterListener listener;

    public MineAdapter(BaseActivity activity, MineAdapterListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void updateData(List<FunctionItem> functionItems, List<UserCenterItem> userCenterItems) {
        // Clearing first makes each call replace the page contents instead of appending to them.
        itemManager.clear();

        // 视图类型：0 学习成就，1 常驻模块，2 最近学习，3 系统功能，4 底部列表
        itemManager.add(1, null);
        // A null or empty list drops the whole section, so with both lists missing only the
        // resident section is added here.
        if (functionItems != null && !functionItems.isEmpty()) {
            itemManager.add(3, functionItems);
        }
        if (userCenterItems != null && !userCenterItems.isEmpty()) {
            itemManager.add(4, userCenterItems);
        }

        // A full refresh is used because the whole section structure may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return itemManager.getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These codes follow the mapping in the comment inside updateData; only 0 to 4 produce a
        // holder.
        switch (viewType) {
            case 0:
                return new AchievementViewHolder(parent);
            case 1:
                return new ResidentViewHolder(parent);
            case 2:
                return new RecentStudyViewHolder(parent);
            case 3:
                return new FunctionViewHolder(parent);
            case 4:
                return new BottomListItemViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // ResidentViewHolder has no branch because its content is static and its click listeners
        // are attached once in its constructor.
        if (holder instanceof AchievementViewHolder) {
            AchievementViewHolder achievementViewHolder = (AchievementViewHolder) holder;
            achievementViewHolder.bind();
        } else if (holder instanceof RecentStudyViewHolder) {
            RecentStudyViewHolder recentStudyViewHolder = (RecentStudyViewHolder) holder;
            recentStudyViewHolder.bind();
        } else if (holder instanceof FunctionViewHolder) {
            FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
            functionViewHolder.bind();
        } else if (holder instanceof BottomListItemViewHolder) {
            BottomListItemViewHolder bottomListItemViewHolder = (BottomListItemViewHolder) holder;
            bottomListItemViewHolder.bind();
        }
    }

    @Override
    public int getItemCount() {
        return itemManager.getCount();
    }

    /**
     * 常驻模块：创作课程馆、背景课程馆、考试题库馆
     */
    public class ResidentViewHolder extends RecyclerView.ViewHolder {

        /**
         * The three tappable entries of the resident module, each bound to a different listener
         * callback.
         */
        private View creationCourseView;
        private View backgroundCourseView;
        private View examLibraryView;

        public ResidentViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_resident_module, parent, false));
        }

        public ResidentViewHolder(@NonNull View itemView) {
            super(itemView);
            creationCourseView = itemView.findViewById(R.id.icreation_course);
            backgroundCourseView = itemView.findViewById(R.id.background_course);
            examLibraryView = itemView.findViewById(R.id.exam_library);

            creationCourseView.setOnClickListener(v -> onCreationCourseClicked(v));
            backgroundCourseView.setOnClickListener(v -> onBackgroundCourseClicked(v));
            examLibraryView.setOnClickListener(v -> onExamLibraryClicked(v));
        }

        private void onCreationCourseClicked(View v) {
            listener.onCreationCourseClicked();
        }

        private void onBackgroundCourseClicked(View v) {
            listener.onBackgroundCourseClicked();
        }

        private void onExamLibraryClicked(View v) {
            listener.onExamLibraryClicked();
        }
    }

    /**
     * 学习成就
     */
    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        private TextView starView;
        private TextView todayView;
        private TextView totalView;

        public AchievementViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_achievement, parent, false));
        }

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
            starView = itemView.findViewById(R.id.tv_star);
            todayView = itemView.findViewById(R.id.tv_today_study);
            totalView = itemView.findViewById(R.id.tv_total_study);
        }

        public void bind() {

            // The item for this position must be a SparseArray keyed 0 for the achievement and 1
            // for the clock record; a missing key yields null, and the matching block below is
            // skipped, so the views keep whatever text they already had.
            SparseArray array = (SparseArray) itemManager.getItem(getAdapterPosition());
            GetAchievementResponse achievement = (GetAchievementResponse) array.get(0);
            StudyClockRecordResponse clockRecord = (StudyClockRecordResponse) array.get(1);

            if (achievement != null) {
                //star
                String starString = formatCount(achievement.star);
                String starStringFormat = starString + h.c(R.string.description_ke);
                // The full string, the numeric part alone, a green color and the t3 text size are
                // passed to createSpan, so the number can be styled apart from the suffix text.
                SpannableString starSpan = SpanTextHelper.createSpan(starStringFormat, starString,
                        h.a(R.color.ls_qipei_grass_green_color),
                        ViewUtils.getDimensionPx(starView.getContext(), R.dimen.font_text_t3));
                starView.setText(starSpan);
            }

            if (clockRecord != null) {
                //今日学习： 3f
                String todayLearnTime = String.valueOf(clockRecord.today.learnTimeDur / 60);
                String todayLearnTimeFormat = todayLearnTime + h.c(R.string.description_f_zhong);
                SpannableString todayLearnTimeSpan = SpanTextHelper.createSpan(todayLearnTimeFormat, todayLearnTime,
                        h.a(R.color.ls_qipei_grass_green_color),
                        ViewUtils.getDimensionPx(starView.getContext(), R.dimen.font_text_t3));
                todayView.setText(todayLearnTimeSpan);

                //累计学习：3天
                String totalLearnDays = String.valueOf(clockRecord.learnDays);
                String totalLearnDaysFormat = totalLearnDays + h.c(R.string.description_day);
                SpannableString totalLearnDaysSpan = SpanTextHelper.createSpan(totalLearnDaysFormat, totalLearnDays,
                        h.a(R.color.ls_qipei_grass_green_color),
                        ViewUtils.getDimensionPx(starView.getContext(), R.dimen.font_text_t3));
                totalView.setText(totalLearnDaysSpan);
            }
        }


    }

    /**
     * 最近学习
     */
    public class RecentStudyViewHolder extends RecyclerView.ViewHolder implements CellBindable<SUserUsageRecord>, CellRenderer<SUserUsageRecord> {

        /**
         * Keeps the list from the latest bind so grid clicks and onRequesterData use the same
         * records the grid is showing.
         */
        private List<SUserUsageRecord> records;
        private TextView moreView;
        private NoScrollGridView gridView;

        public RecentStudyViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_mine_recent_study, parent, false));
        }

        public RecentStudyViewHolder(@NonNull View itemView) {
            super(itemView);
            moreView = itemView.findViewById(R.id.tv_more);
            gridView = itemView.findViewById(R.id.gridview);
            moreView.setOnClickListener(v -> onMoreClicked(v));
        }

        private void onMoreClicked(View v) {
            listener.onMoreRecentStudyClicked();
        }

        public void bind() {
            // The item for this position must be a List of usage records; the grid adapter is
            // rebuilt on every bind.
            records = (List<SUserUsageRecord>) itemManager.getItem(getAdapterPosition());
            RecordGridAdapter gridAdapter = new RecordGridAdapter(records);
            gridView.setAdapter(gridAdapter);
            // The click position indexes straight into records; the grid caps its count at three,
            // so position stays within the list.
            gridView.setOnItemClickListener((parent, view, position, id) -> onGridItemClicked(parent, view, position, id));
        }

        private void onGridItemClicked(AdapterView<?> parent, View view, int position, long id) {
            listener.onRecordClicked(position, records.get(position));
        }

        @Override
        public void onRequesterData(int skip, int count, ArrayReceiver<SUserUsageRecord> arrayReceiver) {
            // Delivers the whole cached list in a single call, whatever skip and count are, with
            // null as the second argument.
            arrayReceiver.receiveArray(records, null);
        }

        @Override
        public Class<?> getCellClass() {
            return UsageRecordCell.class;
        }

        @Override
        public View createCellView(ViewGroup parentView) {
            return UsageRecordCell.createView(LayoutInflater.from(parentView.getContext()), parentView);
        }

        @Override
        public void bindCell(int index, View cellView, SUserUsageRecord bindData) {
            // Expects the cell view's tag to hold a UsageRecordCell; any other tag fails the cast.
            UsageRecordCell holder = (UsageRecordCell) cellView.getTag();
            holder.bind(index, bindData, false);
        }

        @Override
        public void setCellVisible(View cellView, boolean bVisible) {
            // Tags that are not VisibleCell are left alone, so cells without visibility support
            // are skipped quietly.
            if (cellView.getTag() instanceof VisibleCell) {
                VisibleCell holder = (VisibleCell) cellView.getTag();
                holder.setVisible(bVisible);
            }
        }

        /**
         * 最近学习 图片列表适配器
         */
        public class RecordGridAdapter extends BaseAdapter {

            private List<SUserUsageRecord> records;

            public RecordGridAdapter(List<SUserUsageRecord> records) {
                this.records = records;
            }

            @Override
            public int getCount() {
                // Shows at most three covers: five records give 3 cells, two records give 2.
                return Math.min(3, records.size());
            }

            @Override
            public Object getItem(int i) {
                return records.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view;
                RecordItemHolder holder;

                // Standard list recycling: the layout is inflated once per cell, its holder is
                // stored in the tag, and reused views recover the holder from that tag.
                if (convertView == null) {
                    holder = new RecordItemHolder();
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_recent_study, parent, false);
                    holder.coverView = view.findViewById(R.id.iv_cover);
                    holder.titleView = view.findViewById(R.id.tv_title);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (RecordItemHolder) view.getTag();
                }

                SUserUsageRecord record = records.get(position);
                holder.titleView.setText(record.mediaTitle);
                AppConfig.imageLoader.display(record.mediaCover, holder.coverView, 0);
                return view;
            }

            class RecordItemHolder {
                public RoundImageView coverView;
                public TextView titleView;
            }
        }
    }

    /**
     * 系统功能
     */
    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        private NoScrollGridView gridView;

        public FunctionViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_center_funtion, parent, false));
        }

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
        }

        public void bind() {
            FunctionItem item = (FunctionItem) itemManager.getItem(getAdapterPosition());
            // The item for this position must be a FunctionItem whose items list feeds a fresh
            // grid adapter on each bind.
            FunctionGridAdapter adapter = new FunctionGridAdapter(item.items);
            gridView.setAdapter(adapter);
            // The lambda captures this bind's item, so a click reports the entry from the list
            // currently shown.
            gridView.setOnItemClickListener((parent, view, position, id) -> onGridItemClicked(item, parent, view, position, id));
        }

        private void onGridItemClicked(FunctionItem item, AdapterView<?> parent, View view, int position, long id) {
            // Reuses the bottom-list callback; the position is the index within this grid, not the
            // page position.
            listener.onBottomItemClicked(position, item.items.get(position));
        }

        /**
         * 系统功能适配器
         */
        public class FunctionGridAdapter extends BaseAdapter {

            private List<UserCenterItem> items;

            public FunctionGridAdapter(List<UserCenterItem> items) {
                this.items = items;
            }

            @Override
            public int getCount() {
                // No cap here, unlike the recent study grid; every function entry gets a cell.
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view;
                FunctionItemHolder holder;

                // Same inflate-once, holder-in-tag recycling as the recent study grid.
                if (convertView == null) {
                    holder = new FunctionItemHolder();

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_center_item, parent, false);
                    holder.iconView = view.findViewById(R.id.item_iv);
                    holder.nameView = view.findViewById(R.id.item_name_tv);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (FunctionItemHolder) view.getTag();
                }

                final UserCenterItem item = items.get(position);
                holder.nameView.setText(item.itemName);
                h.a(holder.iconView, item.itemImage);
                return view;
            }

            class FunctionItemHolder {
                public ImageView iconView;
                public TextView nameView;
            }
        }
    }

    /**
     * 底部系统列表
     */
    public class BottomListItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;

        public BottomListItemViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_bottom_list, parent, false));
        }

        public BottomListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_icon);
            titleView = itemView.findViewById(R.id.item_title);
        }

        public void bind() {
            // The item for this position must be a UserCenterItem; the click listener is replaced
            // on each bind so it captures the current item.
            UserCenterItem item = (UserCenterItem) itemManager.getItem(getAdapterPosition());
            h.a(iconView, item.itemImage);
            titleView.setText(item.itemName);

            itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(UserCenterItem item, View v) {
            // The position is read at click time rather than captured at bind, so it follows later
            // list changes, and it is NO_POSITION (-1) if the holder is no longer bound to an
            // item.
            listener.onBottomItemClicked(getAdapterPosition(), item);
        }
    }

    /**
     * Values above 9999 are divided by 1000 with integer truncation and given a "k" suffix: 9999
     * stays "9999", 10000 becomes "10k", 15999 becomes "15k"; smaller and negative values are
     * printed unchanged.
     */
    private String formatCount(int count) {
        String starString;
        if (count > 9999) {
            count = count / 1000;
            starString = count + "k";
        } else {
            starString = String.valueOf(count);
        }
        return starString;
    }

    /**
     * The adapter ignores the boolean results of onRecordClicked and onBottomItemClicked.
     */
    public interface MineAdapterListener {

        // 创作课程馆
        void onCreationCourseClicked();

        // 最近学习记录
        boolean onRecordClicked(int position, SUserUsageRecord record);

        // 系统功能及底部列表
        boolean onBottomItemClicked(int position, UserCenterItem item);

        // 背景课程馆
        void onBackgroundCourseClicked();

        // 考试题库馆
        void onExamLibraryClicked();

        // 最近学习：更多
        void onMoreRecentStudyClicked();
    }
}
