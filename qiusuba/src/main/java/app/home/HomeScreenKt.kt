/*
 * Builds a Compose home screen of category tabs, where each tab shows a banner and a stack of
 * movie cards, and fills those cards from a paged remote request. HomeScreen builds one HomePage
 * per entry of `categories` from `Global.sharedMedia` once, then shows the page of the selected
 * tab. HomeCard draws each card. It starts from the card's movies or from blank placeholders, and
 * a LaunchedEffect swaps the placeholders for the selected label's results. Those results come
 * from fetchMediaPage, or from loadMovies for "伦理". fetchMediaPage maps the label type 0–4 to one
 * of the s1–s5 parameters, and mapMedia turns each result into a VideoInfo.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import model.CategoryLabelGroup as LabelData
import model.CategoryLabel as LabelItem
import app.home.LabelTabs
import app.remote.AppServices
import dimens.Dimens.horizontalPadding as HorizontalPadding
import analytics.EventTracker.track as reportEvent
import app.ui.SectionHeader
import app.widget.VideoColumn

import com.live.qiusuba.CategoryActivity
import com.live.qiusuba.R
import com.live.qiusuba.data.Global
import com.live.qiusuba.data.VideoInfo
import com.live.qiusuba.data.setLlMovies
import com.live.qiusuba.remote.resp.CardMedia
import com.live.qiusuba.remote.resp.Get020ResponseListNew
import com.live.qiusuba.remote.resp.Media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * HomeScreen indexes `pages` by the tab index CategoryTabs reports into this list, and builds
 * index 0 as the home page, so the order here sets which page each tab shows.
 */
val categories = listOf("首页", "电影", "电视剧", "综艺", "动漫", "伦理")

@SuppressLint("UnrememberedMutableState")
@Composable
fun HomeCard(
    homeCardItem: CardItem,
    scope: CoroutineScope,
    pageSize: Int = 6
) = with(homeCardItem) {
    // isFake is true only when the card asks for placeholders and has no movies. A fakeMovieCount
    // of 6 gives six VideoInfo("") entries.
    var isFake = false
    val fakeList = if (fakeMovieCount > 0 && movies.isEmpty()) {
        isFake = true
        List(fakeMovieCount) { VideoInfo("") }
    } else movies
    // Remembered per card, so that the selected label and its movies stay when HomeCard
    // recomposes.
    val labelTab = remember(homeCardItem) { mutableStateOf(labels) }
    val labelState by labelTab
    // Keyed on homeCardItem, so a different card gets a fresh list. The LaunchedEffect below is
    // keyed on this list object, so it runs again only when the list is recreated.
    val movieStates = remember(homeCardItem) { fakeList.toMutableStateList() }
    val context = LocalContext.current

    // Replace placeholder movies with the ones of the selected label
    LaunchedEffect(movieStates) {
        // `&&` binds tighter than `||`, so the load is skipped when labels are hidden, or when the
        // list holds real movies and is not empty. A placeholder list or an empty list still
        // loads.
        if (!showLabels || !isFake && movieStates.isNotEmpty()) return@LaunchedEffect
        // Uses the label selected at launch. If that index is out of range, nothing is loaded.
        val value = labelState.labels.getOrNull(labelState.selected)?.value ?: return@LaunchedEffect
        // "伦理" cards go through loadMovies, which can fetch several pages. Other cards take page 1
        // only.
        val (list, _) = if ("伦理" == category) {
            loadMovies(category, labelState.type, value, index, pageSize)
        } else {
            fetchMediaPage(category, labelState.type, value, 1)
        }
        // An empty result leaves the placeholders in place. Writing `movies` back onto the card
        // means a later rebuild of fakeList finds real movies and sets isFake to false.
        if (list.isNotEmpty()) {
            movies = mapMedia(category, list.take(pageSize))
            movieStates.clear()
            movieStates.addAll(movies)
        }
    }

    // HomeCardLabelLoader receives movieStates and labelTab, so it can change this card's list and
    // its label selection.
    val onLabelClick: (LabelItem) -> Unit = { item ->
        scope.launch { HomeCardLabelLoader(scope, item, category, index, pageSize, homeCardItem, movieStates, context, labelTab) }
    }

    // The "header" extra is always sent. The tag extras are added only when labels are shown and
    // the selected label has a non-empty value.
    SectionHeader(title, icon, true) {
        reportEvent("分类浏览", "浏览", title)
        val tagType = if (showLabels) labelState.type else null
        val tagValue = if (showLabels) labelState.labels.getOrNull(labelState.selected)?.value else null
        val intent = Intent(context, CategoryActivity::class.java)
        if (tagType != null && tagValue != null && "" != tagValue) {
            intent.putExtra("tag_type", tagType)
            intent.putExtra("tag_value", tagValue)
        }
        intent.putExtra("header", category)
        context.startActivity(intent)
    }

    if (showLabels) {
        Box(modifier = Modifier.padding(start = HorizontalPadding, end = HorizontalPadding)) {
            LabelTabs(labelState, onLabelClick, Color(0x337D58F6), Color(0x6FEBEBEB))
        }
    }

    VideoColumn(movieStates)
}

