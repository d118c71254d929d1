/*
 * A one-argument function over a captured list. It converts the position to an int, reads that
 * element (List.get throws if the position is out of range) and returns null.
 */
package app.home2;

import functions.Function1;

import internal.Lambda;

import java.util.List;

public final class ItemTypeFunction extends Lambda implements Function1 {
    public final List $sourceList;

    @Override
    public final Object invoke(Object position) {
        int index = ((Number) position).intValue();
        $sourceList.get(index);
        return null;
    }

    public ItemTypeFunction(List list) {
        super(1);
        $sourceList = list;
    }
}
