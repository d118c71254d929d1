/*
 * Three checks in Robolectric: the home's video tab loads its tags from the server at
 * SportsApp.serverUrl() and shows each tag as a WebView page; WebViewActivity's JavaScript bridge
 * picks a photo, uploads it and hands the page its URL; and BottomLangSelectDialog reports a tap
 * and closes. The video tab's page is found by walking the view tree with ViewGroupFinder, and the
 * upload's target host comes from the cos.host system property, which the test clears in a finally
 * block.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.entity.LangSelectModel;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.widget.dialog.BottomLangSelectDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The home's video tab (tags from the stub, a tag's page), an H5 page's photo upload to the stub's COS, and the
 * language dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWebTest {

    @Test
    public void videoTabShowsTheTagsAndATagsPage() throws Exception {
        String server = SportsApp.serverUrl();
        SportsApp.useServer(server);
        // Both video URLs are put in SPUtils before launch, so the video tab reads them when it
        // builds its pages.
        SPUtils.getInstance().put("video_api_url", server);
        SPUtils.getInstance().put("video_site_url", server + "video/");
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            home.findViewById(R.id.tab_video).performClick();
            View indicator = home.findViewById(R.id.magic_indicator);
            // Four titles means the tag list has arrived.
            waitFor(() -> texts(indicator).size() == 4);
            assertEquals(Arrays.asList("推荐", "足球集锦", "篮球集锦", "花絮"), texts(indicator));
            waitFor(() -> page(home) != null);
            // The first tag's page loads the site URL itself, with no tag query.
            assertEquals(server + "video/", shadowOf(page(home)).getLastLoadedUrl());

            SportsApp.withText(indicator, "篮球集锦").performClick();
            // Another tag's page adds that tag's id as the tag query parameter, so only the URL's
            // ending is checked.
            waitFor(() -> shadowOf(page(home)).getLastLoadedUrl().endsWith("?tag=c7d8e9f0a1b24c3d8e5f6a7b8c9d0e12"));
        }
    }

    /** The tag page shown in the video tab. */
    private static WebView page(Activity home) {
        // Walks the tag host's views to find the WebView that is shown now.
        ViewGroupFinder finder = new ViewGroupFinder();
        finder.find(home.findViewById(R.id.tab_host_fragment));
        return finder.shown;
    }

    private static final class ViewGroupFinder {
        WebView shown;

        /**
         * Hidden subtrees are skipped, so pages of other tags are never picked; of the visible
         * WebViews, the last one reached in tree order wins.
         */
        void find(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof WebView) {
                shown = (WebView) view;
            }
            // The instanceof test sits in the loop condition, so a plain View ends the walk with
            // no children visited.
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void uploadEventSendsThePickedPhotoAndTellsThePageItsUrl() throws Exception {
        String server = SportsApp.serverUrl();
        SportsApp.useServer(server);
        // Sends the upload to this server instead of the default host; cleared in the finally
        // block so later tests are not affected.
        System.setProperty("cos.host", server + "cos/");
        // A relative URL, which the activity loads under the server's base URL, as the next check
        // shows.
        Intent intent = new Intent().putExtra("URL", "community/front-info");
        try (ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup()) {
            WebViewActivity activity = controller.get();
            WebView webView = activity.findViewById(R.id.web_view);
            assertEquals(server + "community/front-info", shadowOf(webView).getLastLoadedUrl());
            File photo = new File(activity.getCacheDir(), "goal.png");
            byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            Files.write(photo.toPath(), bytes);

            // the page asks for one photo
            ((WebViewActivity.H5ToNativeInterface) shadowOf(webView).getJavascriptInterface("android")).openSelect(1);
            ShadowActivity shadow = shadowOf(activity);
            waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
            // Answers the picker the activity started with the photo's file URI, as a chooser
            // would.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));

            waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            // The uploaded object gets a name of 32 hex digits plus .png under a fixed folder, and
            // the page is told the URL and the type image/png.
            assertTrue(js, js.matches("javascript:javaCallImgSelect\\('" + server + "cos/api-files-1306281965/news/[0-9a-f]{32}\\.png','image/png'\\)"));
            // Cuts the URL out of the JavaScript call, between the first quote and the quote
            // before the type.
            String url = js.substring(js.indexOf('\'') + 1, js.indexOf("','"));
            try (InputStream in = new URL(url).openStream()) {
                // Reading the URL back returns the same bytes, so the whole file was uploaded.
                assertArrayEquals(bytes, in.readAllBytes());
            }
        } finally {
            System.clearProperty("cos.host");
        }
    }

    @Test
    public void languageDialogReportsTheChosenLanguageAndCloses() throws Exception {
        // A plain Activity is enough to host the dialog.
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            List<LangSelectModel> languages = new ArrayList<>(Arrays.asList(new LangSelectModel(R.mipmap.ic_launcher, "English"),
                    new LangSelectModel(R.mipmap.ic_launcher, "Tiếng Việt")));
            BottomLangSelectDialog dialog = new BottomLangSelectDialog(controller.get(), languages);
            List<String> chosen = new ArrayList<>();
            dialog.setOnSelectListener((pos, model) -> chosen.add(pos + " " + model.name));
            dialog.show();
            RecyclerView rows = dialog.findViewById(R.id.rv_data);
            // The rows are measured and laid out by hand so the RecyclerView creates its children
            // for getChildAt.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 1000);
            // The dialog shows both languages and a cancel row.
            assertEquals(Arrays.asList("English", "Tiếng Việt", "cancel"), texts(dialog.getWindow().getDecorView()));
            rows.getChildAt(1).performClick();
            // The second row reports position 1 with its model, and the dialog then closes itself.
            assertEquals(Arrays.asList("1 Tiếng Việt"), chosen);
            assertFalse(dialog.isShowing());
        }
    }
}
