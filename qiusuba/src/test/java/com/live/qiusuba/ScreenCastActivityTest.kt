/*
 * Drives the cast screen under Robolectric against a receiver running on this machine. Each test
 * opens ScreenCastActivity with a stream URL, waits for the browse to list the TV, taps, then
 * checks both the screen's texts and the URL the receiver reports playing. @After stops the SDK's
 * playback before it closes the activities, so a cast left playing does not carry into the next
 * test. Screens are read through VideoAppHost's helpers, which lay out Compose before every read.
 */
package com.live.qiusuba

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.hpplay.sdk.source.LocalReceiver
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.live.qiusuba.VideoAppHost.click
import com.live.qiusuba.VideoAppHost.launch
import com.live.qiusuba.VideoAppHost.startedIntent
import com.live.qiusuba.VideoAppHost.texts
import com.live.qiusuba.VideoAppHost.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ScreenCastActivityTest {
    private val stream = "${VideoAppHost.server.url()}/hls/hnm3u8/1008/1.m3u8"
    /**
     * The !! fails construction when no receiver answers to that code; tests compare
     * tv.playingUrl() with the URL they cast.
     */
    private val tv = LocalReceiver.byCode("lelink://客厅的电视")!!.receiver

    @After
    fun closeAll() {
        // Stops playback first, so the receiver is idle before the activities are torn down.
        LelinkSourceSDK.getInstance().stopPlay()
        VideoAppHost.closeAll()
    }

    /** The cast screen for url, once its browse has found the TV on this machine. */
    private fun open(url: String): ScreenCastActivity {
        // The URL travels in the mediaUrl extra, the same extra VideoPlayActivityTest checks the
        // cast button fills.
        val cast = launch(ScreenCastActivity::class.java, Intent().putExtra("mediaUrl", url))
        waitUntil("the TV in the list") { "客厅的电视" in texts(cast) }
        return cast
    }

    @Test
    fun theBrowseFindsTheTvAndATapCastsTheVideoToIt() {
        val cast = open(stream)
        assertTrue(texts(cast).containsAll(listOf("选择设备", "扫一扫投屏", "连接", "搜索中...")))
        click(cast, "客厅的电视")
        // Both conditions are needed: the receiver's URL proves the cast, and 断开 proves the row's
        // button has switched from 连接.
        waitUntil("the TV to play the stream") { tv.playingUrl() == stream && "断开" in texts(cast) }
        waitUntil("the browse to end") { "搜索中..." !in texts(cast) }
        // A tap on the connected TV disconnects it
        click(cast, "客厅的电视")
        waitUntil("the TV to stop") { tv.playingUrl() == null && "连接" in texts(cast) }
    }

    @Test
    fun aStreamTheTvCannotFetchShowsTheCastError() {
        val cast = open("http://127.0.0.1:1/none.m3u8")
        click(cast, "客厅的电视")
        // The expected text is built from LocalReceiver.ERROR_PLAY, so the check follows that
        // constant rather than a fixed number.
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "投屏失败[${LocalReceiver.ERROR_PLAY}/-1]" }
        waitUntil("the TV to show unconnected") { "连接" in texts(cast) && "断开" !in texts(cast) }
    }

    @Test
    fun backAsksWhetherToKeepCasting() {
        // Nothing cast: back leaves at once
        val idle = open(stream)
        // With nothing cast no dialog appears, so isFinishing holds right after the dispatch, with
        // no looper idling.
        idle.onBackPressedDispatcher.onBackPressed()
        assertTrue(idle.isFinishing)

        // Casting: back asks whether to keep casting
        val cast = open(stream)
        click(cast, "客厅的电视")
        waitUntil("the TV to play") { "断开" in texts(cast) }
        cast.onBackPressedDispatcher.onBackPressed()
        waitUntil("the exit dialog") { "是否退出当前页并保持投屏" in texts(cast) }
        click(cast, "保持投屏")
        assertTrue(cast.isFinishing)
        // Keeping the cast finishes the screen while the receiver goes on with the same stream.
        assertEquals(stream, tv.playingUrl())
        // Destroys the two earlier screens and idles the looper before the third is opened.
        VideoAppHost.closeAll()

        // 取消投屏 stops the TV too
        val again = open(stream)
        click(again, "客厅的电视")
        waitUntil("the TV to play") { "断开" in texts(again) }
        again.onBackPressedDispatcher.onBackPressed()
        waitUntil("the exit dialog") { "取消投屏" in texts(again) }
        click(again, "取消投屏")
        assertTrue(again.isFinishing)
        waitUntil("the TV to stop") { tv.playingUrl() == null }
    }

    @Test
    fun aScannedCodeAddsItsTv() {
        // Granted up front so that the scanner launched below runs with camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val cast = open(stream)
        // The browse ends before the second receiver starts, so that receiver can only reach the
        // list through the scan.
        waitUntil("the browse to end") { "搜索中..." !in texts(cast) }
        val study = LocalReceiver.start("书房的电视")
        try {
            // A try/finally shuts the second receiver down even when an assertion fails.
            assertFalse("书房的电视" in texts(cast))
            click(cast, "扫一扫投屏")
            val scan = startedIntent(cast)!!
            assertEquals(QRScanActivity::class.java.name, scan.component!!.className)
            // The scanner opens on that intent; its decoder thread hands the scanner view the code it read
            val scanner = launch(QRScanActivity::class.java, scan)
            assertFalse(scanner.isFinishing)
            val view = scanner.findViewById<BarcodeView>(R.id.zxing_barcode_surface)
            val decoded = BarcodeResult(Result(study.qrCode(), null, null, BarcodeFormat.QR_CODE), null)
            // BarcodeView keeps its result handler in a private field, reached here by reflection.
            val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
            // Posting zxing_decode_succeeded with the result to that handler takes the same path
            // as a code the decoder thread read from a frame.
            Message.obtain(handler.get(view) as Handler, R.id.zxing_decode_succeeded, decoded).sendToTarget()
            waitUntil("the scanner to beep and return the code") { scanner.isFinishing }
            // Robolectric delivers no activity results by itself, so the scanner's result code and
            // intent are handed to the cast screen for the intent it started.
            shadowOf(cast).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            waitUntil("the scanned TV to play the stream") { "书房的电视" in texts(cast) && study.playingUrl() == stream }
        } finally {
            study.shutdown()
        }
    }
}
