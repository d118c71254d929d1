/*
 * Maps a list index to a value by fetching items at that index and passing the element to mapper;
 * an index outside the list makes items.get throw.
 */
package app.cast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final
class ItemKeyFunction extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ItemKeyFunction(List items,
                           NullItemKey nullItemKey) {
        super(1);
        this.mapper = nullItemKey;
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        int intValue = ((Number) o).intValue();
        return this.mapper.invoke(this.items.get(intValue));
    }
}
