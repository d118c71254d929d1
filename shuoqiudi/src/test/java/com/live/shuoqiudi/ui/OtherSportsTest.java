/*
 * Robolectric tests of the home's other-sports tab, reached through the bottom bar. The stub
 * server's sports list, paged match grid and coming-match strip are read as match ids from the
 * RecyclerView adapters. The long test then follows a tennis match into ActivityOtherVideo and
 * through PIPManager's floating window: leaving with overlay permission, coming back, switching
 * line, casting, and reopening or rebuilding the screen from a tap on the window.
 * MatchDetailTest.playing reports which stream plays. Each test calls useServer before launching
 * the home, and one first points it at a failing path to exercise the error toast and pull to
 * refresh.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.shownPage;
import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static com.live.shuoqiudi.SportsApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.entity.EntryMatchOther.DataBean.DataListBean;
import com.live.shuoqiudi.ui.activity.ActivityOtherVideo;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.HomeOtherTopMatchListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The home's other-sports tab against the stub API server: the sports' tabs, their paged grid and the coming
 * matches' strip, and a match opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherSportsTest {

    /** The other-sports tab, opened from the home's bottom bar. */
    private static View openTab(Activity home) {
        // Once the bottom-bar tab is tapped, the other-sports tab's view is taken as child 2 of
        // home_container.
        home.findViewById(R.id.tab_other).performClick();
        return ((ViewGroup) home.findViewById(R.id.home_container)).getChildAt(2);
    }

    private static View shown(View tab) {
        // The waits below treat a null page as not yet shown.
        return shownPage(tab.findViewById(R.id.view_page));
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(View page, int list) {
        // Reads ids from the adapter's backing list, not the laid-out rows, so items off screen
        // count too; the unchecked cast assumes each list's adapter holds DataListBean.
        return ((BaseRecyclerAdapter<DataListBean>) ((RecyclerView) page.findViewById(list)).getAdapter()).getmList()
                .stream().map(DataListBean::getId).collect(Collectors.toList());
    }

    @Test
    public void listsTheSportsAndTheirMatchesPagedAndOpensAMatch() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            View tab = openTab(home);
            // Seven tabs: 全部 plus six sports from the server.
            waitFor(() -> texts(tab.findViewById(R.id.tab_layout)).size() == 7);
            assertEquals(List.of("全部", "桌球", "乒乓球", "网球", "电竞", "羽毛球", "排球"), texts(tab.findViewById(R.id.tab_layout)));
            // all sports: today's and earlier matches, pinned and live first, then the latest; 20 a page
            waitFor(() -> shown(tab) != null && ids(shown(tab), R.id.recycler_view).size() == 20);
            View all = shown(tab);
            assertEquals(List.of(770101, 770104, 770102, 770106, 770103), ids(all, R.id.recycler_view).subList(0, 5));
            RecyclerView grid = all.findViewById(R.id.recycler_view);
            // The all-sports grid tags each match with its sport, here 桌球.
            assertTrue(texts(grid.getChildAt(0)).containsAll(List.of("桌球", "直播中", "【斯诺克英锦赛】奥沙利文 vs 希金斯")));
            waitFor(() -> ids(all, R.id.top_recycler_view).size() == 5);
            assertEquals(List.of(770125, 770126, 770127, 770128, 770129), ids(all, R.id.top_recycler_view));
            assertTrue(texts(all.findViewById(R.id.top_recycler_view)).containsAll(List.of("奥沙利文", "特鲁姆普")));
            // a coming match tomorrow shows its date, and only a time of today shows 今天
            String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM-dd"));
            // Built from the current date so the check holds on any day; a date other than today
            // shows as MM-dd plus the time.
            assertTrue(texts(all.findViewById(R.id.top_recycler_view)).contains(tomorrow + " 19:00"));
            // LocalDate.now() + " 08:30" gives a yyyy-MM-dd HH:mm string dated today, which
            // getMyData turns into 今天 plus the time.
            assertEquals("今天 08:30", new HomeOtherTopMatchListAdapter(home).getMyData(home, LocalDate.now() + " 08:30"));
            // the next page
            ((SmartRefreshLayout) all.findViewById(R.id.smart_refresh)).autoLoadMore();
            // autoLoadMore asks for page two, whose four matches take the count from 20 to 24.
            waitFor(() -> ids(all, R.id.recycler_view).size() == 24);
            assertEquals(List.of(770122, 770123, 770121, 770124), ids(all, R.id.recycler_view).subList(20, 24));

            // one sport: its matches, without the sport's tag
            withText(tab.findViewById(R.id.tab_layout), "网球").performClick();
            // Waiting for a page other than all makes sure the tennis page has replaced it before
            // its ids are read.
            waitFor(() -> shown(tab) != null && shown(tab) != all && ids(shown(tab), R.id.recycler_view).size() > 0);
            View tennis = shown(tab);
            assertEquals(List.of(770102, 770106, 770110, 770114, 770118, 770122), ids(tennis, R.id.recycler_view));
            RecyclerView tennisGrid = tennis.findViewById(R.id.recycler_view);
            // In a single sport's grid the sport tag is hidden.
            assertEquals(View.GONE, tennisGrid.getChildAt(0).findViewById(R.id.tv_match_tag).getVisibility());

            // a tap opens the match's screen with the match, after a football screen chose a line by name
            SPUtils.getInstance().put("match_live_name", "中文解说", true);
            // Saves a line name the way a football screen does; the match screen below still
            // starts on its first line.
            tennisGrid.getChildAt(0).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ActivityOtherVideo.class.getName(), started.getComponent().getClassName());
            assertEquals(770102, ((DataListBean) started.getSerializableExtra("OTHER_LIVA")).getId());
            // The tap also stores the match id and type 13 in SPUtils before the screen opens.
            assertEquals(770102, SPUtils.getInstance().getInt("match_id"));
            assertEquals(13, SPUtils.getInstance().getInt("match_type"));
            // which plays the match's first line
            String line = SportsApp.serverUrl() + "live/770102/0.m3u8";
            // Drops any player kept under this match's tag by an earlier test, so the screen
            // creates a new one.
            PIPManager.getInstance().deleteVideoViewByTag("pip770102");
            try (ActivityController<ActivityOtherVideo> screen = Robolectric.buildActivity(ActivityOtherVideo.class, started).setup()) {
                waitFor(() -> line.equals(MatchDetailTest.playing(770102)));
                // Home with the overlay permission moves the player into the floating window
                ShadowSettings.setCanDrawOverlays(true);
                // With overlay permission, stopping the screen hands its player to the floating
                // window; idling the looper lets that hand-over run.
                screen.pause().stop();
                ShadowLooper.idleMainLooper();
                assertTrue(PIPManager.getInstance().isStartFloatWindow("pip770102"));
                // back takes it out and closes the window, and the picker names the line that plays
                screen.restart().resume();
                assertFalse(PIPManager.getInstance().isStartFloatWindow("pip770102"));
                assertEquals("高清", ((TextView) screen.get().findViewById(R.id.tv_definition)).getText().toString());
                // the picker's 标清 plays that line
                screen.get().findViewById(R.id.tv_definition).performClick();
                withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "标清").performClick();
                String second = SportsApp.serverUrl() + "live/770102/1.m3u8";
                waitFor(() -> second.equals(MatchDetailTest.playing(770102)));
                // and a TV is handed that line, which it can fetch (no Referer)
                screen.get().findViewById(R.id.iv_suppend).performClick();
                // The cast button starts an activity with the current line in its url extra, and a
                // plain request with no Referer still gets 200 from the stub server.
                assertEquals(second, shadowOf(screen.get()).getNextStartedActivity().getStringExtra("url"));
                assertEquals(200, ((HttpURLConnection) new URL(second).openConnection()).getResponseCode());
                // the picker stays, showing 标清
                TextView picker = screen.get().findViewById(R.id.tv_definition);
                assertEquals(View.VISIBLE, picker.getVisibility());
                assertEquals("标清", picker.getText().toString());

                // left again, a tap on the window brings back the screen that was left, which plays the line in its page
                Intent reopened = tapTheWindow(screen);
                int back = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                // Masking with the three flags lets the intent carry any other flags as well.
                assertEquals(back, reopened.getFlags() & back);
                screen.newIntent(reopened).restart().resume();
                ViewGroup player = screen.get().findViewById(R.id.player_container);
                assertEquals(PIPManager.getInstance().getVideoViewByTag("pip770102"), player.getChildAt(0));
                assertEquals(second, MatchDetailTest.playing(770102));

                // where that screen is gone, one built from the tap shows the match, and after its autoplay
                // names and casts the picked line
                Intent rebuild = tapTheWindow(screen);
                screen.destroy();
                try (ActivityController<ActivityOtherVideo> rebuilt = Robolectric.buildActivity(ActivityOtherVideo.class, rebuild).setup()) {
                    String title = ((DataListBean) started.getSerializableExtra("OTHER_LIVA")).getTitle();
                    assertEquals(title, ((TextView) rebuilt.get().findViewById(R.id.tv_title)).getText().toString());
                    View bar = rebuilt.get().findViewById(R.id.tv_definition);
                    // The picker view read before autoplay is replaced later; waiting for a
                    // different instance makes the check read the later one.
                    waitFor(() -> rebuilt.get().findViewById(R.id.tv_definition) != bar);
                    assertEquals("标清", ((TextView) rebuilt.get().findViewById(R.id.tv_definition)).getText().toString());
                    rebuilt.get().findViewById(R.id.iv_suppend).performClick();
                    assertEquals(second, shadowOf(rebuilt.get()).getNextStartedActivity().getStringExtra("url"));
                    assertEquals(second, MatchDetailTest.playing(770102));
                }
            }
        }
    }

    @Test
    public void aStreamWhoseHostCannotBeReachedGivesWayToTheNext() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
        DataListBean match = new DataListBean();
        match.id = 770102;
        match.title = "【网球】德约科维奇 vs 阿尔卡拉斯";
        match.live_urls = new ArrayList<>();
        String second = SportsApp.serverUrl() + "live/770102/0.m3u8";
        for (String url : List.of("http://localhost:1/live/770102/0.m3u8", second)) {
            DataListBean.LiveUrlsBean line = new DataListBean.LiveUrlsBean();
            // The first line added is named 高清, the other 标清.
            line.name = match.live_urls.isEmpty() ? "高清" : "标清";
            line.url = url;
            line.status = 1;
            match.live_urls.add(line);
        }
        PIPManager.getInstance().deleteVideoViewByTag("pip770102");
        try (ActivityController<Activity> home = SportsApp.launch()) {
            // Opens the screen with sport type 13, the id and the match itself, without going
            // through the tab's list.
            ActivityOtherVideo.launch(13, match.id, match);
            try (ActivityController<ActivityOtherVideo> screen = Robolectric.buildActivity(ActivityOtherVideo.class,
                    shadowOf(home.get()).getNextStartedActivity()).setup()) {
                // Only the second line can play, so its URL playing shows that the screen moved
                // past the first.
                waitFor(() -> second.equals(MatchDetailTest.playing(770102)));
            }
        }
    }

    /** Leaves the screen (its player goes to the floating window) and taps the window: the intent it starts. */
    private static Intent tapTheWindow(ActivityController<ActivityOtherVideo> screen) throws InterruptedException {
        // Stopping moves the player into the floating window, as in the long test, whose overlay
        // permission is still set.
        screen.pause().stop();
        ShadowLooper.idleMainLooper();
        // The window is the float view's parent, and the tap lands at its centre.
        View window = (View) PIPManager.getInstance().getFloatVideoView().getParent();
        SportsApp.tap(window, window.getWidth() / 2f, window.getHeight() / 2f);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits for the started intent, since handling the tap can finish after the touch call
        // returns.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent reopened = app.getNextStartedActivity();
        assertEquals(ActivityOtherVideo.class.getName(), reopened.getComponent().getClassName());
        return reopened;
    }

    @Test
    public void noMatchesShowsOnlyWhenTheGridAndTheStripAreBothEmpty() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            View tab = openTab(controller.get());
            waitFor(() -> texts(tab.findViewById(R.id.tab_layout)).size() == 7);
            // 羽毛球 has a coming match and nothing else: its strip shows, not 暂无比赛
            withText(tab.findViewById(R.id.tab_layout), "羽毛球").performClick();
            // Waiting for the refresh to finish means the empty view's visibility is final before
            // it is read.
            waitFor(() -> shown(tab) != null && ids(shown(tab), R.id.top_recycler_view).size() == 1 && refreshed(shown(tab)));
            assertEquals(List.of(770129), ids(shown(tab), R.id.top_recycler_view));
            assertEquals(View.GONE, shown(tab).findViewById(R.id.recycler_view_empty).getVisibility());
            // 排球 has none
            View badminton = shown(tab);
            withText(tab.findViewById(R.id.tab_layout), "排球").performClick();
            // A new page for 排球 that has finished loading, with no items in the grid or the strip,
            // shows the empty view.
            waitFor(() -> shown(tab) != null && shown(tab) != badminton && refreshed(shown(tab)));
            assertEquals(View.VISIBLE, shown(tab).findViewById(R.id.recycler_view_empty).getVisibility());
        }
    }

    /** Whether the page's pull-to-refresh has finished. */
    private static boolean refreshed(View page) {
        // RefreshState.None means the layout is neither refreshing nor loading more.
        return ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh)).getState() == RefreshState.None;
    }

    @Test
    public void aFailedSportsListToastsAndCanBePulledAgain() throws Exception {
        // The v0/ prefix sends the sports list request to a path the stub server fails.
        SportsApp.useServer(SportsApp.serverUrl() + "v0/");
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            View tab = openTab(controller.get());
            // This toast uses a custom view, so its text is found among that view's texts.
            waitFor(() -> ShadowToast.getLatestToast() != null
                    && texts(ShadowToast.getLatestToast().getView()).contains("请求分类列表失败，请重试"));
            // With the working path restored, a pull on the tab asks again and the seven tabs
            // appear.
            SportsApp.useServer(SportsApp.serverUrl());
            ((SmartRefreshLayout) tab.findViewById(R.id.smart_refresh)).autoRefresh();
            waitFor(() -> texts(tab.findViewById(R.id.tab_layout)).size() == 7);
        }
    }
}
