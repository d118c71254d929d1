/*
 * Boots the app under Robolectric against the stub API server, waits until the home list has rows,
 * prints every text on the home window and saves a PNG drawing of it. The server URL goes to
 * SportsApp and to the two video keys in SPUtils before the launch, so it is in place from the
 * first screen on. A 360x640dp screen at xxhdpi (three pixels per dp) gives a 1080x1920 image.
 */
package com.live.shuoqiudi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the sports app (README): the stub API server, then the app as the host starts it; prints the text on
 * the screen and writes target/sports-app.png. Run with -Dtest=SportsAppRun (not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SportsAppRun {

    @Test
    public void run() throws Exception {
        String server = SportsApp.serverUrl();
        System.out.println("stub API server: " + server);
        SportsApp.useServer(server);
        // Both video URLs point at the same stub server, the site one under its "video/" path.
        SPUtils.getInstance().put("video_api_url", server);
        SPUtils.getInstance().put("video_site_url", server + "video/");
        // The try closes the controller, and with it the activity, even if drawing or writing
        // fails.
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            SportsApp.waitFor(() -> SportsApp.rowsShown(home));
            // Runs one more second of main-looper work after the rows appear, so that posted
            // layout and drawing steps have run before the screen is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View root = home.getWindow().getDecorView();
            System.out.println("screen of " + home.getClass().getSimpleName() + ": " + SportsApp.texts(root));
            // Sized to the laid-out decor view; ARGB_8888 takes four bytes a pixel, about 8.3 MB
            // for 1080x1920.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if no
            // target directory exists there.
            try (FileOutputStream out = new FileOutputStream("target/sports-app.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/sports-app.png " + root.getWidth() + "x" + root.getHeight());
        }
    }
}
