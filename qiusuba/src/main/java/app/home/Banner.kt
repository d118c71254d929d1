/*
 * Shows a horizontal carousel of video items that advances one page every intervalMillis, and
 * draws nothing inside its frame when videos is null. Item and section sizes are derived from the
 * screen width and pagePadding. A LaunchedEffect keyed on the current page and a touch flag
 * restarts its delay whenever either changes. A pointer loop flips that flag on a tap that lands
 * on the same page, so a tap restarts the countdown.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.Dimens.horizontalPadding as HorizontalPadding
import app.widgets.videoItem
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.delay

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Banner(
    videos: List<VideoInfo>?,
    intervalMillis: Long = 3000L,
    alignment: Alignment = Alignment.Center,
    pagePadding: Dp = HorizontalPadding,
    title: String = "",
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val itemSpacingDp = 10
    val sectionSpacingDp = 8
    // Half the padded width minus both spacings; for example, a 360dp screen with 16dp padding
    // gives (360 - 32) / 2 - 8 - 10 = 146dp.
    val itemDimension = ((screenWidthDp - pagePadding.value * 2) / 2 - sectionSpacingDp - itemSpacingDp).dp
    val contentRatio = 1.35f
    // Height grows with item size: 146dp items give (146 + 8) * 1.35 = 207.9dp, and the outer box
    // adds 16dp more.
    val sectionHeight = (itemDimension + sectionSpacingDp.dp) * contentRatio

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = pagePadding)
            .height(sectionHeight + 16.dp)
    ) {
        Box {
            if (videos != null) {
                // The page count follows videos.size, and paging starts at the first page.
                val pagerState = rememberPagerState(videos.size, 0, 0f, 3, true)

                var isTouched by remember { mutableStateOf(false) }
                // Not remembered state; it holds the page seen at finger-down and is compared at
                // finger-up within the same pointer block.
                var startPage = 0

                // Changing either key cancels the pending delay and starts a full new interval.
                LaunchedEffect(pagerState.currentPage, isTouched) {
                    val pageCount = pagerState.pageCount
                    // An empty list never auto-scrolls.
                    if (pageCount <= 0) return@LaunchedEffect
                    delay(intervalMillis)
                    val nextPage = pagerState.currentPage + 1
                    if (nextPage != pagerState.currentPage || pagerState.currentPageOffset != 0f) {
                        pagerState.animateScrollToPage(nextPage, 0f)
                    }
                }

                // Keyed on currentPage, so the handler restarts after each page change.
                val contentModifier = Modifier.pointerInput(pagerState.currentPage) {
                    awaitPointerEventScope {
                        while (true) {
                            // The Initial pass sees the event before the pager does, and only the
                            // first pointer's change is read.
                            val change = awaitPointerEvent(PointerEventPass.Initial).changes.first()
                            // Once an event is consumed, the loop ends and taps are ignored until
                            // the page changes and the block restarts.
                            if (change.isConsumed) return@awaitPointerEventScope

                            if (change.changedToDown()) {
                                startPage = pagerState.currentPage
                            } else if (change.changedToUp()) {
                                if (pagerState.targetPage == null) return@awaitPointerEventScope
                                // 点击且未翻页时切换状态，重新开始自动轮播计时
                                if (startPage == pagerState.currentPage && pagerState.pageCount > 1) {
                                    isTouched = !isTouched
                                }
                            }
                        }
                    }
                }.fillMaxSize()

                HorizontalPager(
                    state = pagerState,
                    modifier = contentModifier,
                    itemSpacing = sectionSpacingDp.dp,
                ) { page ->
                    Box(modifier = Modifier.offset(x = -itemDimension / 2 - 14.dp)) {
                        val video = videos[page]
                        videoItem(
                            video = video,
                            itemDimension = itemDimension,
                            navigate = true,
                            title = "轮播观看视频",
                            modifier = "${title}轮播"
                        )
                    }
                }
            }
        }
    }
}
