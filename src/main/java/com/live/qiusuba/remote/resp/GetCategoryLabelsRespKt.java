package com.live.qiusuba.remote.resp;

import c2.i_2;

import java.util.ArrayList;
import java.util.List;

import k7.k_2;

import model.CategoryLabel;
import model.CategoryLabelGroup;

public final class GetCategoryLabelsRespKt {
    /**
     * Flattens each response group into a CategoryLabelGroup, keeping group order and the group's
     * type on every label.
     */
    public static final List<CategoryLabelGroup> transform(List<GetCategoryLabelsRespData> list) {
        k_2.f(list, "<this>");
        ArrayList<CategoryLabelGroup> groups = new ArrayList<>(z6.k_2.l0(list));
        for (GetCategoryLabelsRespData getCategoryLabelsRespData : list) {
            int type = getCategoryLabelsRespData.getType();
            String name = getCategoryLabelsRespData.getName();
            List<CategoryLabelData> labels = getCategoryLabelsRespData.getList();
            // Each label gets its position within its own group as its index, so indices restart
            // at 0 for every group.
            ArrayList labelList = new ArrayList<>(z6.k_2.l0(labels));
            int i = 0;
            for (Object next : labels) {
                int nextIndex = i + 1;
                // The index is only negative after int overflow, which would need more than
                // Integer.MAX_VALUE labels.
                if (i < 0) {
                    i_2.f0();
                    throw null;
                }
                CategoryLabelData categoryLabelData = (CategoryLabelData) next;
                labelList.add(new CategoryLabel(categoryLabelData.getL(), i, type, categoryLabelData.getV()));
                i = nextIndex;
            }
            // Every group starts with 0 in its last field, whatever the response holds.
            groups.add(new CategoryLabelGroup(labelList, name, type, 0));
        }
        return groups;
    }
}
