package com.live.qiusuba.ui.widgets.play;

import java.util.List;

// Reads the item at the given index; no value is produced for it.
public final class ListItemLookup extends k7.l_2 implements j7.l_2 {

    public final List items;

    public ListItemLookup(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object l(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        return null;
    }
}