@Composable
fun HomeScreen() {
    val titles = Global.sharedMedia.poster.map { it.title }
    // Built once, on first composition, from Global.sharedMedia. Later the only change is the "伦理"
    // banner swap in the tab handler.
    val pages = remember {
        mutableStateListOf<HomePage>().apply {
            addAll(categories.map { name ->
                if (name == "首页") {
                    val media = Global.sharedMedia
                    val dy = media.dy
                    val dsj = media.dsj
                    val dm = media.dm
                    val zy = media.zy
                    // Each home card takes the first six items and the first type-1 label group.
                    // Only the card at index 0 can get placeholders, because buildCard gives them
                    // only to index 0.
                    val cards = listOf(
                        buildCard("电影", 0, "热播电影", R.drawable.ic_hot_dy, dy.take(6), media.dyLabels.HomeTitleLabel(), true),
                        buildCard("电视剧", 1, "热播新剧", R.drawable.ic_hot_dsj, dsj.take(6), media.dsjLabels.HomeTitleLabel(), true),
                        buildCard("动漫", 2, "热播动漫", R.drawable.ic_hot_dm, dm.take(6), media.dmLabels.HomeTitleLabel(), true),
                        buildCard("综艺", 3, "热播综艺", R.drawable.ic_hot_zy, zy.take(6), media.zyLabels.HomeTitleLabel(), true),
                    )
                    HomePage(categories[0], media.poster, cards)
                } else if (name == "伦理") {
                    // The "伦理" page starts with three blank banners, which are replaced when its
                    // tab is selected and `ll` is not empty.
                    val placeholders = List(3) { VideoInfo("") }
                    // One card per label group, with the leading "全部" label removed. Cards after
                    // the first start with no movies, but HomeCard still loads them because their
                    // list is empty.
                    val cards = Global.sharedMedia.llLabels.mapIndexed { i, label ->
                        buildCard("伦理", i, label.name, R.drawable.ic_hot_dy, emptyList(), label, true, true)
                    }
                    HomePage(name, placeholders, cards)
                } else {
                    categoryCards(name, listOf(CardMedia(emptyList(), name)))
                }
            })
        }
    }
    // Read on each composition and captured by the tab click handler below.
    val ll = Global.sharedMedia.ll
    val selectedTabIndex = remember { mutableStateOf(0) }
    val scroll = rememberScrollState()
    val scope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.background),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.statusBarsPadding()) {
                HomeSearchBar(hints = titles)
                CategoryTabs(categories) { index, _ ->
                    selectedTabIndex.value = index
                    val name = categories[index]
                    reportEvent("主页切换", "视频分类", name)
                    // scrollTo suspends, so the scroll reset and the banner swap run in a
                    // coroutine. Replacing an element of the state list recomposes the page.
                    scope.launch {
                        scroll.scrollTo(0)
                        if (name == "伦理" && ll.isNotEmpty()) {
                            val page = pages[index]
                            pages[index] = HomePage(page.name, ll.toList(), page.cards)
                        }
                    }
                }
            }
        }
        Column(modifier = Modifier.verticalScroll(scroll)) {
            // Reads both state holders, so a tab change or a page replacement recomposes this
            // column.
            val page = pages[selectedTabIndex.value]
            Banner(page.banners, title = page.name)
            page.cards.forEach { HomeCard(homeCardItem = it, scope = scope) }
        }
    }
}

// First label group of type 1, or an empty one
fun List<LabelData>.HomeTitleLabel(): LabelData =
    firstOrNull { it.type == 1 }?.copy() ?: LabelData(emptyList(), "", 1, 0)

// Fetches pages until enough movies are collected for the card or no more results come back
suspend fun loadMovies(
    category: String, searchCate: Int, url: String,
    indexInList: Int, pageSize: Int
): Pair<List<Media>, String?> {
    // `result` only decides when the loop stops. The value returned is the list from the last
    // setLlMovies call, and the message is from the last request.
    var hasMore = true
    val current = mutableListOf<Media>()
    val result = mutableListOf<Media>()
    var curPage = 1
    var msgMkp: String? = null
    var listMkp: Pair<Boolean, List<Media>> = false to emptyList()

    // Each non-empty page is appended to `current`, and setLlMovies is given the whole of
    // `current`. The loop stops once the accepted items reach pageSize or a page comes back empty.
    // If setLlMovies keeps returning false, fetching continues until an empty page.
    while (result.size < pageSize && hasMore) {
        val (list, msg) = fetchMediaPage(category, searchCate, url, curPage)
        msgMkp = msg
        if (list.isNotEmpty()) {
            current.addAll(list)
            listMkp = setLlMovies(indexInList, current, pageSize)
            if (listMkp.first) result.addAll(listMkp.second)
            curPage++
        } else hasMore = false
    }

    // If the last call was not accepted but something was fetched, setLlMovies runs once more with
    // the extra flag, and its list is the one returned. If the first page is empty, the function
    // returns an empty list.
    if (!listMkp.first && current.isNotEmpty()) {
        listMkp = setLlMovies(indexInList, current, pageSize, true)
    }

    return listMkp.second to msgMkp
}

