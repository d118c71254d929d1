/*
 * Draws one tab item by passing the captured tab item and selection callback to p6.b_2.a. It
 * returns early instead when the flags masked with 81 equal 16 and r() is true.
 */
package com.live.qiusuba;

public final class TabItemContentLambda extends k7.Lambda implements j7.Function3 {
    public final j7.Function1<p6.h_2, y6.Unit> onSelect;
    public final p6.g_2 tabItem;

    public TabItemContentLambda(p6.g_2 tabItem, j7.Function1<? super p6.h_2, y6.Unit> onSelect) {
        super(3);
        this.tabItem = tabItem;
        this.onSelect = (j7.Function1<p6.h_2, y6.Unit>) onSelect;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object flagsValue) {
        v.f0_2 $this$item = (v.f0_2) item;
        f0.Composer $composer = (f0.Composer) composer;
        int $dirty = ((Number) flagsValue).intValue();
        k7.Intrinsics.f($this$item, "$this$item");
        // Example: flags 16 give 16 & 81 = 16 and can return early, while flags 17 give 17 & 81 =
        // 17 and always reach the draw call.
        if (($dirty & 81) == 16 && $composer.r()) {
            $composer.x();
            return y6.Unit.INSTANCE;
        }
        f0.e0_2.b composerMarker = f0.e0_2.a_5;
        p6.b_2.a(this.tabItem, this.onSelect, 0L, null, $composer, 8, 12);
        return y6.Unit.INSTANCE;
    }
}
