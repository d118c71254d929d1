/*
 * Converts the category label response into display groups. Each GetCategoryLabelsRespData becomes
 * a CategoryLabelGroup with its name, its type and a last argument of 0. Each CategoryLabelData in
 * it becomes a CategoryLabel built from its l and v values, its zero-based position in the group
 * and the group's type. Output keeps input order, and an empty input gives an empty list.
 */
package com.live.qiusuba.remote.resp;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.CategoryLabel;
import model.CategoryLabelGroup;

public final class GetCategoryLabelsRespKt {
    public static final List<CategoryLabelGroup> transform(List<GetCategoryLabelsRespData> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<CategoryLabelGroup> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GetCategoryLabelsRespData getCategoryLabelsRespData : list) {
            int type = getCategoryLabelsRespData.getType();
            String name = getCategoryLabelsRespData.getName();
            List<CategoryLabelData> labels = getCategoryLabelsRespData.getList();
            ArrayList labelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
            int i = 0;
            for (Object next : labels) {
                int nextIndex = i + 1;
                // i turns negative only when the index overflows int, which throwIndexOverflow
                // reports.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CategoryLabelData categoryLabelData = (CategoryLabelData) next;
                // For a group of type 3 with labels A and B, this adds CategoryLabel(A.l, 0, 3,
                // A.v) and then CategoryLabel(B.l, 1, 3, B.v).
                labelList.add(new CategoryLabel(categoryLabelData.getL(), i, type, categoryLabelData.getV()));
                i = nextIndex;
            }
            groups.add(new CategoryLabelGroup(labelList, name, type, 0));
        }
        return groups;
    }
}
