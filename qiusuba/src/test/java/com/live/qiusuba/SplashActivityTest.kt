/*
 * Tests the splash screen's startup paths against the local server: a normal start reaching the
 * home cards, an error answer for one category, and a higher app version that shows the update
 * screen instead of moving on. data() edits the default server JSON so that each test changes one
 * field, and server.load swaps it in before the splash launches. The APK download is followed
 * through FileDownloadViewModel's Compose state and the intent the splash starts for the
 * installer.
 */
package com.live.qiusuba

import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import java.io.File
import com.google.gson.JsonParser
import com.live.qiusuba.VideoAppHost.click
import com.live.qiusuba.VideoAppHost.splashToMain
import com.live.qiusuba.VideoAppHost.startedIntent
import com.live.qiusuba.VideoAppHost.texts
import com.live.qiusuba.VideoAppHost.waitUntil
import com.live.qiusuba.data.Global
import com.live.stub.video.VideoStubServer
import filedownload.viewmodel.FileDownloadViewModel
import filedownload.viewmodel.FileDownloadViewModel.DownloadState
import model.CategoryLabelGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SplashActivityTest {

    @After
    fun closeAll() = VideoAppHost.closeAll()

    /**
     * Parses the default data, lets change edit the tree in place, and serialises the edited
     * object; whatever change returns is ignored.
     */
    private fun data(change: (com.google.gson.JsonObject) -> Unit) =
        JsonParser.parseString(VideoStubServer.defaultData()).asJsonObject.also(change).toString()

    @Test
    fun startsFromSplashToHomeCards() {
        val main = splashToMain()
        // On screen: the banner's posters (reqType 006), then the 电影 card with the newest films (020)
        // under its year labels
        waitUntil("the home cards") { "星际归途" in texts(main, onScreen = true) }
        assertTrue(texts(main, onScreen = true).containsAll(listOf("首页", "伦理", "边城往事", "热播电影", "全部", "2024", "长河落日")))

        // A label shows its films (the server's filter) and "more" opens the category on it
        click(main, "2022")
        // 星际归途 leaving proves the 2022 filter applied, since it is not a 2022 film in the data.
        waitUntil("the 2022 films") { "星际归途" !in texts(main) }
        assertTrue(texts(main).containsAll(listOf("孤岛迷踪", "夏日来信")))
        // The card keeps its label when the home comes back from another tab
        click(main, "电影")
        // 孤岛迷踪 leaving proves the tab really changed before the home comes back.
        waitUntil("the 电影 tab") { "孤岛迷踪" !in texts(main) }
        click(main, "首页")
        waitUntil("the home again") { "孤岛迷踪" in texts(main) }
        click(main, "查看全部")
        val intent = startedIntent(main)!!
        assertEquals("com.live.qiusuba.CategoryActivity", intent.component!!.className)
        assertEquals("电影", intent.getStringExtra("header"))
        // A default of -1 makes a missing tag_type extra fail instead of passing by chance.
        assertEquals(1, intent.getIntExtra("tag_type", -1))
        assertEquals("2022", intent.getStringExtra("tag_value"))
    }

    @Test
    fun errorAnswerShowsItsMessageAndKeepsSharedMedia() {
        // A list instance of its own, so assertSame can tell that it was never replaced.
        val before = listOf(CategoryLabelGroup(emptyList(), "before", 1, 0))
        Global.sharedMedia.llLabels = before
        // No 伦理 category on the server: its labels come back with code 1
        splashToMain(data { it.getAsJsonArray("categories").remove(4) })
        assertEquals("分类不存在", ShadowToast.getTextOfLatestToast())
        // The failed request leaves llLabels as it was, while dyLabels, whose request succeeded,
        // is still replaced.
        assertSame(before, Global.sharedMedia.llLabels)
        assertEquals(listOf("年份", "类型"), Global.sharedMedia.dyLabels.map { it.name })
    }

    @Test
    fun higherServerVersionShowsUpdateScreen() {
        // The same version (4) goes on to MainActivity: startsFromSplashToHomeCards
        VideoAppHost.server.load(data { it.getAsJsonObject("app").addProperty("version", 5) })
        val splash = VideoAppHost.launch(SplashActivity::class.java)
        waitUntil("the update screen") { "立即更新火影APP" in texts(splash) }
        // No next activity was started, so the splash remains the only screen.
        assertNull(startedIntent(splash))
        assertFalse(splash.isFinishing)

        // The prompt downloads the APK (8192 bytes on the stub server) with its progress, then hands it to the installer
        val download = ViewModelProvider(splash)[FileDownloadViewModel::class.java]
        val progress = mutableListOf<Int>()
        // Records each Progress written to uiState in write order; the list is synchronized
        // because writes may come from a background thread.
        val observer = Snapshot.registerGlobalWriteObserver {
            // Other states fail the as? cast and are skipped.
            if (it === download.uiState) (download.uiState.value as? DownloadState.Progress)?.let { p -> synchronized(progress) { progress += p.progress } }
        }
        click(splash, "立即更新火影APP")
        waitUntil("the download") { "下载成功" in texts(splash) }
        observer.dispose()
        // Only the first and last values are compared, 0 then 100, because the number of steps
        // between depends on how the file arrives.
        assertEquals(listOf(0, 100), synchronized(progress) { listOf(progress.first(), progress.last()) })
        assertTrue("去安装" in texts(splash))
        val install = startedIntent(splash)!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The content URI names tmp_hy.apk through the file provider's authority and its download
        // path, the same file whose size is checked next.
        assertEquals("content://com.live.qiusuba.file_provider/download/tmp_hy.apk", install.data.toString())
        assertEquals(8192L, File(splash.getExternalFilesDir(null), "tmp_hy.apk").length())
    }

    @Test
    fun failedDownloadShowsFailureAndRetryDownloadsAgain() {
        // No APK on the server: its JSON answer fails the download
        VideoAppHost.server.load(data { it.getAsJsonObject("app").run { addProperty("version", 5); addProperty("apkSize", 0) } })
        val splash = VideoAppHost.launch(SplashActivity::class.java)
        waitUntil("the update screen") { "立即更新火影APP" in texts(splash) }
        click(splash, "立即更新火影APP")
        waitUntil("the failure") { "网络异常下载失败" in texts(splash) }
        assertNull(startedIntent(splash))
        // Restoring the default apkSize before 重试 makes the retry succeed, which proves that it
        // sends a new request.
        VideoAppHost.server.load(data { it.getAsJsonObject("app").addProperty("version", 5) })
        click(splash, "重试")
        waitUntil("the download") { "下载成功" in texts(splash) }
        assertEquals(Intent.ACTION_VIEW, startedIntent(splash)!!.action)
    }
}
