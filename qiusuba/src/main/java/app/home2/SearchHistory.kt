/*
 * Shows saved search terms and toggles between the first two and the whole list. The list comes
 * from the caller and is never changed here. Taps on a term or on its delete icon leave through
 * the callbacks, so the caller must pass an updated list for a deletion to show.
 */
package app.home2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusuba.R
import theme.Palette

/**
 * The search history (SearchHistoryKt.java, in Kotlin): its first two entries, or all of them (at most
 * 180dp, scrolling) once "全部搜索记录" is tapped; "收起" shows two again.
 */
@Composable
fun SearchHistory(list: List<String>, onItemClick: (String) -> Unit, onDeleteClick: (String) -> Unit) {
    // Expansion starts collapsed and is remembered only while this composable stays in
    // composition; a new list does not reset it.
    val expanded = remember { mutableStateOf(false) }
    Column {
        // heightIn caps the area at 180dp, and verticalScroll lets an expanded list scroll inside
        // that limit.
        Column(
            modifier = Modifier.heightIn(0.dp, 180.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            (if (expanded.value) list else list.take(2)).forEach { SearchHistoryItem(it, onItemClick, onDeleteClick) }
        }
        Spacer(Modifier.height(10.dp))
        // The toggle shows for any list, even one of two or fewer entries, where expanding changes
        // nothing on screen.
        Box(modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }, contentAlignment = Alignment.Center) {
            Text(
                if (expanded.value) "收起" else "全部搜索记录", color = Palette.Primary, fontSize = 14.sp,
                fontWeight = FontWeight.Normal, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
    }
}

/** One history entry: a tap on the text searches it again, the icon deletes it. */
@Composable
fun SearchHistoryItem(text: String, onItemClick: (String) -> Unit, onDeleteClick: (String) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Only the text starts a search, and it takes the row's spare width through weight, so a
        // tap on the delete icon never also searches.
        Text(
            text, color = Palette.titleText, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).clickable { onItemClick(text) }
        )
        Image(
            painterResource(R.drawable.ic_delete), contentDescription = "删除",
            modifier = Modifier.size(16.dp).clickable { onDeleteClick(text) }
        )
    }
}
