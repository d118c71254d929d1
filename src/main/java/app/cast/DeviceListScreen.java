/*
 * Fills a list scope with device rows and an optional searching line. invoke passes
 * lazyListScope.a three things: the device count, an ItemKeyFunction over the list, and a
 * DeviceListItem wrapped by m0.b_2.c that shares the list, selected and onSelect. When
 * showSearching is true, SearchingHolder.searchingLambda is then added as one more entry.
 */
package app.cast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import j7.Function1;

import k7.Intrinsics;
import k7.Lambda;

import u.t0_2;

import java.util.List;

import y6.Unit;

/**
 * 设备列表
 *
 * @param devices       设备列表
 * @param showSearching 是否正在搜索
 * @param selected      选中设备
 * @param onSelect      选择监听
 */
public
final class DeviceListScreen extends Lambda implements Function1 {
    public final List<LelinkServiceInfo> devices;
    public final boolean showSearching;
    public final LelinkServiceInfo selected;
    public final Function1<LelinkServiceInfo, Unit> onSelect;

    public DeviceListScreen(List<? extends LelinkServiceInfo> devices,
                            boolean showSearching,
                            LelinkServiceInfo selected,
                            Function1<? super LelinkServiceInfo, Unit> onSelect) {
        super(1);
        this.devices = (List<LelinkServiceInfo>) devices;
        this.showSearching = showSearching;
        this.selected = selected;
        this.onSelect = (Function1<LelinkServiceInfo, Unit>) onSelect;
    }


    @Override
    public Object invoke(Object obj) {
        t0_2 lazyListScope = (t0_2) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List<LelinkServiceInfo> list = this.devices;

        // One list object feeds the count, the ItemKeyFunction and the DeviceListItem, so any
        // index below list.size() is valid for both lookups. An empty list gives a count of 0.
        lazyListScope.a(
                list.size(),
                new ItemKeyFunction(
                        list,
                        NullItemKey.INSTANCE),
                m0.b_2.c(-632812321,
                        new DeviceListItem(
                                list,
                                this.selected,
                                this.onSelect),
                        true));
        // Registered after the device entries; with false, only the device rows are added.
        if (showSearching) {
            lazyListScope.b(
                    null,
                    null,
                    SearchingHolder.searchingLambda);
        }
        return Unit.INSTANCE;
    }


}
