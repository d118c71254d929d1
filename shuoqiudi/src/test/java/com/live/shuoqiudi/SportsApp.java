/*
 * Robolectric helpers for launching the app and reading its screen. serverUrl starts one HTTP
 * server for the whole run, useServer sends its addresses to SPUtils and ApiLoader, and launch
 * resets PIPManager before building the manifest's launcher activity. waitFor pumps the main
 * looper, tap sends a down/up pair, and the remaining helpers walk the view tree for what is
 * shown. useServer reads the started server for its WebSocket address, so it belongs after
 * serverUrl.
 */
package com.live.shuoqiudi;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.stub.sports.SportsStubServer;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the sports app as a phone does, against the stub API server: the server (once per run), the server
 * settings the app reads, then the launcher activity of the manifest.
 */
public final class SportsApp {
    /**
     * Null until the first serverUrl call; it is static and never stopped here, so every test in
     * the run shares it.
     */
    private static HttpServer server;

    /** The stub server's address, e.g. http://127.0.0.1:40123/ */
    public static synchronized String serverUrl() throws Exception {
        // The check runs inside the synchronized method, so concurrent first calls start only one
        // server.
        if (server == null) {
            server = SportsStubServer.start(0);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app at the server, path included (ApiLoader keeps the address it read: it is told too). */
    public static void useServer(String httpUrl) {
        String wsUrl = server != null ? SportsStubServer.wsUrl(server) : httpUrl.replace("http://", "ws://");
        SPUtils.getInstance().put("server_http_url", httpUrl);
        SPUtils.getInstance().put("server_ws_url", wsUrl);
        ApiLoader.changeServerUrl(httpUrl, wsUrl);
    }

    /**
     * The launcher activity, created, started and resumed. Like a phone's media framework, Robolectric's MediaPlayer
     * then plays the streams the app plays: live streams, an hour long, ready at once.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws Exception {
        // The same info applies to every data source, whatever its path.
        ShadowMediaPlayer.setMediaInfoProvider(stream -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // a new process: no floating window manager made with an earlier test's application (and window manager)
        Field pip = PIPManager.class.getDeclaredField("instance");
        pip.setAccessible(true);
        pip.set(null, null);
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.live.shuoqiudi");
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in that order.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Runs the main looper (requests answer on other threads) until the condition holds, 20 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses real time, because responses come from real background threads.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs the main-looper tasks due within 100 ms of looper time, then sleeps
            // 10 ms of real time so background threads can post their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** A finger's tap at (x, y) of the view: down, then up. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and event time, so the gesture lasts zero time and reads
        // as a tap rather than a long press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    /** The league list the home shows: the football page's current ViewPager page (laid out at its place). */
    public static View shownList(Activity home) {
        // A missing home_container throws; a missing view_page reaches shownPage as null and
        // yields null.
        return shownPage(home.findViewById(R.id.home_container).findViewById(R.id.view_page));
    }

    /** The ViewPager's current page (laid out at its place). */
    public static View shownPage(ViewPager pages) {
        for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
            // A ViewPager places each page at its index times its width, so page 2 of a 1080 px
            // pager sits at 2160; before layout the width and lefts are 0, so the first child
            // matches.
            if (pages.getChildAt(i).getLeft() == pages.getCurrentItem() * pages.getWidth()) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    /** The first TextView under the view that shows the text. */
    public static View withText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first with children in order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the shown league list has rows. */
    public static boolean rowsShown(Activity home) {
        View list = shownList(home);
        // Throws if the shown page has no recycler_view, because findViewById then returns null.
        return list != null && ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() > 0;
    }

    /** The texts of the shown TextViews under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so neither it nor its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped; TextView subclasses such as Button are collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private SportsApp() {
    }
}
