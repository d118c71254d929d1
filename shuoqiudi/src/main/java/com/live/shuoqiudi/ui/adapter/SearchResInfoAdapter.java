/*
 * Binds article search results to the same two-section row as the home news list, choosing the
 * large or small image by layout position and showing the release time as formatted text.
 */
package com.live.shuoqiudi.ui.adapter;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.SearchResListBean;
import com.live.shuoqiudi.utils.DateUtil;

public class SearchResInfoAdapter extends BaseRecyclerAdapter<SearchResListBean.SearchDataBean> {

    public SearchResInfoAdapter() {
        super(R.layout.item_search_info);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SearchResListBean.SearchDataBean model, int position) {
        int i;
        // positions 0 and 1 of every group of four use the large-image layout
        i = holder.getLayoutPosition() % 4;
        // Example: position 5 gives 5 % 4 = 1 and takes the large branch, while position 3 gives 3
        // and takes the small one.
        if (i != 0 && i != 1) {
            holder.gone(R.id.ll_large_img_mode);
            holder.visible(R.id.ll_small_img_mode);
            holder.imageUrl(R.id.riv_info, model.coverurl);
            holder.text(R.id.tv_title, model.title);
            // releasetime is parsed by DateUtil.stringToTime into a time value and then turned
            // into display text by getTimeFormatText, the same way in both sections.
            holder.text(R.id.tv_time, DateUtil.getTimeFormatText(DateUtil.stringToTime(model.releasetime).longValue()));
        } else {
            holder.gone(R.id.ll_small_img_mode);
            holder.visible(R.id.ll_large_img_mode);
            holder.imageUrl(R.id.riv_large_img_info, model.coverurl);
            holder.text(R.id.tv_large_img_title, model.title);
            holder.text(R.id.tv_large_img_time, DateUtil.getTimeFormatText(DateUtil.stringToTime(model.releasetime).longValue()));
        }


    }
}
