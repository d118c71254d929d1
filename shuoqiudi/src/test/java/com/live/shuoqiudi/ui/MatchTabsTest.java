/*
 * Checks the contents of the match screen's tabs by selecting them by position. Each test opens a
 * football (type 1) or basketball (type 2) match and waits for a text of the stub server's data
 * before reading a page's texts. The comments in each test give the tab order for that sport,
 * because an index that matches the wrong tab fails only at the wait. Each test asserts on the
 * texts the shown page displays, and some also tap a player or team to check the card or list that
 * follows.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static com.live.shuoqiudi.SportsApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.ui.activity.ActivityVideo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The match screen's live, stats and lineup tabs, as the screen creates them, showing the stub server's data of the match. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {

    @Before
    public void useStubServer() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
    }

    /**
     * Delegates to MatchDetailTest.open, so the player an earlier test left under the same "pip"
     * tag is cleared here too.
     */
    private static ActivityController<ActivityVideo> open(Activity home, int type, int id) {
        return MatchDetailTest.open(home, type, id);
    }

    /** Picks the tab and waits until its page shows the text; gives the page's texts. */
    private static List<String> tab(ActivityVideo screen, int index, String shown) throws InterruptedException {
        // Checks for the pager and for its adapter, since either can be missing just after setup,
        // and setCurrentItem needs both.
        waitFor(() -> screen.findViewById(R.id.view_page) != null && ((ViewPager) screen.findViewById(R.id.view_page)).getAdapter() != null);
        ViewPager pages = screen.findViewById(R.id.view_page);
        pages.setCurrentItem(index);
        // The page's texts are returned only once they include the expected text, so callers read
        // a page that has its server data.
        waitFor(() -> SportsApp.shownPage(pages) != null && texts(SportsApp.shownPage(pages)).contains(shown));
        return texts(SportsApp.shownPage(pages));
    }

    @Test
    public void footballLiveTabShowsTheTextLiveScoreRowsAndStats() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 1, 880106)) {
            // tabs: chat, data, lineup, live
            List<String> texts = tab(controller.get(), 3, "进球！福登远射破门，曼城 2-1 曼联");
            // the home row: corners 6, no red card, one yellow card, half-time 1
            assertEquals(List.of("曼城", "6", "0", "1", "1"), texts.subList(texts.indexOf("曼城"), texts.indexOf("曼城") + 5));
            // the stats, four of them until "more"
            assertTrue(texts.containsAll(List.of("角球", "黄牌", "红牌", "射正", "查看更多")));
            // Only four stats show before "查看更多", so a fifth one such as 控球率 must not be listed
            // yet.
            assertTrue(!texts.contains("控球率"));
        }
    }

    @Test
    public void basketballStatsTabShowsLeadersPlayersAndTeamTotals() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 2, 990203)) {
            // tabs: chat, stats; basketball lists the away side first, its players first
            List<String> texts = tab(controller.get(), 1, "字母哥");
            // Antetokounmpo: 11 of 19, no three, 6 free throws: 28 points, the side's best scorer
            assertTrue(texts.containsAll(List.of("得分", "#34", "28", "11-19", "0-1")));
            // team rebounds: 11 + 3 + 4 + 5 + 2 + 5
            assertTrue(texts.contains("30"));
            // the left leader's avatar (the away side's, teamtype 1) opens his card
            SportsApp.shownPage(controller.get().findViewById(R.id.view_page)).findViewById(R.id.tv_player_avatar).performClick();
            // The player card opens as a popup window, and ShadowApplication records the latest
            // one so its content can be read.
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            waitFor(() -> app.getLatestPopupWindow() != null && texts(app.getLatestPopupWindow().getContentView()).contains("字母哥"));
            // the home side's players
            withText(SportsApp.shownPage(controller.get().findViewById(R.id.view_page)), "凯尔特人").performClick();
            waitFor(() -> texts(SportsApp.shownPage(controller.get().findViewById(R.id.view_page))).contains("塔图姆"));
        }
    }

    @Test
    public void basketballLiveTabShowsQuartersAndTheCurrentPeriodsText() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 2, 990203)) {
            // tabs: chat, stats, data, live; the last period's lines first
            List<String> texts = tab(controller.get(), 3, "霍勒迪 抢断后快攻上篮");
            // The Celtics row reads 28, 25, 25, 0, 0 and the total 78, which is 28 + 25 + 25.
            assertEquals(List.of("凯尔特人", "28", "25", "25", "0", "0", "78"), texts.subList(texts.indexOf("凯尔特人"), texts.indexOf("凯尔特人") + 7));
            // The period and the clock come as one text, 第三节 followed by 05:12, with no space
            // between them.
            assertTrue(texts.contains("第三节05:12"));
        }
    }

    @Test
    public void lineupTabShowsTheTeamsSubstitutionsAndAPlayersCard() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 1, 880106)) {
            // tabs: chat, data, lineup
            List<String> texts = tab(controller.get(), 2, "哈兰德");
            assertTrue(texts.containsAll(List.of("教练：瓜迪奥拉", "阵型：4-3-3", "阵型：4-2-3-1", "加纳乔", "安东尼", "奥尔特加", "斯通斯", "膝伤")));
            // a player on the pitch opens his card
            View pitch = SportsApp.shownPage(controller.get().findViewById(R.id.view_page)).findViewById(R.id.cl_lineup_main);
            ((View) withText(pitch, "福登").getParent()).performClick();
            waitFor(() -> {
                // The card is a fragment added under the tag "FragmentMatchLineupPlayer". Its view
                // and its stats text both come later, so all three are checked inside the wait.
                Fragment card = controller.get().getSupportFragmentManager().findFragmentByTag("FragmentMatchLineupPlayer");
                return card != null && card.getView() != null && texts(card.getView()).contains("出场 1  首发 1  进球 1  助攻 0  黄牌 0  红牌 0");
            });
        }
    }
}
