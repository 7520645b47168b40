/*
 * Builds a tabbed page of one user's works. Each tab is a UserShareListPage for one media type,
 * and AppConfig feature flags decide which tabs exist. Tab headers and pages are added in pairs,
 * so header and page indexes match, and a page-switch listener keeps the header selection in step.
 */
package com.quanevan.tyty.inst.ui.user;

import com.quanevan.common.UI.Subview;
import com.quanevan.common.UI.TabPageController;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.RightBaseView;
import com.quanevan.tyty.inst.ui.common.header.Headers;

import solid.ren.skinlibrary.b.h;

public class UserWorksTabPage extends RightBaseView {

    /**
     * Set only in initContent, which is why releaseTabs checks it for null.
     */
    private TabPageController tabPages;

    private SUser user;

    public UserWorksTabPage(BaseActivity activity, SUser user){
        super(activity);
        this.user = user;
    }

    @Override
    protected void initContent() {
        super.initContent();
        Headers.TabMenuHeader builder = new Headers.TabMenuHeader();
        renderCustomTabMenu(builder);

        TabMenu headerMenu = builder.getTabMenu();
        tabPages = new TabPageController(getContentLayout());

        // Tabs are added in this order: solutions if enabled. Then, when recording or dubbing is
        // on, come recording (show or story media), product and dubbing; otherwise product alone.
        // Example: solutions off, recording on and dubbing off gives two tabs, recording then
        // product.
        if (AppConfig.features.hasSolutions) {
            tabPages.addPage(headerMenu.addTab(h.c(R.string.title_jtzp)), new UserShareListPage(activity, user, eQueryMeidaType.solvent));
        }

        if (AppConfig.features.hasRecordingWork || AppConfig.features.hasDubbing()) {
            if (AppConfig.features.hasRecordingWork) {
                tabPages.addPage(headerMenu.addTab(h.c(AppConfig.account.useStudentTitles()?R.string.title_lyzp:R.string.title_jjzp)), new UserShareListPage(activity, user, AppConfig.account.useShowMedia() ? eQueryMeidaType.show : eQueryMeidaType.story));
            }

            tabPages.addPage(headerMenu.addTab(h.c(AppConfig.account.useStudentTitles()?R.string.title_student_product:R.string.title_czzp)), new UserShareListPage(activity, user, eQueryMeidaType.product));
            if(AppConfig.features.hasDubbing()){
                tabPages.addPage(headerMenu.addTab(h.c(R.string.title_dubbing_work)), new UserShareListPage(activity, user, eQueryMeidaType.dubbing));
            }

        } else {
            tabPages.addPage(headerMenu.addTab(h.c(AppConfig.account.useStudentTitles()?R.string.title_student_product:R.string.title_czzp)), new UserShareListPage(activity, user, eQueryMeidaType.product));
        }

        // Lays out once, after every tab has been added.
        headerMenu.layoutTabs();

        tabPages.setOnPageSwitchListener(new TabPageController.OnPageSwitchListener() {
            @Override
            public void onPageSwitched(int position, Subview tabPage, String title) {
                headerMenu.selectTab(position);
            }
        });

        // Opens whichever tab was added first, which is the solutions tab when that feature is on.
        tabPages.switchTo(0);
    }

    @Override
    public void releaseTabs() {
        if (null != tabPages) {
            tabPages.release();
        }
        super.releaseTabs();
    }
}
