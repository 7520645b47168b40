/*
 * Builds and binds one row of an organization schema list, where a row shows either a department
 * or a department user. inflateView inflates the layout, gathers the child views into a new cell,
 * and stores that cell as the root view's tag. When swipe is enabled, the content layout is
 * wrapped with a drawer whose right side is the action layout. bind picks the department or user
 * path, turns the right drawer off for departments and on for users, then closes it. The swipe
 * callbacks show the action layout while the drawer is open and hide it once it closes.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.listener.SwipeListener;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentUser;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.PhotoWithActionCell;
import com.quanevan.tyty.qpinst.ui.organizationSchema.model.OrganizationSchemaBean;

import solid.ren.skinlibrary.b.h;

public class OrganizationSchemaCell extends PhotoWithActionCell implements SwipeListener {

    public View rootView;
    public View contentLayout;
    /**
     * Set only when inflateView runs with swipe enabled; otherwise it stays null, which is why
     * bind checks it before each use.
     */
    public DrawerConsumer swipeConsumer;
    /**
     * createView passes this flag on to the cell it creates, so a cell made with the no-argument
     * constructor produces rows without swipe.
     */
    private boolean swipeEnabled;

    public TextView nameView;
    public ColorFiltImageView arrowView;
    public TextView roleView;
    // actions
    public View actionLayout;

    public OrganizationSchemaCell() {
        super(R.drawable.user_photo_bg);
    }

    /**
     * Only the view is returned; callers reach the cell through the view's tag.
     */
    public static View inflateView(LayoutInflater inflater, ViewGroup par, boolean swipeEnabled) {
        View cellView = inflater.inflate(R.layout.list_cell_organization_schema, par, false);

        OrganizationSchemaCell cell = new OrganizationSchemaCell();
        cell.swipeEnabled = swipeEnabled;
        cell.photoView = cellView.findViewById(R.id.cell_photo);
        cell.nameView = cellView.findViewById(R.id.cell_name);
        cell.actionView = cellView.findViewById(R.id.cell_action);
        cell.roleView = cellView.findViewById(R.id.cell_user_role);
        cell.arrowView = cellView.findViewById(R.id.cell_arrow);
        cell.contentLayout = cellView.findViewById(R.id.content_layout);
        cell.actionLayout = cellView.findViewById(R.id.action_layout);
        cell.principalButton = cellView.findViewById(R.id.cell_action_principal);
        cell.deleteButton = cellView.findViewById(R.id.cell_action_del);
        cell.rootView = cellView;

        if (swipeEnabled) {
            // swiping the content reveals the action layout; this cell listens to the swipe state
            SmartSwipe.wrap(cell.contentLayout)
                    .addConsumer(cell.swipeConsumer = new DrawerConsumer())
                    .setRightDrawerView(cell.actionLayout).setScrimColor(0).addListener(cell).enableRight();
        }
        // Without this tag, the cell and its view references could not be recovered from the
        // returned view.
        cellView.setTag(cell);
        return cellView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup par) {
        // This builds a separate cell for the new view rather than binding this instance to it.
        return inflateView(inflater, par, swipeEnabled);
    }

    @Override
    public void bind(int position, Object object, boolean isInEditMode) {
        // Objects of any other type leave the row exactly as it was.
        if (object instanceof OrganizationSchemaBean) {
            OrganizationSchemaBean bean = (OrganizationSchemaBean) object;
            if(bean.isDepartment()){
                bindDepartment(bean.getDepartment());
                // Department rows have no actions, so their right drawer cannot be opened.
                if (swipeConsumer != null)
                    swipeConsumer.disableRight();
            }
            else {
                bindUser(bean.getDepartmentUser());
                if (swipeConsumer != null)
                    swipeConsumer.enableRight();
            }

            // A reused row may still have its drawer open from the item it showed before; closing
            // it here keeps a new item from appearing swiped open.
            if (swipeConsumer != null)
                swipeConsumer.close();
        }
    }

    /**
     * A new load starts only for a URL other than photoUrl, so rebinding the same row does not
     * reload the image. photoUrl is recorded before the asynchronous load and cleared by
     * clearPhotoUrl if the load fails, so a later bind retries. A null or empty URL shows the
     * name-based placeholder and resets photoUrl.
     */
    public void loadPhoto(String name, String photourl) {
        if (photourl == null || photourl.isEmpty()) {
            if (photoView instanceof ColorFiltImageView) {
                AppConfig.imageLoader.showPhoto(null, (ColorFiltImageView) photoView, name);
            }
            // Clearing this means that if a URL arrives later, even the one loaded before, it is
            // fetched again.
            photoUrl = null;
        } else if (!photourl.equals(photoUrl)) {
            photoUrl = photourl;
            // When photoView is null, the image goes to defaultPhotoView instead.
            AppConfig.imageLoader.showPhotoWithCallback(photourl, photoView == null ? defaultPhotoView : (ColorFiltImageView) photoView, name, this::clearPhotoUrl);
        }
    }

    /**
     * The image loader calls this when a load finishes; a failed load clears photoUrl so the same
     * URL is not skipped on the next bind.
     */
    private void clearPhotoUrl(boolean loaded) {
        if (!loaded) {
            photoUrl = null;
        }
    }

    private void bindUser(DepartmentUser duser) {
        SUser user = duser.user;
        loadPhoto(user.nickName, user.photourl);
        nameView.setText(user.nickName);
        arrowView.setVisibility(View.GONE);

        // The role badge is chosen in order: a principal always gets the themed badge, a validated
        // non-principal gets none, and any other user gets the warning-colored badge.
        if (duser.isPrincipal()) {
            roleView.setVisibility(View.VISIBLE);
            h.a(roleView, R.drawable.ls_qp_shape_stroke_radius_60);
            roleView.setText(h.c(R.string.description_fzr));
            roleView.setTextColor(h.a(R.color.ls_new_color_theme));
        } else if (user.isvalidate) {
            roleView.setVisibility(View.GONE);
        } else {
            roleView.setVisibility(View.VISIBLE);
            roleView.setText(h.c(R.string.description_wjh));
            roleView.setTextColor(h.a(R.color.ls_qipei_warn_color));
            h.a(roleView, R.drawable.ls_qp_shape_stroke_round_ff6f48);
        }

        // The button label depends on whether the user is already the principal, so one button
        // both sets and removes that role.
        principalButton.setText(h.c(duser.isPrincipal() ? R.string.button_qxfzr : R.string.button_swfzr));
    }

    /**
     * Cells are reused across user and department rows. This resets arrowView and roleView, which
     * bindUser may have changed, and photoUrl, as the icon replaces the photo.
     */
    private void bindDepartment(Department department) {
        h.a(photoView, R.drawable.icon_group_head_defult_portrait);
        photoUrl = null;
        if (photoView instanceof ColorFiltImageView) {
            ((ColorFiltImageView) photoView).resetFilter();
        }
        nameView.setText(department.name);
        arrowView.setVisibility(View.VISIBLE);
        roleView.setVisibility(View.GONE);
    }

    /**
     * Both buttons are assigned in inflateView; only principalButton's text changes per row, in
     * bindUser.
     */
    public ColorFiltButton principalButton, deleteButton;

    /**
     * Only the opened and closed callbacks below do anything; the other listener methods are left
     * empty on purpose.
     */
    @Override
    public void onConsumerAttachedToWrapper(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {

    }

    @Override
    public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {

    }

    @Override
    public void onSwipeRelease(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, float progress, float xVelocity, float yVelocity) {

    }

    @Override
    public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int state, int direction, float progress) {

    }

    @Override
    public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {

    }

    @Override
    public void onConsumerDetachedFromWrapper(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {

    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
        // The action layout becomes visible only once the drawer is fully open.
        actionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
        // Hiding the action layout when the drawer closes keeps it from showing on the next item
        // bound to this row.
        actionLayout.setVisibility(View.GONE);
    }
}
