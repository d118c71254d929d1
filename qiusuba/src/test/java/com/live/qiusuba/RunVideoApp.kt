/*
 * Runs as a JUnit test only to get the Robolectric setup; it has no assertions and simply prints
 * and saves what the home shows after start-up.
 */
package com.live.qiusuba

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the video app (README: not a test, surefire runs it only when named with -Dtest): the stub server,
 * SplashActivity as the host launches it, then the home; prints the text on screen, writes target/video-app.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class RunVideoApp {
    @Test
    fun run() {
        println("stub server: ${VideoAppHost.server.url()}")
        val main = VideoAppHost.splashToMain()
        VideoAppHost.waitUntil("the home cards") { "热播电影" in VideoAppHost.texts(main) }
        // A fixed two-second wait gives the images time to load, since no text marks their
        // arrival.
        val settle = System.currentTimeMillis() + 2000
        VideoAppHost.waitUntil("the images") { System.currentTimeMillis() > settle }
        println("on screen: " + VideoAppHost.texts(main, onScreen = true).joinToString(" | "))
        val root = main.window.decorView
        // The bitmap takes the decor view's laid-out size; at xxhdpi each dp is 3 pixels, so the
        // 360dp width becomes 1080 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot be opened.
        FileOutputStream("target/video-app.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/video-app.png ${root.width}x${root.height}")
        // Closed by hand here, because this class has no @After.
        VideoAppHost.closeAll()
    }
}
