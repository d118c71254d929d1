/*
 * Maps a list index to transform applied to the item at that index. The constructor accepts only a
 * NullLambda, so invoke returns null, though items.get still throws for an out-of-range index.
 */
package app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemLambda extends Lambda implements Function1 {

    public final Function1 transform;

    public final List items;

    @Override
    public final Object invoke(Object index) {
        int indexInt = (int) ((Number) index).intValue();
        return this.transform.invoke(this.items.get(indexInt));
    }

    public ListItemLambda(SnapshotStateList items, NullLambda transform) {
        super(1);
        this.transform = transform;
        this.items = items;
    }
}
