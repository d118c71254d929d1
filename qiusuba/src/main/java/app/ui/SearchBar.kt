/*
 * Draws the search bar's rounded look, SearchBarContent, and an editable SearchBar that puts a
 * BasicTextField inside that look as its decoration. The hint is passed only while the text is
 * empty, so typing hides it. The text and its changes belong to the caller through value and
 * onValueChange.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.qiusuba.R
import theme.Palette

/**
 * The search bar's look (SearchBarContent.java, in Kotlin): a rounded bar with the search icon, then
 * content over the hint (none: no hint).
 */
@Composable
fun SearchBarContent(modifier: Modifier = Modifier, hint: String?, content: @Composable () -> Unit = {}) {
    // The caller's modifier comes first in the chain, so its padding and clickable sit outside the
    // clip and the translucent background.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0x33FFFFFF))
            .padding(start = 13.dp)
    ) {
        Image(painterResource(R.drawable.home_search), contentDescription = null, modifier = Modifier.size(16.dp))
        // The hint and content share one Box, so the content draws over the hint in the same place
        // rather than beside it.
        Box(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 4.dp)) {
            if (hint != null) Text(hint, color = Palette.hintText, fontSize = 14.sp, maxLines = 1)
            content()
        }
    }
}

/** The search field: the hint "电影/电视/动漫/综艺" while empty; the keyboard's search key runs onSearch. */
@Composable
fun SearchBar(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onSearch: () -> Unit) {
    // singleLine with ImeAction.Search gives the keyboard a search key whose press calls onSearch;
    // the field itself never clears or submits the text.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = TextStyle(color = Palette.titleText, fontSize = 14.sp),
        cursorBrush = SolidColor(Palette.Primary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        decorationBox = { field ->
            SearchBarContent(hint = if (value.text.isEmpty()) "电影/电视/动漫/综艺" else null) { field() }
        }
    )
}