fun buildCard(
    category: String,
    index: Int,
    title: String,
    cover: Int,
    movieData: List<VideoInfo> = emptyList(),
    labelData: LabelData = LabelData(emptyList(), "", 0, 0),
    showLabels: Boolean = false,
    removeAllLabel: Boolean = false
): CardItem {
    var lbls = labelData.labels
    // Drops a leading "全部" label and renumbers the rest. For example, [全部, A, B] becomes [A index
    // 0, B index 1].
    if (removeAllLabel && lbls.isNotEmpty() && lbls[0].label == "全部") {
        lbls = lbls.subList(1, lbls.size).mapIndexed { i, item -> item.copy(index = i) }
    }
    // Every card starts with its first label selected.
    val newLabelData = labelData.copy(labels = lbls, selected = 0)
    // Only a card at index 0 with no movies gets six placeholders.
    val fakeMovieCount = if (index == 0 && movieData.isEmpty()) 6 else 0
    // "伦理" cards are numbered from 1, so the first label card gets index 1, which later reaches
    // loadMovies as indexInList.
    val cardIndex = if ("伦理" == category) index + 1 else index
    return CardItem(title, category, cover, movieData, fakeMovieCount, newLabelData, showLabels, cardIndex)
}

fun categoryCards(
    category: String,
    list: List<CardMedia>
): HomePage {
    val movies: List<VideoInfo>
    val cover: Int
    // Picks the page's banner movies and the card cover by category. Any other name falls back to
    // the `dy` list and its cover.
    when (category) {
        "电影" -> {
            movies = Global.sharedMedia.dy
            cover = R.drawable.ic_hot_dy
        }
        "电视剧" -> {
            movies = Global.sharedMedia.dsj
            cover = R.drawable.ic_hot_dsj
        }
        "综艺" -> {
            movies = Global.sharedMedia.zy
            cover = R.drawable.ic_hot_zy
        }
        "动漫" -> {
            movies = Global.sharedMedia.dm
            cover = R.drawable.ic_hot_dm
        }
        else -> {
            movies = Global.sharedMedia.dy
            cover = R.drawable.ic_hot_dy
        }
    }
    // One card per CardMedia, titled with its name. Labels are hidden because buildCard's defaults
    // apply.
    val cards = list.mapIndexed { i, media ->
        buildCard(category, i, media.name, cover, mapMedia(category, media.list))
    }
    return HomePage(category, movies, cards)
}

fun List<Get020ResponseListNew>.findTagMedia(tag: String): ArrayList<VideoInfo> {
    // The last entry with a matching TagName wins. A missing tag or a null List_new gives an empty
    // list, and the tag is passed as the category for mapping.
    return lastOrNull { li -> li.TagName == tag }?.List_new?.let {
        mapMedia(tag, it)
    } ?: ArrayList()
}

suspend fun fetchMediaPage(
    category: String,
    searchCate: Int,
    url: String,
    page: Int,
): Pair<List<Media>, String?> {
    // searchCate chooses which of s1–s5 carries `url`. Any value outside 0–4 uses s1, and a
    // category missing from the dictionary sends an empty type.
    val mkp = when (searchCate) {
        0 -> AppServices.request(
            type = Global.categoryCodeDict[category] ?: "",
            pg = page,
            s1 = url,
        )
        1 -> AppServices.request(
            type = Global.categoryCodeDict[category] ?: "",
            pg = page,
            s2 = url,
        )
        2 -> AppServices.request(
            type = Global.categoryCodeDict[category] ?: "",
            pg = page,
            s3 = url,
        )
        3 -> AppServices.request(
            type = Global.categoryCodeDict[category] ?: "",
            pg = page,
            s4 = url,
        )
        4 -> AppServices.request(
            type = Global.categoryCodeDict[category] ?: "",
            pg = page,
            s5 = url,
        )
        else -> AppServices.request(
            type = Global.categoryCodeDict[category] ?: "",
            pg = page,
            s1 = url,
        )
    }
    // A failed request gives an empty list, but its message is still returned.
    val list = if (mkp.isSuccess) mkp.data.list else emptyList()
    return list to mkp.msg
}

fun mapMedia(category: String, list: List<Media>?): ArrayList<VideoInfo> {
    val toVideo = { media: Media -> media.toVideoInfo(category) }
    val result = ArrayList<VideoInfo>()
    // A null list gives an empty ArrayList, and each call returns a new ArrayList.
    if (list != null) {
        result.addAll(list.map(toVideo))
    }
    return result
}
