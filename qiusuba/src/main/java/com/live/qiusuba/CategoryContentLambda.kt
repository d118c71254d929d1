/*
 * Builds a category browsing screen in Compose, holding its label groups, videos, selected label,
 * filter info, page, loading flag and more flag as remembered state. Labels load once and videos
 * reload each time the page number changes. A derived value from the grid's scroll state is
 * handed, with the page and both flags, to a watcher that restarts on every page change. The
 * companion's suspend loaders fetch one page from AppServices, replace the list on page 1 and
 * append on later pages, and set isLoading around each call.
 */
package com.live.qiusuba

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.home.mapMedia
import app.remote.AppServices
import com.live.qiusuba.data.Global
import com.live.qiusuba.data.VideoInfo
import com.live.qiusuba.remote.resp.MediaSearchResp
import components.CategoryTitleBar
import dimens.Dimens
import model.CategoryInfo
import model.CategoryLabelGroup
import util.Toasts

/**
 * The page flag and year/area go only to the label loader. categoryCode picks the starting label
 * and titles the bar.
 */
class CategoryContentLambda(
    val isClassicCategoryPage:Boolean,
    val activity: CategoryActivity,
    val media_year: Int?,
    val media_area: String?,

    val categoryCode: String,

    ) {
    @Composable
    operator fun invoke(
    ) {
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {

            // The label groups (their rows head the grid); otherList holds the videos
            val videoList = remember { mutableStateListOf<CategoryLabelGroup>() }
            val otherList = remember { mutableStateListOf<VideoInfo>() }

            // The label comes from Global.categoryCodeDict, or "" when the code has no entry, and
            // remember runs this lookup only once per composition.
            val selectLabel = remember {
                val label = Global.categoryCodeDict[categoryCode]
                val selLabel = label?: ""
                mutableStateOf(selLabel)
            }
            val info = remember { mutableStateOf(CategoryInfo()) }
            val page = remember { mutableStateOf(0) }
            val isLoading = remember { mutableStateOf(false) }
            val hasMore = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()

            // The click handler gets the same state holders as the loaders, so whatever it changes
            // is seen by them and by the grid.
            val onLabelClick = TabChangeLambda(
                videoList,
                scope,
                info,
                hasMore,
                page,
                activity,
                otherList,
                isLoading,
                selectLabel
            )

            // Keyed on Unit, so the labels load once when this composable enters composition and
            // are not reloaded on recomposition.
            LaunchedEffect(Unit) {
                CategoryLabelsLoader(
                    isClassicCategoryPage,
                    activity,
                    media_year,
                    media_area,
                    videoList,
                    isLoading,
                    selectLabel,
                    info,
                    page
                ).load()
            }

            // Keyed on page.value, so each page change cancels any unfinished load and starts a
            // new one for the new page.
            LaunchedEffect(page.value) {
                CategoryVideoLoader(
                    isClassicCategoryPage,
                    activity,
                    otherList,
                    isLoading,
                    selectLabel,
                    page,
                    info,
                    hasMore
                ).load()
            }

            val gridState = rememberLazyGridState()
            // Tells whether the grid has scrolled far enough to load the next page
            val shouldLoadMore = remember { derivedStateOf(IsLastPageLambda(gridState, videoList)) }

            // Also keyed on page.value, so the watcher starts again with the latest page after
            // each change.
            LaunchedEffect(page.value) {
                CategoryReachedEndWatcher(page, shouldLoadMore, hasMore, isLoading).watch()
            }

            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            val horizontalPadding = Dimens.horizontalPadding
            // The 16dp matches the two 8dp gaps between three columns. For a 360dp screen with
            // 16dp padding, (360 − 32 − 16) / 3 = 104dp per cell.
            val spacing = 16.dp
            // Width of one cell in a three-column grid
            val cellWidth = (screenWidth - horizontalPadding * 2 - spacing) / 3f

            CategoryTitleBar(categoryCode, Modifier.fillMaxWidth())

            // Labels and videos share one three-column grid. The cell width is passed as a plain
            // dp float.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Dimens.verticalPadding),
                state = gridState,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = VideoGridBuilderLambda(videoList, otherList, onLabelClick, cellWidth.value, isLoading)
            )
        }
    }

    companion object {

        @JvmStatic
        fun pageValue(page: State<Int>): Int = page.value

        /**
         * Requests the selected label's page using the year, language, sub, area and class filters
         * from info. On error it only clears isLoading and shows the message; on success it maps
         * and appends the items.
         */
        suspend fun loadCategoryMedia(
            activity: CategoryActivity,
            videoList: SnapshotStateList<VideoInfo>,
            isLoading: MutableState<Boolean>,
            selectLabel: MutableState<String>,
            page: MutableState<Int>,
            info: MutableState<CategoryInfo>,
            hasMore: MutableState<Boolean>,

            ) {
            isLoading.value = true
            val resp: MediaSearchResp = AppServices.service!!.getCategoryMediaList(
                selectLabel.value,
                page.value,
                info.value.media_year,
                info.value.audio_lang,
                info.value.media_sub,
                info.value.media_area,
                info.value.media_class,
            )
            if (resp.isError) {
                isLoading.value = false
                Toasts.show(activity, resp.msg)
            } else {
                // Page 1 replaces the old results. Any later page is appended after what is
                // already shown.
                if (page.value == 1) videoList.clear() // 当前页是1才清空

                // Each returned item is mapped to a VideoInfo, so the list holds only mapped
                // items.
                val medias = mapMedia(
                    "", resp.data.list
                )

                // Logs the page, the total page count and the titles that were received.
                Log.d("ACCCCCCC", "getCategoryMediaList page:" +
                        "" + page.value + ", all:" + resp.data.total_pg + ", medias " + medias.map { it.title })

                videoList.addAll(medias)
                if (page.value >= resp.data.total_pg) {
                    hasMore.value = true
                }
                isLoading.value = false
            }

        }

        /**
         * Works like loadCategoryMedia but calls searchOther with only the page number, with no
         * label or filters.
         */
        suspend fun loadOtherMedia(
            activity: CategoryActivity,
            videoList: SnapshotStateList<VideoInfo>,
            isLoading: MutableState<Boolean>,
            page: MutableState<Int>,
            hasMore: MutableState<Boolean>,

            ) {
            isLoading.value = true
            // service is force-unwrapped, so calling this before the service is set throws.
            val resp: MediaSearchResp = AppServices.service!!.searchOther(
                page.value
            )
            if (resp.isError) {
                isLoading.value = false
                Toasts.show(activity, resp.msg)
            } else {
                // Page 1 clears the list, as in the category loader.
                if (page.value == 1) videoList.clear() // 当前页是1才清空


                val medias = mapMedia(
                    "", resp.data.list
                )

                Log.d("ACCCCCCC", "" + "searchOther page ${page.value} medias ${medias.map { it.title }}")
                videoList.addAll(medias)

                if (page.value >= resp.data.total_pg) {
                    hasMore.value = true
                }
                isLoading.value = false
            }

        }
    }
}
