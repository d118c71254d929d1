/*
 * Wraps SearchingItem.INSTANCE once with m0.b_2.c for DeviceListScreen's searching entry.
 */
package app.cast;

import m0.a_2;
import m0.b_2;

public final class SearchingHolder {
    public static final a_2 searchingLambda = b_2.c(-691082748, SearchingItem.INSTANCE, false);
}
