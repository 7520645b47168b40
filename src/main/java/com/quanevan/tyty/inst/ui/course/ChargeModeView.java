/*
 * A section widget for one charge mode (ordinary, month or day) that inflates a header with a mode
 * icon, title and switch, a five-column table header, a RecyclerView body and an add-item footer
 * row. setPeriodType stores the mode and then applyPeriodType sets the icon, the title, the switch
 * state and the matching column-title array. Switch clicks flip the switch's selected state, pick
 * the on or off drawable and show or hide the body, so the switch's selected state is the only
 * record of whether the mode is on. The help icon opens a dialog whose text depends on the stored
 * mode, so it does nothing until setPeriodType has run. Callers fill the table through
 * getRecyclerView and can line up header widths across instances with requestHeaderWidth and
 * setHeaderWidth.
 */
package com.quanevan.tyty.inst.ui.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.ValueCallback;
import com.quanevan.service.order.model.ePeriodType;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.MessageDialog;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 类描述：课程收费模式可变更的页面模块 ({@link ePeriodType#ordinary,ePeriodType#month,ePeriodType#day})
 */
public class ChargeModeView extends AutoRelativeLayout {

    /**
     * Holds the result of inflating with this view as root, which is this view itself, so lookups
     * through it search the same tree as findViewById.
     */
    private View container;
    private RecyclerView recyclerView;
    private ColorFiltImageView switchBtn;
    private TextView headerTitle, footerText;
    private ImageView modeFlag;
    private View bodyContainer, addItemLayout;
    private ImageView addItemIcon;

    /**
     * Null until setPeriodType is called; showChargeNumTips returns early while it is null.
     */
    private ePeriodType periodType;

    /**
     * Filled by setTableTitle from a five-entry array in the order name, number, total price, unit
     * price, operation.
     */
    private TextView tableTitleName, tableTitleNumber, tableTitleTotalPrice, tableTitleUnitPrice, tableTitleOperation;

    public ChargeModeView(Context context) {
        super(context);
        initViews();
    }

    public ChargeModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChargeModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children here and returns this view,
        // which is why the findViewById at 71 finds the same views as the container lookups.
        container = LayoutInflater.from(this.getContext()).inflate(R.layout.charge_mode_layout, this);
        recyclerView = container.findViewById(R.id.rv_table_content);
        switchBtn = container.findViewById(R.id.switch_mode);
        headerTitle = container.findViewById(R.id.tv_header_title);
        modeFlag = container.findViewById(R.id.iv_mode_flag);
        footerText = container.findViewById(R.id.tv_footer);
        tableTitleName = container.findViewById(R.id.tv_table_title_name);
        tableTitleNumber = container.findViewById(R.id.tv_table_title_number);
        tableTitleTotalPrice = container.findViewById(R.id.tv_table_title_total_price);
        tableTitleUnitPrice = container.findViewById(R.id.tv_table_title_unit_price);
        tableTitleOperation = container.findViewById(R.id.tv_table_title_operation);
        bodyContainer = container.findViewById(R.id.ll_body_container);
        addItemLayout = container.findViewById(R.id.ll_add_item);
        addItemIcon = findViewById(R.id.iv_financial_charge_add);
        ImageView helpIcon = container.findViewById(R.id.iv_table_number_help);

        // Initial body visibility follows whatever selected state the switch has in the layout,
        // before any mode has been applied.
        setBodyVisible(switchBtn.isSelected());

        switchBtn.isSelected();
        solid.ren.skinlibrary.b.h.a(switchBtn, R.drawable.swich_off_cion);
        switchBtn.setOnClickListener(this::onSwitchClick);
        helpIcon.setOnClickListener(this::onHelpClick);
    }


    /**
     * 处理切换按钮的点击事件
     */
    private void onSwitchClick(View v) {
        // The state is flipped first and the new value is passed on, so the drawable and the body
        // visibility always follow the switch.
        switchBtn.setSelected(!switchBtn.isSelected());
        updateSwitchState(switchBtn.isSelected());
    }

    /**
     * 显示关于收费次数的帮助
     */
    private void onHelpClick(View v) {
        showChargeNumTips();
    }


    /**
     * Shared by the click handler and setModeTitle, so a toggle and a programmatic mode change end
     * in the same drawable and visibility.
     */
    private void updateSwitchState(boolean isEanble) {
        // Example: isEanble true picks swich_on_cion and shows the body; false picks
        // swich_off_cion and sets the body to GONE.
        int resId = isEanble ? R.drawable.swich_on_cion : R.drawable.swich_off_cion;
        solid.ren.skinlibrary.b.h.a(switchBtn, resId);
        setBodyVisible(isEanble);
    }

    /**
     * 显示收费次数的提示
     */
    private void showChargeNumTips() {
        // Without a mode there is no count label to put into the message, so no dialog is shown.
        if (null == periodType) {
            return;
        }
        // A constant other than the three cases leaves modeType as it is initialised here.
        String modeType = "";
        switch (periodType) {
            case ordinary:
                modeType = solid.ren.skinlibrary.b.h.c(R.string.description_num_ordinary);
                break;
            case month:
                modeType = solid.ren.skinlibrary.b.h.c(R.string.description_num_month);
                break;
            case day:
                modeType = solid.ren.skinlibrary.b.h.c(R.string.description_num_day);
                break;
        }
        // The mode's count label is inserted into the message template with String.format.
        String tips = String.format(solid.ren.skinlibrary.b.h.c(R.string.message_tips_for_charge_num), modeType);
        // The cast needs the view's context to be a BaseActivity; any other context throws
        // ClassCastException here.
        MessageDialog dialog = new MessageDialog((BaseActivity) this.getContext());
        dialog.setTitleText(solid.ren.skinlibrary.b.h.c(R.string.title_t_shi))//标题
                .setMessage(tips)//提示内容
                .setMessageTextSize(R.dimen.font_text_t4)//提示内容文字大小
                .setPositiveButton(solid.ren.skinlibrary.b.h.c(R.string.button_q_ding), v -> dismissTips(dialog, v))//确定按钮 点击后消失
                .setMessageGravity(Gravity.CENTER);//内容对齐方式
        dialog.show();
    }

    /**
     * Bound to the positive button, so pressing it closes the dialog.
     */
    private static void dismissTips(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 设置table区域的显示
     */
    private void setBodyVisible(boolean isVisible) {
        // If either view has not been found yet, the call leaves visibility unchanged instead of
        // throwing.
        if (null == switchBtn || null == bodyContainer) {
            return;
        }
        bodyContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Built by field initializers, which run before the constructor body calls initViews; the
     * three arrays share the name, total price and operation titles and differ only in the count
     * and unit-price columns.
     */
    private final String[] ordinaryTitles = new String[]{
            solid.ren.skinlibrary.b.h.c(R.string.description_m_cheng),
            solid.ren.skinlibrary.b.h.c(R.string.description_num_ordinary),
            solid.ren.skinlibrary.b.h.c(R.string.description_total_price_yuan),
            solid.ren.skinlibrary.b.h.c(R.string.description_price_yuan_per_ordinary),
            solid.ren.skinlibrary.b.h.c(R.string.description_c_zuo_cao),
    };

    private final String[] monthTitles = new String[]{
            solid.ren.skinlibrary.b.h.c(R.string.description_m_cheng),
            solid.ren.skinlibrary.b.h.c(R.string.description_num_month),
            solid.ren.skinlibrary.b.h.c(R.string.description_total_price_yuan),
            solid.ren.skinlibrary.b.h.c(R.string.description_price_yuan_per_month),
            solid.ren.skinlibrary.b.h.c(R.string.description_c_zuo_cao),
    };

    private final String[] dayTitles = new String[]{
            solid.ren.skinlibrary.b.h.c(R.string.description_m_cheng),
            solid.ren.skinlibrary.b.h.c(R.string.description_num_day),
            solid.ren.skinlibrary.b.h.c(R.string.description_total_price_yuan),
            solid.ren.skinlibrary.b.h.c(R.string.description_price_yuan_per_day),
            solid.ren.skinlibrary.b.h.c(R.string.description_c_zuo_cao),
    };

    /**
     * 获取当前收费模式
     *
     * @return {@link ePeriodType#ordinary,ePeriodType#month,ePeriodType#day}
     */
    public ePeriodType getPeriodType() {
        return this.periodType;
    }

    /**
     * 设置收费模式 按次，按月，按天
     *
     * @param periodType {@link ePeriodType#ordinary,ePeriodType#month,ePeriodType#day}
     * @param enable     开关是否打开
     */
    public void setPeriodType(ePeriodType periodType, boolean enable) {
        // The mode is stored before it is applied so a later help dialog describes the mode now
        // shown.
        this.periodType = periodType;
        applyPeriodType(periodType, enable);
    }

    private void applyPeriodType(ePeriodType periodType, boolean enable) {
        // periodType must be non-null here, since a switch on a null enum throws
        // NullPointerException.
        switch (periodType) {
            case ordinary:
                // Example: month instead selects ic_financial_charge_month, the by-month title and
                // monthTitles, so the header and table columns always change together.
                setModeTitle(R.drawable.ic_financial_charge_time, R.string.description_collect_fees_by_ordinary, enable);
                setTableTitle(ordinaryTitles);
                break;
            case month:
                setModeTitle(R.drawable.ic_financial_charge_month, R.string.description_collect_fees_by_month, enable);
                setTableTitle(monthTitles);
                break;
            case day:
                setModeTitle(R.drawable.ic_financial_charge_day, R.string.description_collect_fees_by_day, enable);
                setTableTitle(dayTitles);
                break;
        }
    }

    /**
     * 设置标题的图标，文字和开关状态
     */
    public void setModeTitle(@DrawableRes int iconResId, @StringRes int titleResId, boolean isEnable) {
        modeFlag.setBackground(solid.ren.skinlibrary.b.h.b(iconResId));
        headerTitle.setText(solid.ren.skinlibrary.b.h.c(titleResId));
        // The selected state is set before updateSwitchState, so getSwitchBtn().isSelected()
        // reports the enable value passed to setPeriodType.
        switchBtn.setSelected(isEnable);
        updateSwitchState(isEnable);
    }

    /**
     * 设置table的title显示
     *
     * @param titles 名称，数量，总价，单价，操作
     */
    public void setTableTitle(String[] titles) {
        // titles needs at least five entries in this order; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        tableTitleName.setText(titles[0]);
        tableTitleNumber.setText(titles[1]);
        tableTitleTotalPrice.setText(titles[2]);
        tableTitleUnitPrice.setText(titles[3]);
        tableTitleOperation.setText(titles[4]);
    }


    public RecyclerView getRecyclerView() {
        // Falls back to a fresh lookup when the field is null but the inflated container exists.
        if (null == recyclerView && null != container) {
            return container.findViewById(R.id.rv_table_content);
        }
        return recyclerView;
    }

    /**
     * 返回收费模式的切换按钮
     */
    public ColorFiltImageView getSwitchBtn() {
        if (null == recyclerView && null != container) {
            return container.findViewById(R.id.switch_mode);
        }
        return switchBtn;
    }

    /**
     * 设置recycleView下方的 添加价格按钮的点击事件
     */
    public void setAddItemOnClick(View.OnClickListener listener) {
        // Needs initViews to have run; a new listener replaces any earlier one on the row.
        addItemLayout.setOnClickListener(listener);
    }

    /**
     * 底部的添加收费标准行是否可以点击
     */
    public void setAddClickable(boolean clickable) {
        // The add icon and the footer colour resource are chosen from the same flag: add or
        // add_disabled, and theme or light gray.
        addItemLayout.setClickable(clickable);
        solid.ren.skinlibrary.b.h.a(addItemIcon, clickable ? R.drawable.btn_financial_charge_add : R.drawable.btn_financial_charge_add_disabled);
        solid.ren.skinlibrary.b.h.b(footerText, clickable ? R.color.ls_color_theme : R.color.ls_color_light_gray);
    }

    /**
     * 底部的文案设置
     */
    public void setFooterText(String footerStr) {
        // Looks the footer up again if the field is null, and skips the update only when there is
        // no container either.
        if (null == footerText) {
            if (null == container) {
                return;
            }
            footerText = container.findViewById(R.id.tv_footer);
        }
        footerText.setText(footerStr);
    }

    /**
     * 获取当前模式标题的宽度
     */
    public void requestHeaderWidth(ValueCallback<Integer> callback) {
        // Posting defers the read until pending main-thread work is done, so the header can be
        // measured before its width is reported through the callback.
        headerTitle.post(() -> notifyHeaderWidth(callback));
    }

    private void notifyHeaderWidth(ValueCallback callback) {
        callback.onFinish(headerTitle.getMeasuredWidth());
    }

    /**
     * 设置模式标题的宽度
     */
    public void setHeaderWidth(int width) {
        // The cast requires the header's parent to be a LinearLayout; the fixed width pairs with a
        // value obtained from requestHeaderWidth.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerTitle.getLayoutParams();
        params.width = width;
        headerTitle.setLayoutParams(params);
    }
}
