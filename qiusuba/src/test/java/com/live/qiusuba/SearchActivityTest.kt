/*
 * Checks the search screen end to end. openSearch goes from the splash to the home to search and
 * checks that the home passes its posters' titles in searchLabels. The search helper types a
 * query, taps 搜索 and waits for a result with no loading text left. History is read straight from
 * the search_history preference, so each test checks both what is shown and what is stored.
 * Expected titles are taken from Global.sharedMedia rather than written out.
 */
package com.live.qiusuba

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.live.qiusuba.VideoAppHost.click
import com.live.qiusuba.VideoAppHost.enterText
import com.live.qiusuba.VideoAppHost.nodes
import com.live.qiusuba.VideoAppHost.startedIntent
import com.live.qiusuba.VideoAppHost.texts
import com.live.qiusuba.VideoAppHost.waitUntil
import com.live.qiusuba.data.Global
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
import org.robolectric.shadows.ShadowLooper
import util.Preference
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SearchActivityTest {

    @After
    fun closeAll() = VideoAppHost.closeAll()

    /** From the splash to the home, whose search bar opens the search with the posters' titles. */
    private fun openSearch(): SearchActivity {
        val main = VideoAppHost.splashToMain()
        // The home's search bar shows the first poster's title, so tapping that text is what opens
        // search.
        val firstPoster = Global.sharedMedia.poster.first().title
        waitUntil("the home's search bar") { firstPoster in texts(main) }
        click(main, firstPoster)
        val intent = startedIntent(main)!!
        // The labels must arrive in the posters' own order.
        assertEquals(Global.sharedMedia.poster.map { it.title }, intent.getStringArrayExtra("searchLabels")!!.toList())
        return VideoAppHost.launch(SearchActivity::class.java, intent)
    }

    private fun search(activity: SearchActivity, text: String, shows: String) {
        enterText(activity, text)
        click(activity, "搜索")
        // Waiting only for shows could pass while 加载中... is still up, so both are required.
        waitUntil("the results of $text") { shows in texts(activity) && "加载中..." !in texts(activity) }
    }

    /**
     * Reads the stored list directly, with an empty list as the default when nothing is stored.
     */
    private fun history(activity: SearchActivity) = Preference(activity, "search_history", emptyList<String>()).get()

    @Test
    fun searchShowsMatchingVideosAndRecordsTheQuery() {
        val search = openSearch()
        assertTrue(texts(search).containsAll(listOf("热门搜索", "边城往事", "电视剧榜")))
        search(search, "少年", "铁路少年")
        // The server's matches, newest first; the suggestions and hot lists give way to them
        assertEquals(listOf("星河少年", "铁路少年", "飞驰少年"), texts(search).filter { it.endsWith("少年") }.distinct())
        assertFalse("边城往事" in texts(search))
        // The query is stored once, exactly as typed.
        assertEquals(listOf("少年"), history(search))

        click(search, "立即播放")
        val play = startedIntent(search)!!
        assertEquals("com.live.qiusuba.VideoPlayActivity", play.component!!.className)
        // The typed getParcelableExtra overload is deprecated on newer APIs but still returns the
        // VideoInfo here.
        @Suppress("DEPRECATION")
        assertEquals("星河少年", play.getParcelableExtra<VideoInfo>("media")!!.title)

        // Back: the history again, with the query
        search.onBackPressedDispatcher.onBackPressed()
        // 立即播放 belongs only to results, so its absence marks them gone.
        waitUntil("the history") { "立即播放" !in texts(search) }
        assertTrue(texts(search).containsAll(listOf("少年", "热门搜索")))
    }

    @Test
    fun emptyQuerySearchesNothing() {
        val search = openSearch()
        click(search, "搜索")
        // No waitUntil here, because nothing should change: the looper runs a fixed second so that
        // any search the tap started would have time to show.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), history(search))
        assertTrue("热门搜索" in texts(search))

        // Emptying the field after a search shows the history; searching it then changes nothing
        search(search, "少年", "铁路少年")
        enterText(search, "")
        waitUntil("the history") { "铁路少年" !in texts(search) }
        click(search, "搜索")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(texts(search).containsAll(listOf("少年", "热门搜索")))
        assertFalse("铁路少年" in texts(search))
        // Searching the empty field records nothing, so the history keeps its one entry.
        assertEquals(listOf("少年"), history(search))
    }

    @Test
    fun historyShowsTwoExpandsAndDeletes() {
        val search = openSearch()
        // Three searches leave the history newest first: 家, 星, 少年.
        search(search, "少年", "铁路少年")
        search(search, "星", "星际归途")
        search(search, "家", "回家的路")
        search.onBackPressedDispatcher.onBackPressed()
        // The newest two, then all
        waitUntil("the history") { "全部搜索记录" in texts(search) }
        assertTrue(texts(search).containsAll(listOf("家", "星")))
        // With three entries only the newest two show, so the oldest, 少年, stays hidden until
        // 全部搜索记录 is tapped.
        assertFalse("少年" in texts(search))
        click(search, "全部搜索记录")
        waitUntil("all the history") { "收起" in texts(search) }
        assertTrue(texts(search).containsAll(listOf("家", "星", "少年")))

        // Every row has an identical delete icon, so the icon is found by its position next to the
        // entry and clicked through its OnClick action.
        deleteButtonOf(search, "星").config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the entry gone") { "星" !in texts(search) }
        // Deleting keeps the rest in order: 家, then 少年.
        assertEquals(listOf("家", "少年"), history(search))
    }

    /** The delete icon in the row of the history entry text. */
    private fun deleteButtonOf(activity: SearchActivity, text: String): SemanticsNode {
        val all = nodes(activity)
        // The entry is the first node whose text equals text exactly; a longer title that contains
        // it does not match.
        val entry = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Among icons described with 删除, the one whose vertical centre is nearest the entry's
        // wins, e.g. an icon at y 410 beats one at 520 for an entry at 402; minBy throws when
        // there is no icon.
        var node: SemanticsNode? = all.filter { "删除" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .minBy { abs(it.boundsInWindow.center.y - entry.boundsInWindow.center.y) }
        // The icon may carry no click action itself, so the walk climbs to the first ancestor that
        // has one; !! fails if none does.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node!!
    }

    @Test
    fun hotRankTabShowsItsListInOrder() {
        val search = openSearch()
        val films = Global.sharedMedia.dy.map { it.title }
        // Not every film shows before the tab is chosen, so the later containsAll proves that the
        // tap changed the list.
        assertFalse(texts(search).containsAll(films))
        click(search, "电影榜")
        waitUntil("the 电影榜 list") { texts(search).containsAll(films) }
        // After the tabs: the films in the list's order; the first three ranks have medals, no numbers
        val lists = texts(search).dropWhile { it != "动漫榜" }
        assertEquals(films, lists.filter { it in films })
        // Rank 4 is drawn as a number while rank 1 is not, which needs at least four films in dy.
        assertTrue("4" in lists)
        assertFalse("1" in lists)
    }
}
