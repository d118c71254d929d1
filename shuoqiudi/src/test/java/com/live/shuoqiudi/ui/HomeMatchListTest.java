/*
 * Drives the home screen in Robolectric against the stub server: the launcher leads to
 * ActivityHomeH5, whose football list is checked for today's matches, sort order, live-row texts
 * and the click that opens a match. A second test switches league tabs and picks other days by the
 * date strip and by the calendar dialog, tapping cells at computed coordinates. A third points the
 * app at a failing base URL to check the toast and the empty view. Each test gets the stub
 * server's URL in useStubServer before launching.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.rowsShown;
import static com.live.shuoqiudi.SportsApp.shownList;
import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.withText;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.activity.ActivityHomeH5;
import com.live.shuoqiudi.ui.activity.ActivityVideo;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sports app from its launcher to the home's football list, against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMatchListTest {
    /**
     * Kept so a test can derive a failing URL from it and switch back.
     */
    private String server;

    @Before
    public void useStubServer() throws Exception {
        server = SportsApp.serverUrl();
        SportsApp.useServer(server);
    }

    @SuppressWarnings("unchecked")
    private static List<MatchEntry> rows(View list) {
        // Reads the rows straight from the list's adapter instead of its views, so rows scrolled
        // out of view count too; the cast is unchecked and holds only while the adapter is a
        // BaseRecyclerAdapter of MatchEntry.
        return ((BaseRecyclerAdapter<MatchEntry>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getmList();
    }

    @Test
    public void startShowsTodaysFootballMatches() throws Exception {
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            assertTrue(home instanceof ActivityHomeH5);
            waitFor(() -> rowsShown(home));
            View list = shownList(home);
            // ISO form yyyy-MM-dd, the prefix the header and matchDay are compared with.
            String today = LocalDate.now().toString();
            assertTrue(((TextView) list.findViewById(R.id.match_day)).getText().toString().startsWith(today));
            // today's matches of all leagues, the pinned (hot) ones first, then by time; football only
            List<MatchEntry> matches = rows(list);
            // Only the first six rows are checked, so the list may hold more matches after them.
            assertEquals(List.of("曼城", "纽卡斯尔", "巴塞罗那", "鹿岛鹿角", "北京国安", "皇家社会"),
                    matches.subList(0, 6).stream().map(m -> m.hteam_name).collect(Collectors.toList()));
            assertTrue(matches.subList(0, 6).stream().allMatch(m -> m.matchDay.startsWith(today) && m.type == 1));
            // The first row is pinned as hot and the third is not, so hot rows stop before the
            // third.
            assertTrue(matches.get(0).showHot && !matches.get(2).showHot);
            // the live match's row: score, state, minute and live links
            assertTrue(texts(list.findViewById(R.id.recycler_view)).containsAll(List.of("曼城", "2-1", "曼联", "下半场", "67'", "高清", "动画直播")));
            assertTrue(texts(home.findViewById(R.id.home_container)).containsAll(List.of("全部", "英超", "西甲", "中超")));
            // a row opens its match
            ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.card_view).performClick();
            assertEquals(ActivityVideo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The click stores the opened match's id in SPUtils; 880106 is the live match of the
            // first row.
            assertEquals(880106, SPUtils.getInstance().getInt("match_id"));
        }
    }

    @Test
    public void choosingAnotherDayShowsItsMatchesAndTheCounts() throws Exception {
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            waitFor(() -> rowsShown(home));
            View all = shownList(home);
            // Switching tab builds a new list page, so the wait compares against the "all" page's
            // view as well as needing rows.
            withText(home.findViewById(R.id.tab_layout), "英超").performClick();
            waitFor(() -> shownList(home) != all && rowsShown(home));
            View list = shownList(home);
            RecyclerView strip = list.findViewById(R.id.recycler_calendar);
            // The date strip fills after the page appears, so its day views are awaited before
            // lookup.
            waitFor(() -> strip.getChildCount() > 0);
            LocalDate tomorrow = LocalDate.now().plusDays(1);
            // substring(5) drops the "yyyy-" part, leaving the MM-dd label that the strip shows;
            // its parent is the whole day cell holding the count.
            View day = (View) withText(strip, tomorrow.toString().substring(5)).getParent();
            assertEquals("2", ((TextView) day.findViewById(R.id.tv_match_num)).getText().toString());
            assertEquals("2", ((TextView) ((View) withText(strip, "今天").getParent()).findViewById(R.id.tv_match_num)).getText().toString());
            day.performClick();
            // The first row's day is polled, since the reload ends only when tomorrow's rows
            // replace today's.
            waitFor(() -> rows(list).get(0).matchDay.startsWith(tomorrow.toString()));
            assertEquals(List.of("布莱顿", "埃弗顿", "狼队"), rows(list).stream().map(m -> m.hteam_name).collect(Collectors.toList()));
            assertTrue(((TextView) list.findViewById(R.id.match_day)).getText().toString().startsWith(tomorrow.toString()));

            // the calendar: a day three days on
            LocalDate later = LocalDate.now().plusDays(3);
            list.findViewById(R.id.iv_date_picker).performClick();
            View calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view);
            waitFor(() -> calendar.getWidth() > 0);
            // When three days on crosses into the next month, the last column of the month row is
            // tapped first, so the grid shows that month before its day is tapped.
            if (later.getMonthValue() != LocalDate.now().getMonthValue()) {
                tap(calendar, 6, 0);
            }
            // getValue() runs Monday 1 to Sunday 7, so % 7 puts Sunday in column 0; adding the
            // day's offset gives its index in the grid. A month starting on a Wednesday (3) puts
            // day 15 at 3 + 14 = 17, column 17 % 7 = 3, row 17 / 7 + 2 = 4, past the month and
            // week-day rows.
            int cell = later.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + later.getDayOfMonth() - 1;
            tap(calendar, cell % 7, cell / 7 + 2);
            waitFor(() -> rows(list).get(0).matchDay.startsWith(later.toString()));
            assertEquals("狼队", rows(list).get(0).hteam_name);
        }
    }

    /** Taps the calendar's cell in a grid of 7 columns (row 0: the month, 1: week days). */
    private static void tap(View calendar, int column, int row) {
        // Cells are taken as squares of a seventh of the width, so rows are as tall as columns are
        // wide; at 1080 px a cell is about 154.3 px and column 3, row 4 is tapped at (540, 694.3).
        float size = calendar.getWidth() / 7f;
        SportsApp.tap(calendar, size * (column + 0.5f), size * (row + 0.5f));
    }

    @Test
    public void serverErrorsToastAndShowTheEmptyList() throws Exception {
        // no league list: the toast, and no tabs
        SportsApp.useServer(server + "v0/");
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            waitFor(() -> ShadowToast.getLatestToast() != null);
            // utilcode's toast shows its text in a view of its own
            assertEquals(List.of("请求分类列表失败，请重试"), texts(ShadowToast.getLatestToast().getView()));
            // Without a league list no list page is shown.
            assertEquals(null, shownList(controller.get()));
        }
        // the list fails on a refresh: the empty view
        SportsApp.useServer(server);
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            waitFor(() -> rowsShown(home));
            View empty = shownList(home).findViewById(R.id.recycler_view_empty);
            assertEquals(View.GONE, empty.getVisibility());
            // Switched only after the first load, so the list is there and only the refresh from
            // the tab tap fails.
            SportsApp.useServer(server + "v0/");
            withText(home.findViewById(R.id.tab_layout), "全部").performClick();
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
        }
    }
}
