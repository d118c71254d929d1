package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.widget.MyVideoView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The match screen (ActivityVideo) as a match row opens it, against the stub API server: header, line streams, the
 * online WebSocket.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    private String server;

    @Before
    public void useStubServer() throws Exception {
        server = SportsApp.serverUrl();
        SportsApp.useServer(server);
    }

    /** Opens the match screen from the home, as a match row does. */
    static ActivityController<ActivityVideo> open(Activity home, int type, int id) {
        // PIPManager keeps a closed match screen's player (for the floating window): an earlier test's goes first
        PIPManager.getInstance().deleteVideoViewByTag("pip" + id);
        ActivityVideo.launch(type, id, "", "");
        return Robolectric.buildActivity(ActivityVideo.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stream URL the match's player plays (null while it plays none). */
    static String playing(int id) {
        MyVideoView view = PIPManager.getInstance().getVideoViewByTag("pip" + id);
        try {
            Field url = BaseVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            return view == null || !view.isPlaying() ? null : (String) url.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void matchShowsItsTeamsAndScoreAndPlaysItsLines() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 1, 880106)) {
            ActivityVideo screen = controller.get();
            waitFor(() -> "曼城".equals(text(screen, R.id.tv_home_name)));
            assertEquals("曼联", text(screen, R.id.tv_away_name));
            assertEquals("2 - 1", text(screen, R.id.tv_score));
            // the first line that passes the stream check plays, and the player takes the header's place
            waitFor(() -> (server + "live/880106/2.m3u8").equals(playing(880106)));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.player_container).getVisibility());
            // the other line
            ViewGroup lines = screen.findViewById(R.id.ll_play_lives);
            assertEquals("中文解说", ((TextView) lines.getChildAt(1)).getText().toString());
            lines.getChildAt(1).performClick();
            waitFor(() -> (server + "live/880106/1.m3u8").equals(playing(880106)));
            // closed, the screen no longer watches the Home key
            controller.pause().stop().destroy();
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                    .noneMatch(receiver -> receiver.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
        }
    }

    @Test
    public void onlineMessageOverTheWebSocketReachesTheHeader() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 2, 990203)) {
            ActivityVideo screen = controller.get();
            // basketball shows the away team first
            waitFor(() -> "雄鹿".equals(text(screen, R.id.tv_home_name)));
            // only the live message (msgtype 1) starts the clock's marker beside the match time
            waitFor(() -> screen.findViewById(R.id.img_time_line).getVisibility() == View.VISIBLE);
            assertEquals("05:12", text(screen, R.id.time));
            assertEquals("第三节", text(screen, R.id.match_status));
            // and the live score in that order: 凯尔特人 78 - 81 雄鹿
            assertEquals("81 - 78", text(screen, R.id.tv_score));
        }
    }

    @Test
    public void basketballNotYetStartedAlsoShowsTheAwayTeamFirst() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 2, 990204)) {
            ActivityVideo screen = controller.get();
            waitFor(() -> "上海".equals(text(screen, R.id.tv_home_name)));
            assertEquals("北京", text(screen, R.id.tv_away_name));
        }
    }

    @Test
    public void lineThatFailsTheStreamCheckIsNotPlayed() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get(), 1, 880120)) {
            ActivityVideo screen = controller.get();
            waitFor(() -> (server + "live/880120/2.m3u8").equals(playing(880120)));
            ((ViewGroup) screen.findViewById(R.id.ll_play_lives)).getChildAt(1).performClick();
            waitFor(() -> "当前直播不可用,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(server + "live/880120/2.m3u8", playing(880120));
        }
    }
}
