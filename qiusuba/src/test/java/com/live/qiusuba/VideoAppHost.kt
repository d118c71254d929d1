/*
 * Shared harness for the Robolectric tests: one local server for the whole run, launching that
 * remembers each activity's controller, and a looper-driven wait that the tests use in place of
 * plain sleeps. Screens are read through Compose semantics: nodes lays out each window's Compose
 * root and returns its nodes, and texts, node, click and enterText build on it. Every test's
 * @After calls closeAll, so that no activity, pending frame or FileProvider root is left over for
 * the next test.
 */
package com.live.qiusuba

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.live.stub.video.VideoStubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The video app under Robolectric, started as a phone starts it, against the stub server on 127.0.0.1. */
object VideoAppHost {
    // One server for the whole run: AppServices reads its address (the qiusuba.host property) once.
    val server: VideoStubServer = VideoStubServer.start(0, VideoStubServer.defaultData())
        .also { System.setProperty("qiusuba.host", it.url()) }

    /** Lets the main looper run, 16 ms at a time, until done() holds (at most 30 s). */
    fun waitUntil(what: String, done: () -> Boolean) {
        // A wall-clock deadline; looper time advanced by idling does not count against it.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            // The latest toast goes into the failure message, since many failures show up only as
            // a toast.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}" }
            // Advancing the main looper by a 16 ms frame runs posted work and timers, and the
            // short sleep lets background threads post their results.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /**
     * Every controller that launch creates, kept so that closeAll can tear each one down.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    /**
     * Creates, starts and resumes an activity, as the host does. Like a phone's media framework, Robolectric's
     * MediaPlayer then knows the sounds the app plays (the scanner's beep): a second long, ready at once.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        // Reset on every launch, answering any data source with a default MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().also { launched += it }.get()
    }

    /**
     * Destroys the launched activities and lets their work end, so that no frame stays scheduled for the
     * next test (Compose's main dispatcher would wait for it forever).
     */
    fun closeAll() {
        // Pause, stop and destroy follow the lifecycle order, and clear drops the references.
        launched.forEach { it.pause().stop().destroy() }
        launched.clear()
        // FileProvider keeps each authority's roots, here the external files directory that each test makes anew
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A second of looper time lets the destroyed screens' posted work run out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Launches SplashActivity on the data set json and lets it run until it opens the next screen. */
    fun splashToMain(json: String = VideoStubServer.defaultData()): MainActivity {
        // Loaded before launch, because the splash requests its data as it starts.
        server.load(json)
        val splash = launch(SplashActivity::class.java)
        // Peeks, leaving the intent queued for the next line to take.
        waitUntil("the splash to start the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        // Fails with the started intent when the splash opened another screen.
        check(intent.component?.className == MainActivity::class.java.name) { "started $intent" }
        return launch(MainActivity::class.java, intent)
    }

    /**
     * The screen's semantics nodes (the activity's window, and a dialog's while one shows), after a layout pass:
     * Compose lays out changed content when the view draws, which Robolectric does not do (as the Compose test rule,
     * this lays it out first).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity): List<SemanticsNode> {
        // Depth-first search for the first view that is a Compose root; null when the window has
        // none.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // The activity's window, and a dialog's while one shows
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
            // Lays out what changed since the last frame, as Compose's test rule does (Robolectric draws no frames)
            .flatMap { view -> root(view)?.let { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(false) } ?: emptyList() }
    }

    /** The texts of the screen's composables, those out of view (scrolled away) too unless onScreen. */
    fun texts(activity: Activity, onScreen: Boolean = false): List<String> {
        val view = activity.window.decorView
        return nodes(activity)
            .filter { !onScreen || it.boundsInWindow.let { b -> b.bottom > 0 && b.top < view.height && b.right > 0 && b.left < view.width } }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** The first composable showing text. */
    fun node(activity: Activity, text: String): SemanticsNode =
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Clicks the first composable showing text (or the nearest clickable one around it). */
    fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = node(activity, text)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // The !! fails when neither the node nor any ancestor can be clicked.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call returns the one after
     * it, or null.
     */
    fun startedIntent(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Replaces the text of the screen's (first) text field, as typing does. */
    fun enterText(activity: Activity, text: String) {
        // Goes through the SetText action, so no key events or input method are involved, and the
        // first node that has the action receives the text.
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
