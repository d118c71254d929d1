/*
 * Drives ActivitySearch in Robolectric against the server at SportsApp.serverUrl(): results under
 * each of the six result tabs, the all tab's sections, taps that open other screens, the search
 * history and the empty query. The search helper types the words and starts a search in one of two
 * ways depending on whether the tab is already shown, then waits on page, which finds the tab's
 * fragment by class name through PAGES. History is read from the history flow layout, and the
 * second test builds a new activity to check that clearing it persists.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.ui.activity.ActivitySearch;
import com.live.shuoqiudi.ui.activity.ActivityVideo;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen against the stub server's data set: results per tab, the history, hot words.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before every test, so each activity's requests go to this server.
     */
    @Before
    public void useStubServer() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
    }

    /**
     * Types the words, then searches on the tab (a new tab searches as it is shown; the shown one by the button),
     * until the tab shows the text.
     */
    private static View search(ActivitySearch activity, int tab, String words, String shows) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_search)).setText(words);
        // A tab that is already shown does not search again when set, so the button is pressed
        // instead; any other tab searches when the pager moves to it.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        if (pager.getCurrentItem() == tab) {
            activity.findViewById(R.id.tv_go_search).performClick();
        } else {
            pager.setCurrentItem(tab);
        }
        // Waits until the tab shows the expected text, so a page still holding an earlier query's
        // results is not returned.
        waitFor(() -> page(activity, tab) != null && texts(page(activity, tab)).contains(shows));
        return page(activity, tab);
    }

    private static View page(ActivitySearch activity, int tab) {
        // Finds the tab's fragment by its class's simple name; null until the pager has created
        // that fragment.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals(PAGES.get(tab))).findFirst().orElse(null);
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Indexed by the pager's tab position, so 0 is the all tab and 5 the articles tab; reordering
     * the pager's tabs needs the same order here.
     */
    private static final List<String> PAGES = Arrays.asList("SearchAllFragment", "SearchMatchFragment",
            "SearchMatchEventFragment", "SearchTeamFragment", "SearchPlayerFragment", "SearchInfoFragment");

    private static List<String> history(ActivitySearch activity) {
        return texts(activity.findViewById(R.id.zfl_history_search));
    }

    @Test
    public void aQueryShowsItsResultsUnderEachTabAndIsKeptInTheTabsHistory() throws Exception {
        try (ActivityController<ActivitySearch> controller = Robolectric.buildActivity(ActivitySearch.class).setup()) {
            ActivitySearch activity = controller.get();
            // starts on the match tab, with the hot words that find matches
            waitFor(() -> texts(activity.findViewById(R.id.zfl_hot_search)).size() > 0);
            assertEquals(Arrays.asList("曼城", "湖人", "英超", "CBA"), texts(activity.findViewById(R.id.zfl_hot_search)));

            // Searching 曼城 on the match tab also shows the opponent 曼联, so the check waits for
            // that name.
            List<String> matches = texts(search(activity, 1, "曼城", "曼联"));
            assertTrue(matches.toString(), matches.containsAll(Arrays.asList("曼城", "曼联")));
            // The first query goes into the history at once.
            assertEquals(List.of("曼城"), history(activity));
            assertEquals(List.of("英超"), texts(search(activity, 2, "英超", "英超")));
            // A partial word matches more than one team: 曼 finds both 曼城 and 曼联 on the team tab.
            assertEquals(Arrays.asList("曼城", "曼联"), texts(search(activity, 3, "曼", "曼联")));
            assertEquals(List.of("哈兰德"), texts(search(activity, 4, "哈兰德", "哈兰德")));
            List<String> articles = texts(search(activity, 5, "主帅", "埃弗顿更换主帅"));
            assertTrue(articles.toString(), articles.containsAll(Arrays.asList("曼城主帅赛前发布会", "埃弗顿更换主帅")));

            // all: the sections that found anything, three rows each at most
            View all = search(activity, 0, "曼", "曼城主帅赛前发布会");
            // each section fills in with its own answer, in no fixed order
            waitFor(() -> texts(all).containsAll(Arrays.asList("比赛", "球队", "资讯")));
            List<String> shown = texts(all);
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("比赛", "球队", "曼城", "曼联", "资讯", "曼城主帅赛前发布会")));
            // Sections that found nothing, here leagues and players, are left out of the all tab
            // rather than shown empty.
            assertFalse(shown.toString(), shown.contains("联赛") || shown.contains("球员"));

            // a team opens its H5 page, an article its detail, a match the match screen
            search(activity, 3, "湖人", "湖人").findViewById(R.id.ll_root).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.live.shuoqiudi.ui.activity.WebViewActivity", web.getComponent().getClassName());
            // The team row opens WebViewActivity with a relative URL that carries the team's id.
            assertEquals("playerteam/basteam-info?teamId=6101", web.getStringExtra("URL"));
            View info = search(activity, 5, "交易", "湖人交易传闻");
            info.findViewById(R.id.item_view).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.live.shuoqiudi.ui.activity.ActivityInformationDetail", detail.getComponent().getClassName());
            assertEquals(5016, detail.getIntExtra("CID", 0));
            search(activity, 1, "湖人", "勇士").findViewById(R.id.before_card_view).performClick();
            assertEquals(ActivityVideo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Tapping a match stores its id in SPUtils before the match screen starts.
            assertEquals(990201, SPUtils.getInstance().getInt("match_id"));

            // the history, newest first and each query once, shows again when the words are cleared
            ((EditText) activity.findViewById(R.id.et_search)).setText("");
            // Newest first and each query once: 曼 was searched before 哈兰德 and again after 主帅, so
            // it sits after 交易, and 湖人, searched twice, heads the list once.
            assertEquals(Arrays.asList("湖人", "交易", "曼", "主帅", "哈兰德", "英超", "曼城"), history(activity));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_record_page).getVisibility());
        }
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        try (ActivityController<ActivitySearch> controller = Robolectric.buildActivity(ActivitySearch.class).setup()) {
            ActivitySearch activity = controller.get();
            search(activity, 1, "阿森纳", "切尔西");
            activity.findViewById(R.id.ll_clear_history).performClick();
            // Clearing empties the list and hides the history block at once.
            assertEquals(List.of(), history(activity));
            assertEquals(View.GONE, activity.findViewById(R.id.cl_history_search).getVisibility());
        }
        // A new activity reads the history back, so the empty list and hidden block show that
        // clearing persisted.
        try (ActivityController<ActivitySearch> controller = Robolectric.buildActivity(ActivitySearch.class).setup()) {
            assertEquals(View.GONE, controller.get().findViewById(R.id.cl_history_search).getVisibility());
            assertEquals(0, ((android.view.ViewGroup) controller.get().findViewById(R.id.zfl_history_search)).getChildCount());
        }
    }

    @Test
    public void anEmptyQueryAsksForWordsAndSearchesNothing() throws Exception {
        try (ActivityController<ActivitySearch> controller = Robolectric.buildActivity(ActivitySearch.class).setup()) {
            ActivitySearch activity = controller.get();
            // The button is pressed with no words typed.
            activity.findViewById(R.id.tv_go_search).performClick();
            assertEquals(List.of("请输入搜索内容"), texts(ShadowToast.getLatestToast().getView()));
            // The empty query only shows a toast: the record page stays shown and nothing joins
            // the history.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_record_page).getVisibility());
            assertEquals(List.of(), history(activity));
        }
    }
}
