/*
 * Builds the home page's small pieces: a card's label chips, the category tab row, the search bar
 * that opens SearchActivity, and the full-screen background. Every piece reports taps through
 * callbacks or intents and leaves data loading to others. Only CategoryTabs keeps state, its
 * selected index.
 */
package app.home

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.EventTracker
import app.ui.SearchBarContent
import com.live.qiusuba.R
import com.live.qiusuba.SearchActivity
import dimens.Dimens
import model.CategoryLabel
import model.CategoryLabelGroup
import theme.Palette

/** A card's label row; the selected label sits on selectedColor, the others on color. */
@Composable
fun LabelTabs(data: CategoryLabelGroup, onClick: (CategoryLabel) -> Unit, selectedColor: Color, color: Color) {
    // Scrolls sideways so any number of labels fits on one line; the scroll position is remembered
    // per composable instance.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // selected is compared with each label's own index field, not its place in the list, so
        // the two must agree for the highlight to land on the right chip.
        data.labels.forEach { item ->
            val selected = item.index == data.selected
            Text(
                text = item.label,
                color = if (selected) Palette.Primary else Color.White,
                fontSize = 13.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (selected) selectedColor else color)
                    .clickable { onClick(item) }
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            )
        }
    }
}

/** The home's category tabs; a tap selects the tab and hands its index and name on. */
@Composable
fun CategoryTabs(titles: List<String>, onSelect: (Int, String) -> Unit) {
    // The selection lives only here and starts at 0. The caller cannot set it, so if titles change
    // the highlight stays on the same position, and it resets to 0 when the composable leaves
    // composition.
    val selected = remember { mutableStateOf(0) }
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
            .padding(horizontal = Dimens.horizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        titles.forEachIndexed { index, title ->
            val isSelected = index == selected.value
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.clickable {
                    // Writing the state triggers a recomposition that restyles the tabs; onSelect
                    // then gets both the position and the title.
                    selected.value = index
                    onSelect(index, title)
                }
            ) {
                Text(
                    text = title,
                    color = if (isSelected) Color.White else Palette.hintText,
                    fontSize = if (isSelected) 18.sp else 15.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
                Spacer(
                    Modifier.padding(top = 3.dp).width(16.dp).height(3.dp).clip(RoundedCornerShape(2.dp))
                        .background(if (isSelected) Palette.Primary else Color.Transparent)
                )
            }
        }
    }
}

/** The home's search bar, showing the first hint; a tap opens the search with all of them. */
@Composable
fun HomeSearchBar(hints: List<String>) {
    val context = LocalContext.current
    SearchBarContent(
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding, vertical = 8.dp)
            .clickable {
                EventTracker.track("主页搜索", "搜索", "点击")
                val intent = Intent(context, SearchActivity::class.java)
                // putExtra needs an array, hence toTypedArray. An empty hints list sends an empty
                // array, while the bar shows the fixed fallback hint.
                context.startActivity(intent.putExtra("searchLabels", hints.toTypedArray()))
            },
        hint = hints.firstOrNull() ?: "电影/电视/动漫/综艺"
    )
}

/** The pages' background picture, filling the screen. */
@Composable
fun BackgroundScreen() {
    // ContentScale.Crop fills the whole screen and keeps the picture's aspect ratio, cutting off
    // the overflow rather than stretching it.
    Image(
        painterResource(R.drawable.background), contentDescription = null, contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize()
    )
}
