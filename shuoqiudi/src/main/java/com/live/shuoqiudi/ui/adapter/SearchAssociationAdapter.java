/*
 * Row adapter for search suggestion strings; binding sets nothing, so each row shows the layout
 * exactly as inflated.
 */
package com.live.shuoqiudi.ui.adapter;

import com.live.shuoqiudi.R;

public class SearchAssociationAdapter extends BaseRecyclerAdapter<String> {
    public SearchAssociationAdapter() {
        super(R.layout.item_search_association);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String string, int position) {
    }
}
