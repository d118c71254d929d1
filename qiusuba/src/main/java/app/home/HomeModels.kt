/*
 * Holds the home page's data classes and maps a server Media to the VideoInfo the cards show.
 * CardItem's movies and labels are var, so a card's equals and hashCode change when either is
 * replaced.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.live.qiusuba.data.VideoInfo
import com.live.qiusuba.data.transToVideoInfoTag
import com.live.qiusuba.remote.resp.Media
import model.CategoryLabelGroup

/** One card of a home page: a titled list of videos with its label row. */
data class CardItem(
    val title: String,
    val category: String,
    val icon: Int,
    var movies: List<VideoInfo>,
    val fakeMovieCount: Int,
    var labels: CategoryLabelGroup,
    val showLabels: Boolean,
    val index: Int,
)

/** One tab of the home: its banner videos and its cards. */
data class HomePage(val name: String, val banners: List<VideoInfo>, val cards: List<CardItem>)

/**
 * Null summary, score and play count become empty strings, the numeric ID becomes text, and
 * category comes from the caller rather than from the Media.
 */
fun Media.toVideoInfo(category: String) = VideoInfo(
    title = Title,
    desc = ArtSummary ?: "",
    score = Score ?: "",
    category = category,
    id = ID.toString(),
    imageUrl = ImgUrl,
    playCountText = CurrentPlayNum ?: "",
    tags2 = transToVideoInfoTag(AF2),
    tags3 = transToVideoInfoTag(AF3),
    tags4 = transToVideoInfoTag(AF4),
    tags5 = transToVideoInfoTag(AF5),
)

/** The label group a card shows now. */
fun selectedState(state: MutableState<CategoryLabelGroup>) = state.value
