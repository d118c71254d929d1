/*
 * Binds one device to a selection callback: invoke takes no arguments, passes the stored info to
 * onSelect and returns Unit. DeviceListItem builds one per row, so each row reports its own
 * device.
 */
package app.cast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final
class ServiceSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<LelinkServiceInfo, Unit> onSelect;
    public final LelinkServiceInfo info;

    public ServiceSelectAction(Function1<? super LelinkServiceInfo, Unit> onSelect,
                               LelinkServiceInfo info) {
        super(0);
        this.onSelect = (Function1<LelinkServiceInfo, Unit>) onSelect;
        this.info = info;
    }

    @Override
    public Unit invoke() {
        this.onSelect.invoke(this.info);
        return Unit.INSTANCE;
    }
}
