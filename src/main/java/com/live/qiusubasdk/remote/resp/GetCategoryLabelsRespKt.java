/*
 * Converts a list of response entries into CategoryLabelGroup objects, one per entry and in the
 * same order. Each entry's type and name are copied onto its group. Each of the entry's labels
 * becomes a CategoryLabel carrying getL(), getV(), the entry's type and the label's zero-based
 * position within that entry.
 */
package com.live.qiusubasdk.remote.resp;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import d8.CategoryLabelGroup;
import d8.CategoryLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GetCategoryLabelsRespKt {
    public static final List<CategoryLabelGroup> transform(List<GetCategoryLabelsRespData> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Capacity is the input's size, or 10 when the input is not a Collection; it only
        // presizes, so the result still has one group per entry.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int type = ((GetCategoryLabelsRespData) next).getType();
            String name = ((GetCategoryLabelsRespData) next).getName();
            Iterable list2 = ((GetCategoryLabelsRespData) next).getList();
            List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            // Each label gets its position within its group as index
            int i = 0;
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                int i2 = i + 1;
                // i turns negative only after Int overflow, so a group with more labels than Int
                // can count throws rather than repeating indices.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                arrayList2.add(new CategoryLabel(((CategoryLabelData) next2).getL(), i, type, ((CategoryLabelData) next2).getV()));
                i = i2;
            }
            arrayList.add(new CategoryLabelGroup(arrayList2, name, type, 0));
        }
        return (List) arrayList;
    }
}
