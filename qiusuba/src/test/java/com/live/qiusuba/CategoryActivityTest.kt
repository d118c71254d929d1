/*
 * Robolectric tests that drive the app from the splash screen through the home to the category
 * page, and check its labels, filtering and paging. openMovies is the shared route: it waits for
 * the home cards, can pick a label on the 电影 card, taps 查看全部, and launches the intent that tap
 * recorded as a CategoryActivity. The checks read the list of texts on screen, text colours from
 * the text layouts, and the app's log lines that show which pages were requested.
 */
package com.live.qiusuba

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.live.qiusuba.VideoAppHost.click
import com.live.qiusuba.VideoAppHost.node
import com.live.qiusuba.VideoAppHost.nodes
import com.live.qiusuba.VideoAppHost.splashToMain
import com.live.qiusuba.VideoAppHost.startedIntent
import com.live.qiusuba.VideoAppHost.texts
import com.live.qiusuba.VideoAppHost.waitUntil
import com.live.qiusuba.data.VideoInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import theme.Palette

/**
 * A fixed 360dp by 640dp screen at xxhdpi gives the layout checks the same sizes on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CategoryActivityTest {

    @After
    fun closeAll() = VideoAppHost.closeAll()

    /** From the home's 电影 card (on its label, if given), "查看全部" opens the category page. */
    private fun openMovies(label: String? = null): CategoryActivity {
        val main = splashToMain()
        waitUntil("the home cards") { "热播电影" in texts(main) }
        if (label != null) {
            click(main, label)
            // Waiting for a film to disappear shows that the card has reloaded with the label
            // applied.
            waitUntil("the card's films of $label") { "星际归途" !in texts(main) }
        }
        click(main, "查看全部")
        // The tap only records the intent, so launching it here is what brings the card's label to
        // the category page.
        val category = VideoAppHost.launch(CategoryActivity::class.java, startedIntent(main))
        // Both the labels and the first page must be loaded before any test checks them.
        waitUntil("the labels and the first page") { "科幻" in texts(category) && "夏日来信" in texts(category) }
        return category
    }

    /** The colour of the first text on the screen that reads text. */
    private fun colorOf(category: CategoryActivity, text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the node's layout, which holds the
        // style used to draw the text.
        node(category, text).config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts[0].layoutInput.style.color
    }

    @Test
    fun showsLabelsAndFirstPageAndOpensAVideo() {
        val category = openMovies()
        // The title, the label rows (the films' years and types), the newest films first
        assertTrue(texts(category).containsAll(listOf("电影", "全部", "2024", "2019", "剧情", "科幻", "星际归途", "长河落日", "山海行")))
        click(category, "星际归途")
        // The tap records an intent without opening anything; its target and its parcelable extra
        // show which video would have opened.
        val intent = startedIntent(category)!!
        assertEquals("com.live.qiusuba.VideoPlayActivity", intent.component!!.className)
        assertEquals("1002", intent.getParcelableExtra<VideoInfo>("media")!!.id)
    }

    @Test
    fun labelFromHomeAndChosenLabelFilterTheVideos() {
        // The label chosen on the home's card comes along: only the 2022 films
        val category = openMovies("2022")
        assertFalse("星际归途" in texts(category))
        assertTrue(texts(category).containsAll(listOf("孤岛迷踪", "夏日来信")))

        click(category, "2021")
        waitUntil("the 2021 films") { "追风者" in texts(category) }
        val films = listOf("追风者", "暗流", "北方来客", "铁路少年", "孤岛迷踪", "星际归途")
        // filter keeps the order on screen, so the first four films must appear in that order and
        // the last two not at all.
        assertEquals(films.take(4), texts(category).filter { it in films })
        // Both rows show their choice: 2021 and then 悬疑, in the primary colour; the row's 全部 not
        click(category, "悬疑")
        waitUntil("the 2021 悬疑 film") { "追风者" !in texts(category) }
        assertEquals(listOf("暗流"), texts(category).filter { it in films })
        assertEquals(listOf(Palette.Primary, Palette.Primary), listOf("2021", "悬疑").map { colorOf(category, it) })
        assertFalse(colorOf(category, "全部") == Palette.Primary)
    }

    @Test
    fun reachingTheEndLoadsTheNextPageAndStopsAtTheLast() {
        val category = openMovies()
        assertFalse("月光港湾" in texts(category))
        // 15 films, 12 a page: the end of page 1 loads page 2, the last
        val grid = { nodes(category).first { SemanticsActions.ScrollBy in it.config } }
        // A very large scroll jumps straight to the end, and returning false keeps waitUntil
        // looping until the text check passes.
        val toEnd = { grid().config[SemanticsActions.ScrollBy].action!!(0f, 100_000f); false }
        // Each failed check scrolls again, which is what triggers loading the next page.
        waitUntil("page 2's last film") { "旧城谜案" in texts(category) || toEnd() }
        // At the end of the last page no further page is asked for
        val settled = System.currentTimeMillis() + 1000
        // For one more second the grid is pushed to the end over and over, giving any extra page
        // request the time to happen.
        waitUntil("a second at the end") { System.currentTimeMillis() > settled || toEnd() }
        // Keeps the log lines tagged ACCCCCCC that start with getCategoryMediaList and parses the
        // number after "page:", so a line containing "page:2," yields 2.
        val pages = ShadowLog.getLogsForTag("ACCCCCCC").map { it.msg }.filter { it.startsWith("getCategoryMediaList") }
            .map { it.substringAfter("page:").substringBefore(",").toInt() }
        // Uses max rather than the last value, so repeated requests for the same page still pass.
        assertEquals(2, pages.max())
        // No loading indicator remains once the last page has been reached.
        assertFalse("加载中..." in texts(category))
    }
}
