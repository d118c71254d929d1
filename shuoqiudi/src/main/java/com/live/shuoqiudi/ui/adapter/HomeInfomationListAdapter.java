/*
 * Binds news list items to a row layout that has both a large-image section and a small-image
 * section, shows one of them based on layout position, and reports taps to a listener set by the
 * host.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.View;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.utils.SystemUtils;

public class HomeInfomationListAdapter extends BaseRecyclerAdapter<EntryInformationList.DataBean.DataListBean> {

    /**
     * Callback for row taps; pos receives the item's id from getId, not its adapter position.
     */
    public interface OnClickLister{
        void onClick(View view, int pos);
    }
    private OnClickLister onClickListener;

    /**
     * Must be called before any row is tapped, since the tap handler calls the listener without a
     * null check.
     */
    public void setOnClickListener(OnClickLister onClickListener){
        this.onClickListener = onClickListener;
    }

    private Context context;

    public HomeInfomationListAdapter(Context context){
        super(R.layout.item_search_info);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, EntryInformationList.DataBean.DataListBean model, int position) {
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view,model.getId());
            }
        });

        // Converts 12 dp to pixels for the current screen density and applies it as left and right
        // padding to both sections, so either one lines up the same way.
        int px =  SystemUtils.dp2px(context, 12);
        holder.getView(R.id.ll_small_img_mode).setPadding(px,0,px,0);
        holder.getView(R.id.ll_large_img_mode).setPadding(px,0,px,0);

            int i;
            // positions 0 and 1 of every group of four use the large-image layout
            i = holder.getLayoutPosition() % 4;
            // Example: position 6 gives 6 % 4 = 2, so the small section is shown, while position 5
            // gives 1 and gets the large one. The unused section is set to gone on every bind
            // because recycled rows may still be in the other state.
            if (i != 0 && i != 1) {
                holder.gone(R.id.ll_large_img_mode);
                holder.visible(R.id.ll_small_img_mode);
                holder.imageUrl(R.id.riv_info, model.getCoverurl());
                holder.text(R.id.tv_title, model.getTitle());
                holder.text(R.id.tv_time, model.getReleasetime());
            } else {
                holder.gone(R.id.ll_small_img_mode);
                holder.visible(R.id.ll_large_img_mode);
                holder.imageUrl(R.id.riv_large_img_info, model.getCoverurl());
                holder.text(R.id.tv_large_img_title, model.getTitle());
                holder.text(R.id.tv_large_img_time, model.getReleasetime());
            }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }



}
