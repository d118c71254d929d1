/*
 * Drives the match screen through its titled tabs in Robolectric against the stub server, with the
 * data, odds and rankings pages as the sport and match id give them. Each test launches the home,
 * opens a match through MatchDetailTest.open, and waits for server data before asserting on the
 * texts a page shows. The tab helper finds a page by its title rather than its position, selects
 * it and waits for a known text. The next helper turns the activity the last click started into a
 * fresh controller after checking its class, and more taps a ranking's last row. Screens opened
 * from the match screen are nested inside its try block, so they close before it does.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static com.live.shuoqiudi.SportsApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.ui.activity.InjuriesRollMoreActivity;
import com.live.shuoqiudi.ui.activity.PlayerRollMoreActivity;
import com.live.shuoqiudi.ui.activity.TabNumberDetailActivity;
import com.live.shuoqiudi.ui.activity.TeamRollMoreActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The match screen's data, odds and rankings tabs against the stub API server. */
@RunWith(RobolectricTestRunner.class)
public class MatchDataTabsTest {

    /**
     * Runs before every test, so each test reaches the stub server whatever order JUnit runs them
     * in.
     */
    @Before
    public void useStubServer() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
    }

    /** Shows the match screen's tab of that title and returns its page once it shows the text. */
    private static View tab(ActivityVideo screen, String title, String text) throws InterruptedException {
        // Finds the page by title rather than by index because the set of tabs differs between
        // football and basketball.
        ViewPager pages = screen.findViewById(R.id.view_page);
        // The pager may have no adapter right after setup, and the cast, getCount and getPageTitle
        // below all need one.
        waitFor(() -> pages.getAdapter() != null);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pages.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // contentEquals compares the CharSequence title by its characters, so a title that is
            // not a String instance still matches.
            if (title.contentEquals(adapter.getPageTitle(i))) {
                pages.setCurrentItem(i);
                // Selecting the page is not enough, because its view and data come later, so the
                // wait below needs both a view and the text.
                Fragment page = adapter.getItem(i);
                waitFor(() -> page.getView() != null && withText(page.getView(), text) != null);
                return page.getView();
            }
        }
        // Reached only when no page has that title, which fails the test and names the missing
        // tab.
        throw new AssertionError("no tab " + title);
    }

    /**
     * getNextStartedActivity takes the intent off the recorded queue, so each started screen can
     * be taken only once. The class name is checked before the screen is built from that same
     * intent, so its extras reach it.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Scrolls a ranking to its end and taps its "more" row. */
    private static void more(View ranking) throws InterruptedException {
        RecyclerView rows = ranking.findViewById(R.id.recycler_view_right);
        // A RecyclerView binds only rows near the screen, so the last position (itemCount - 1, for
        // example 5 of 6 rows) is scrolled to before the "more" row can be found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> withText(rows, "查看更多") != null);
        // The lookup is repeated because the wait's lambda cannot hand back the view it found.
        withText(rows, "查看更多").performClick();
    }

    @Test
    public void footballDataShowsMeetingsRecentGamesInjuriesAndComingGames() throws Exception {
        // Type 1 with match 880108 is a football match, so the page titled "数据" is football's data
        // page.
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> video = MatchDetailTest.open(home.get(), 1, 880108)) {
            // "1-3" shows only after the server's data fills the page, so waiting on it makes the
            // list below complete.
            List<String> shown = texts(tab(video.get(), "数据", "1-3"));
            assertTrue(shown.toString(), shown.containsAll(List.of("成都蓉城", "北京国安", "马奎尔", "后卫", "停赛", "2026-12-20", "利物浦")));
        }
    }

    @Test
    public void basketballDataShowsMeetingsProfileAndRecord() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> video = MatchDetailTest.open(home.get(), 2, 990204)) {
            List<String> shown = texts(tab(video.get(), "数据", "3连胜"));
            // The page is complete once "3连胜" shows, which holds the records, the two scores and
            // the meeting count.
            assertTrue(shown.toString(), shown.containsAll(List.of("近十场战绩", "8胜2负", "6胜4负", "117", "114", "104-110", "共2场")));
        }
    }

    @Test
    public void footballOddsOpenTheCompanysChanges() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> video = MatchDetailTest.open(home.get(), 1, 880108)) {
            // The page is taken once "皇冠" shows, so the odds rows are already bound when the list
            // below is read.
            View page = tab(video.get(), "指数", "皇冠");
            assertTrue(texts(page).containsAll(List.of("澳门", "0.88", "0.98")));
            // the win/draw/loss odds: their highest, lowest and mean, computed by the server
            page.findViewById(R.id.btn2).performClick();
            // The switch to these figures is not immediate, so the test waits for them instead of
            // asserting at once.
            waitFor(() -> texts(page).containsAll(List.of("最大值", "1.85", "4.60", "平均值", "1.73")));
            ListView handicap = page.findViewById(R.id.lv_1);
            // A click on the first row of the handicap list, at position 0, is what starts
            // TabNumberDetailActivity.
            handicap.performItemClick(handicap.getChildAt(0), 0, 0);
            try (ActivityController<TabNumberDetailActivity> detail = next(video.get(), TabNumberDetailActivity.class)) {
                View screen = detail.get().getWindow().getDecorView();
                // "67'" shows only after the detail screen's data arrives, so the texts are read
                // after it.
                waitFor(() -> withText(screen, "67'") != null);
                assertTrue(texts(screen).containsAll(List.of("亚指", "皇冠", "澳门", "0.88", "0.98")));
            }
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void basketballRankingsAndTheirMoreScreens() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> video = MatchDetailTest.open(home.get(), 2, 990204)) {
            View page = tab(video.get(), "榜单", "东部排行");
            waitFor(() -> texts(page).containsAll(List.of("凯尔特人", "40-12", "76.9%")));
            // the sixth team of a ranking goes to the "more" screen
            RecyclerView teams = page.findViewById(R.id.recycler_view_right);
            more(page);
            assertTrue(texts(teams).toString(), texts(teams).containsAll(List.of("场均得分", "123.1")));
            // Tapping the team ranking's "more" row starts TeamRollMoreActivity, which must show
            // 湖人 and the points ranking.
            try (ActivityController<TeamRollMoreActivity> more = next(video.get(), TeamRollMoreActivity.class)) {
                View screen = more.get().getWindow().getDecorView();
                waitFor(() -> withText(screen, "湖人") != null);
                assertTrue(texts(screen).containsAll(List.of("篮球-场均得分榜", "6", "116.9")));
            }
            // The rankings page holds its own nested pager. Page 1 is the player ranking and page
            // 4 is the injuries, both reached by position.
            ViewPager rankings = page.findViewById(R.id.view_page);
            rankings.setCurrentItem(1);
            // shownPage can be null while the nested pager has not yet shown the page, hence the
            // null check before the text lookup.
            waitFor(() -> SportsApp.shownPage(rankings) != null && withText(SportsApp.shownPage(rankings), "塔图姆") != null);
            more(SportsApp.shownPage(rankings));
            try (ActivityController<PlayerRollMoreActivity> more = next(video.get(), PlayerRollMoreActivity.class)) {
                View screen = more.get().getWindow().getDecorView();
                waitFor(() -> withText(screen, "詹姆斯") != null);
            }
            rankings.setCurrentItem(4);
            // The injuries page also ends in a "more" row, which starts InjuriesRollMoreActivity.
            waitFor(() -> withText(SportsApp.shownPage(rankings), "米德尔顿") != null);
            assertTrue(texts(SportsApp.shownPage(rankings)).containsAll(List.of("波尔津吉斯", "小腿拉伤", "每日观察", "无法出场")));
            more(SportsApp.shownPage(rankings));
            try (ActivityController<InjuriesRollMoreActivity> more = next(video.get(), InjuriesRollMoreActivity.class)) {
                View screen = more.get().getWindow().getDecorView();
                waitFor(() -> withText(screen, "杰克逊") != null);
            }
        }
    }
}
