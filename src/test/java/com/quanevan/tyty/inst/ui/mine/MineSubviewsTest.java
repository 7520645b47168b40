/*
 * Checks several subviews of the personal screen on their own, hosted in a plain BaseActivity: the
 * exercise tabs depend on the wordPractice feature flag, the study status and homemade fragments
 * fill or leave empty their containers, and the production detail subview hands paging to its
 * loader and list adapter. The production test uses a stub adapter and a loader that records page
 * numbers, so the order of requests can be read straight from a list.
 */
package com.quanevan.tyty.inst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.TestApp;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.RightBaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineSubviewsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own host screen.
     */
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private static List<String> tabs(MyExercisesFragment exercises) {
        // Each call of this helper also asserts that the first tab is selected and that exactly
        // one page sits in the container.
        ViewGroup bar = (ViewGroup) exercises.findView(R.id.scrollview_tab);
        List<String> titles = TestApp.texts(bar, 0);
        assertTrue(bar.getChildAt(0).isSelected());
        assertEquals(1, ((ViewGroup) exercises.findView(R.id.container)).getChildCount());
        return titles;
    }

    @Test
    public void exercisesShowThePaperTabAndTheWordTabOnlyWhenEnabled() throws Exception {
        TestApp.startServer("session-u2");
        TestApp.launch();
        assertEquals(List.of("试卷"), tabs(new MyExercisesFragment(activity)));

        // The flag is read when the fragment is built, so a fresh fragment is needed to show the
        // word tab.
        AppConfig.features.wordPractice = true;
        assertEquals(List.of("试卷", "title_my_word"), tabs(new MyExercisesFragment(activity)));
    }

    private ViewGroup host(RightBaseFragment fragment) {
        // commitNow runs the transaction at once, so the fragment's container exists when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getContainer();
    }

    @Test
    public void studyStatusShowsTheScoresAndHomemadeShowsNothing() {
        // The study status fragment puts a single scores view into its container.
        assertEquals(1, host(new StudyStatusFragment()).getChildCount());

        HomemadeFragment homemade = new HomemadeFragment();
        ViewGroup container = host(homemade);
        // A homemade reload still leaves the container empty.
        homemade.reload();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void productionDetailForwardsToItsList() {
        List<String> items = new ArrayList<>();
        int[] changes = {0};
        // Stub adapter backed by items, so the test can read what the loader wrote and how the
        // subview cleared it.
        ProductionPageAdapter adapter = new ProductionPageAdapter() {
            public void clear() {
                items.clear();
            }

            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return new TextView(activity);
            }
        };
        // Counts data-change notifications to see which of the calls below trigger one.
        adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                changes[0]++;
            }
        });
        // The loader lambda records each page it is asked for; the null arguments are not used by
        // the calls made in this test.
        MyProductionDetailSubview detail = new MyProductionDetailSubview(activity, null, null, null, null, page -> items.add("page " + page), adapter);

        detail.loadMore();
        detail.loadMore();
        // Each loadMore asks for the next page, starting at 1.
        assertEquals(List.of("page 1", "page 2"), items);
        detail.onPullRefresh();
        // A pull refresh clears the list and then asks for page 0.
        assertEquals(List.of("page 0"), items);
        detail.reset();
        // reset clears the list without asking for any page.
        assertEquals(List.of(), items);
        detail.refresh();
        // One change in total shows that refresh notifies the observer and that none of the
        // earlier calls did.
        assertEquals(1, changes[0]);
    }
}
