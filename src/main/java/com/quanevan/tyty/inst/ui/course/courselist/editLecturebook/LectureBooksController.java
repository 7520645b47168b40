/*
 * Drives the screen that lists lecture books for editing: setupContent sets the layout, reads the
 * launch parameter and LectureBooksConfig from the activity's intent, wires the header buttons and
 * hands the list to an editable BookListController. The config's flags decide which of the call,
 * enjoy and create controls appear, with separate branches for the new and old UI. Click handlers
 * delegate to ShowBooksParameter or the book list controller, and back navigation posts notifier
 * events before finishing. setupContent must run before any handler, since they use the fields it
 * fills.
 */
package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtil2;
import com.quanevan.tyty.commonqp.ui.ActivityRouter;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.IntentHelper;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.h;

public class LectureBooksController implements EditLectureBooksActivity.LectureBooksCallback {

    private BaseActivity activity;
    private iParameter parameter;

    private View enjoyButton;
    private BookListController bookListController;
    /**
     * Read from the intent in setupContent; initViews and the visibility branches dereference it,
     * so it must be set before either runs.
     */
    private LectureBooksConfig launchConfig;

    public LectureBooksController(BaseActivity activity) {
        this.activity = activity;
    }

    private <T extends View> T findView(int resId) {
        return (T) this.activity.findView(resId);
    }

    @Override
    public void setupContent() {

        // pickLayout chooses between two layout variants, and the header stub is then given the
        // matching header variant.
        activity.setContentView(ActivityRouter.pickLayout(R.layout.activity_show_lecurebooks, R.layout.activity_show_lecurebooks_port));

        ViewStub vs = findView(R.id.course_books_header_vs);
        vs.setLayoutResource(ActivityRouter.pickLayout(R.layout.header_show_lecturebook, R.layout.header_show_lecturebook_port));
        vs.inflate();

        // Both values are read before initViews, which already reads launchConfig.showCallButton.
        this.parameter = ShowBooksParameter.getFromIntent(activity);
        this.launchConfig = IntentHelper.getExtra(activity.getIntent(), LectureBooksConfig.class);

        this.initViews();

        if (AppConfig.isNewUi())
            findView(R.id.course_list_container).setBackground(h.b(R.drawable.bg_rec_half_circle_white));

        RecyclerView rcvBooks = findView(R.id.course_books_list);
        TextView tvNoBooks = findView(R.id.course_book_nodata_tv);

        // The list is always shown and the no-data text hidden here, whatever the number of books.
        tvNoBooks.setVisibility(View.GONE);
        rcvBooks.setVisibility(View.VISIBLE);

        if (AppConfig.isNewUi())
            findView(R.id.course_books_bottom_container).setVisibility(View.GONE);

        this.bookListController = new BookListController.Builder(activity, parameter)
                .setMode(launchConfig.bookListMode)
                .setEditable(true)
                .setRecyclerView(rcvBooks)
                .setConfig(launchConfig)
                .build();

        // Under the new UI the enjoy button follows the config flag alone; under the old UI only
        // when classroom is enabled, otherwise it keeps the layout's visibility.
        if (AppConfig.isNewUi()) {

            enjoyButton.setVisibility(launchConfig.showEnjoyButton ? View.VISIBLE : View.GONE);

            View createContainer = findView(R.id.ll_create);

            if (launchConfig.canCreate) {
                createContainer.setVisibility(View.VISIBLE);
                createContainer.setOnClickListener(this::onCreateClicked);
            } else {
                createContainer.setVisibility(View.GONE);
            }

        } else if (AppConfig.settings.isClassroomEnabled()) {
            enjoyButton.setVisibility(launchConfig.showEnjoyButton ? View.VISIBLE : View.GONE);
        }
    }

    private void onCreateClicked(View view) {
        this.bookListController.createLectureBook();
    }

    private void initViews() {

        findView(R.id.course_books_back_btn).setOnClickListener(this::onBackClicked);

        TextView tvTitle = findView(R.id.course_books_title);
        tvTitle.setText(h.c(R.string.title_show_lecturebooks_skjc));

        Button callButton = findView(R.id.course_books_call_btn);
        callButton.setText(h.c(R.string.button_d_ming));

        // This only ever makes the button visible; when the flag is false its visibility stays as
        // the layout declares.
        if (launchConfig.showCallButton)
            callButton.setVisibility(View.VISIBLE);

        callButton.setOnClickListener(this::onCallClicked);

        // Kept in a field because setupContent sets its visibility after initViews returns. In the
        // old UI the button itself is the TextView holding the label; the new UI uses a separate
        // label view.
        this.enjoyButton = findView(R.id.course_books_enjoy_btn);
        if (AppConfig.isNewUi()) {
            TextView tvEnjoy = findView(R.id.course_books_enjoy_tv);
            tvEnjoy.setText(h.c(R.string.button_enjoy_class));
        } else {
            ((TextView) enjoyButton).setText(h.c(R.string.button_enjoy_class));
        }
        this.enjoyButton.setOnClickListener(this::onEnjoyClicked);
    }


    private void onBackClicked(View view) {

        // These two events are posted on every back press; the third below only when the list
        // reports changed books, just before the page closes.
        AppConfig.global.notifier.post(34, null);
        AppConfig.global.notifier.post(49, null);

        // 查询是否已改变教材
        if (bookListController.hasBooksChanged()) {
            ToastUtil2.show(activity, R.string.description_textbooks_have_been_changed_already);
            AppConfig.global.notifier.post(76, null);
        }

        activity.finish();
    }

    private void onCallClicked(View view) {

        if (launchConfig != null) {

            // Only the first lecture id is opened, so the parameter is expected to hold at least
            // one.
            String lectureId = (String) parameter.getLectureIds().get(0);
            ShowBooksParameter.openCurrentLecture(activity, lectureId, launchConfig);
        }
    }

    private void onEnjoyClicked(View view) {
        ShowBooksParameter.joinClass(activity, launchConfig);
    }

    @Override
    public void closePage() {
        activity.finish();
    }
}
