/*
 * Turns a list of strings into TextView tabs with one selected index. The selected tab is drawn
 * with tab_number_check and a different text color, and every other tab uses tab_number_bg.
 * Attaching to a RecyclerView stores its context and the view itself and picks the item size: with
 * a LinearLayoutManager each tab is 70 by 32 dp, otherwise it fills the width at 32 dp. A tap on
 * an unselected tab moves the selection, scrolls to it, and then reports the new index and text to
 * the ClickListener.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.ViewTool;

import java.util.ArrayList;
import java.util.List;

public class TabCenterAdapter extends RecyclerView.Adapter<TabCenterAdapter.TabCenterHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Index of the selected tab; refresh resets it to 0.
     */
    private int position;
    private int tabType = 0; // 0 其他布局, 1 LinearLayoutManager
    private RecyclerView recyclerView;


    public void setClickListener(TabCenterAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null or empty data is ignored, keeping the old list and selection. The list is held by
     * reference, not copied.
     */
    public void refresh(List<String> data) {
        if (data == null || data.size() == 0) return;
        list = data;
        position = 0;
        notifyDataSetChanged();
    }

    /**
     * Needs the adapter to be attached first, because recyclerView is set only in
     * onAttachedToRecyclerView. Every row is redrawn, since both the old and the new selected tab
     * change style.
     */
    public void check(int pos) {
        if (position == pos) return;
        position = pos;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(pos);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids also get fixed-width tabs.
        if (layoutManager instanceof LinearLayoutManager) {
            tabType = 1;
        }
    }

    @NonNull
    @Override
    public TabCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(12f);
        textView.setGravity(Gravity.CENTER);
        if (tabType ==1) { // 固定宽度

            int itemWidth = ViewTool.dpToPx(context, 70);
            int itemHeight = ViewTool.dpToPx(context, 32);
            textView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,itemHeight));

        }else { // 宽度填满
            // -1 is LayoutParams.MATCH_PARENT.
            int itemWidth = -1;
            int itemHeight = ViewTool.dpToPx(context, 32);
            textView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,itemHeight));

        }

        return new TabCenterHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TabCenterHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setTextColor(ContextCompat.getColor(context,R.color.font11));
        textView.setText(list.get(position));
        // The default background and color are set on every bind because a recycled view may still
        // carry the selected style.
        textView.setBackgroundResource(R.drawable.tab_number_bg);
        if (this.position == position) {
            textView.setBackgroundResource(R.drawable.tab_number_check);
            textView.setTextColor(ContextCompat.getColor(context,R.color.tab_data_blue));
        }
        if (clickListener != null) {
            // check runs before the callback, so this.position already holds the tapped index when
            // onClick is called.
            textView.setOnClickListener(v -> {
                if (this.position == position) return;
                check(position);
                this.clickListener.onClick(this.position, list.get(this.position));

            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class TabCenterHolder extends RecyclerView.ViewHolder{

        public TabCenterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ClickListener {
        void onClick(int pos, String item);
    }
    /**
     * Set through setClickListener. While it is null, onBindViewHolder adds no click handler, so
     * tabs bound before it was set stay untappable until they are bound again.
     */
    public TabCenterAdapter.ClickListener clickListener;

}
