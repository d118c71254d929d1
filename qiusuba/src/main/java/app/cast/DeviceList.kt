/*
 * Renders the cast devices as a lazy list that holds no state of its own. It reads the list, the
 * selected device and the searching flag, and reports each tap through onSelect, leaving
 * connecting or disconnecting to the caller.
 */
package app.cast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import theme.Palette

/**
 * 设备列表: a row per device, its name and 连接, or 断开 in the highlight colour for the selected one; "搜索中..." after
 * them while searching.
 */
@Composable
fun DeviceList(
    devices: List<LelinkServiceInfo>,
    selected: LelinkServiceInfo?,
    showSearching: Boolean,
    onSelect: (LelinkServiceInfo) -> Unit,
) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // The unchecked cast only fits the key function to the (Int) -> Any type that items
        // expects; the suppression covers that cast alone.
        @Suppress("UNCHECKED_CAST")
        items(devices.size, key = ItemKeyFunction(devices, NullItemKey.INSTANCE) as (Int) -> Any) { index ->
            val device = devices[index]
            // The selected device is matched with ==, that is by LelinkServiceInfo's equals rather
            // than by position; a null selected matches no row, so every row reads 连接.
            val textColor = if (device == selected) Palette.deviceSelected else Color.White
            Row(
                Modifier.fillMaxWidth().clickable(onClick = ServiceSelectAction(onSelect, device))
                    .padding(vertical = 15.dp)
            ) {
                Text(device.name, Modifier.weight(1f), color = textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    if (device == selected) "断开" else "连接", Modifier.width(30.dp), color = textColor, fontSize = 14.sp,
                    textAlign = TextAlign.End, maxLines = 1,
                )
            }
        }
        // The searching row is one extra item after the devices, so it shows even when the list is
        // empty.
        if (showSearching) {
            item { Text("搜索中...", Modifier.padding(vertical = 15.dp), color = Palette.hintText) }
        }
    }
}
