package app.ui2;

import java.util.List;

import o0.u_2;

public final class ListItemLambda extends k7.l_2 implements j7.l_2 {

    public final j7.l_2 transform;

    public final List items;

    @Override
    public final Object l(Object index) {
        // The index must be a Number; values outside the int range are truncated by intValue. The
        // item is still fetched before transform runs, so an out-of-range index throws even when
        // transform returns null.
        int indexInt = (int) ((Number) index).intValue();
        return this.transform.l(this.items.get(indexInt));
    }

    public ListItemLambda(u_2 items, NullLambda transform) {
        super(1);
        this.transform = transform;
        this.items = items;
    }
}
