/*
 * Robolectric tests drive the video screen end to end: each goes from splash to home through
 * VideoAppHost, waits for a title on the home, taps it, and builds VideoPlayActivity from the
 * intent that tap started. VideoStubServer serves the catalogue JSON and the HLS URLs. What plays
 * is read from the ExoPlayer behind the first StyledPlayerView in the window, and its media URI is
 * compared with the server's /hls/<line>/<id>/<episode>.m3u8 form. closeAll runs after every test,
 * and some tests also call it mid-way so they can reopen a title and check what was saved: the
 * chosen line and episode, and the playback position.
 */
package com.live.qiusuba

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.live.qiusuba.VideoAppHost.click
import com.live.qiusuba.VideoAppHost.splashToMain
import com.live.qiusuba.VideoAppHost.startedIntent
import com.live.qiusuba.VideoAppHost.texts
import com.live.qiusuba.VideoAppHost.waitUntil
import com.live.stub.video.VideoStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The fixed 360x640dp xxhdpi qualifiers and native graphics mode give every run the same screen
 * size and rendering for the Compose content that the taps and text lookups read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VideoPlayActivityTest {

    /**
     * Runs after every test, so the next one starts again from the splash with no screen left
     * open.
     */
    @After
    fun closeAll() = VideoAppHost.closeAll()

    /** Opens the video titled title from the home, as a tap on it does. */
    private fun open(title: String, json: String = VideoStubServer.defaultData()): VideoPlayActivity {
        // json is the catalogue served for this launch; a test can pass edited data, as the test
        // with no lines does.
        val main = splashToMain(json)
        // The home fills its list after launch, so the title has to be shown before a click on it
        // can find it.
        waitUntil("$title on the home") { title in texts(main) }
        click(main, title)
        // The !! fails the test if the tap started no activity.
        return VideoAppHost.launch(VideoPlayActivity::class.java, startedIntent(main)!!)
    }

    private fun player(activity: VideoPlayActivity): ExoPlayer {
        // Depth-first search: the view itself if it is a StyledPlayerView, otherwise the first
        // match among a group's children in order, or null if there is none.
        fun find(view: View): StyledPlayerView? = view as? StyledPlayerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Searching from the decor view covers the whole window; the cast fails if the view holds
        // a Player other than an ExoPlayer.
        return find(activity.window.decorView)!!.player as ExoPlayer
    }

    /**
     * Null while no media item is set, so a wait on it keeps polling until a stream is loaded.
     */
    private fun playing(activity: VideoPlayActivity) = player(activity).currentMediaItem?.localConfiguration?.uri?.toString()

    /**
     * For example, line hnm3u8, id 1008 and ep 1 give <server>/hls/hnm3u8/1008/1.m3u8; ep counts
     * from 1 here, while saved positions key episodes from 0.
     */
    private fun stream(line: String, id: Int, ep: Int) = "${VideoAppHost.server.url()}/hls/$line/$id/$ep.m3u8"

    @Test
    fun showsDetailLinesAndGuessesAndPlaysTheFirstLinesEpisode() {
        val play = open("青石巷")
        waitUntil("the detail") { "推荐线路2" in texts(play) }
        assertTrue(texts(play).containsAll(listOf("青石巷", "发布时间·2024", "剧情", "选线路", "推荐线路1", "选集", "第1集", "第5集", "猜你喜欢")))
        // The guesses: the most watched of its class (电视剧)
        waitUntil("the guesses") { "边城往事" in texts(play) }
        // With no saved choice, the first line (hnm3u8) and the first episode play.
        assertEquals(stream("hnm3u8", 1008, 1), playing(play))
        assertTrue(play.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        click(play, "分享")
        val clipboard = play.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("http://www.app-share.example/", clipboard!!.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // The cast button opens the cast screen with the stream
        VideoAppHost.nodes(play).first { "投屏" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The cast tap starts another activity instead of changing the player, so its intent is
        // read from the play screen.
        val cast = startedIntent(play)!!
        assertEquals(ScreenCastActivity::class.java.name, cast.component!!.className)
        assertEquals(stream("hnm3u8", 1008, 1), cast.getStringExtra("mediaUrl"))

        // A guess becomes the screen's video
        click(play, "边城往事")
        // The guess replaces the video inside this same activity, so the player's URI changes to
        // video 1010 in place.
        waitUntil("the guess's stream") { playing(play) == stream("hnm3u8", 1010, 1) }
        assertTrue("发布时间·2023" in texts(play))
    }

    @Test
    fun chosenLineAndEpisodeAreKeptPerVideo() {
        var play = open("青石巷")
        waitUntil("the lines") { "推荐线路2" in texts(play) }
        click(play, "推荐线路2")
        // Switching line keeps episode 1 and changes only the line part of the URL.
        waitUntil("the second line") { playing(play) == stream("bfzym3u8", 1008, 1) }
        click(play, "查看全部选集")
        waitUntil("all episodes") { "第12集" in texts(play) }
        click(play, "第12集")
        waitUntil("the 12th episode") { playing(play) == stream("bfzym3u8", 1008, 12) }

        // Closing and reopening shows that the choice was stored, not only held by the activity.
        VideoAppHost.closeAll()
        play = open("青石巷")
        waitUntil("the kept choice") { playing(play) == stream("bfzym3u8", 1008, 12) }
        // Another video keeps its own (none yet)
        VideoAppHost.closeAll()
        play = open("追光者")
        // Video 1011 still gets the default line and its first episode, so stored choices are
        // keyed per video.
        waitUntil("its first episode") { playing(play) == stream("hnm3u8", 1011, 1) }
    }

    @Test
    fun aVideoWithoutLinesStillShowsItsDetail() {
        // Emptying the lines array in the served JSON makes the detail render with no line
        // buttons.
        val play = open("青石巷", VideoStubServer.defaultData().replace("\"lines\": [\"hnm3u8\", \"bfzym3u8\"]", "\"lines\": []"))
        waitUntil("the detail") { "发布时间·2024" in texts(play) }
        assertTrue("推荐线路1" !in texts(play))
    }

    @Test
    fun savedPositionPastTenSecondsIsResumed() {
        // Positions are kept per video and episode (<id>@<episode index>), in ms
        val prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0)
        // 1008@0 is episode index 0 of video 1008 at 15 s; 1011@0 is 8 s, under the ten-second
        // threshold.
        prefs.edit().putLong("1008@0", 15_000L).putLong("1011@0", 8_000L).commit()
        var play = open("青石巷")
        waitUntil("the resumed position") { player(play).currentPosition >= 15_000L }

        VideoAppHost.closeAll()
        play = open("追光者")
        waitUntil("the stream") { playing(play) == stream("hnm3u8", 1011, 1) }
        // Twenty 16 ms idles move the main looper on about 320 ms, far short of 8 s, so a position
        // at or past 8 000 ms could only come from a seek.
        repeat(20) { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertTrue(player(play).currentPosition < 8_000L)
    }
}
