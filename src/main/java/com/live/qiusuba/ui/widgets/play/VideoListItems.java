/*
 * Built once with the option list, the selected index, a shared modifier, a click callback and
 * parent flags, each call receives an item scope and an index and draws the option at that index.
 * Only the item whose index equals selectedIndex is marked selected.
 */
package com.live.qiusuba.ui.widgets.play;

import f0.e0_2;
import f0.e0_2$b;

import j7.r_2;

import java.util.List;

import model.PlayOption;

/**
 * Item content of the lazy list of play options: renders one {@link VideoItemKt#VideoItem} per entry.
 */
public final class VideoListItems extends k7.l_2 implements r_2 {
    public final List items;
    public final int selectedIndex;
    public final androidx.compose.ui.e modifier;
    public final j7.l_2 onItemClick;
    public final int changedFlags;

    public VideoListItems(List items, int selectedIndex, androidx.compose.ui.e modifier, j7.l_2 onItemClick,
            int changedFlags) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object Z(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        u.f_2 itemScope = (u.f_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        f0.i_2 composer = (f0.i_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        k7.k_2.f(itemScope, "$this$items");
        // Record which of the scope and index arguments changed since the last composition
        int flags;
        if ((changed & 14) == 0) {
            flags = (composer.G(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 112) == 0) {
            flags |= composer.i(index) ? 32 : 16;
        }
        if ((flags & 731) != 146 || !composer.r()) {
            e0_2$b traceMarker = e0_2.a_5;
            // get(index) is called directly, so index has to lie within items; the element is then
            // cast to PlayOption.
            Object item = this.items.get(index);
            int localFlags = flags & 112 | flags & 14;
            PlayOption option = (PlayOption) item;
            // With a selectedIndex outside the list, for example -1, no item is drawn as selected.
            boolean selected = this.selectedIndex == index;
            androidx.compose.ui.e itemModifier = this.modifier;
            j7.l_2 onClick = this.onItemClick;
            int parentFlags = this.changedFlags;
            // parentFlags >> 3 & 112 moves the parent's bits 7 to 9 into VideoItem's modifier
            // slot, and parentFlags & 7168 keeps bits 10 to 12 for onClick. The defaults value of
            // 0 means every argument is passed explicitly.
            VideoItemKt.VideoItem(option, itemModifier, selected, onClick, composer,
                    localFlags >> 6 & 14 | parentFlags >> 3 & 112 | parentFlags & 7168, 0);
        } else {
            composer.x();
        }
        return y6.k_2.a;
    }
}
