/*
 * Shows a basketball player statistics table in which each row has its own horizontal scroll view
 * for the stat columns. The adapter keeps every holder it binds in a list exposed through
 * getViewHolderCacheList, and it forwards touch events from each row's scroll view to a single
 * OnContentScrollListener, so outside code can move all rows together. offestX holds the
 * horizontal offset that a newly laid-out row scrolls to. Data arrives only through refresh; until
 * then the table is empty.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatPlayer;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 球员统计
 */
public class RecyclerAdapterStatPlayer extends RecyclerView.Adapter<RecyclerAdapterStatPlayer.ItemViewHolder>{

    /**
     * Held by reference from refresh, not copied, and null until the first refresh.
     */
    private List<EntryMatchBasketballStatPlayer> mList;

    private Context context;

    /**
     * Each holder bound at least once is added once and never removed, so the list grows to the
     * number of holders RecyclerView creates.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * Public so outside code can store the current shared horizontal offset; it is read only when
     * a row first finishes layout.
     */
    public int offestX = 0;

    public RecyclerAdapterStatPlayer(Context context) {
        this.context = context;
    }

    public void refresh(List<EntryMatchBasketballStatPlayer> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_stat_player_content,parent,false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The contains check keeps a reused holder from being added twice.
        if(!mViewHolderList.contains(holder)){
            mViewHolderList.add(holder);
        }

        EntryMatchBasketballStatPlayer model = mList.get(position);

        Timber.d(position + " -> model=" + model);

        holder.text(R.id.tv_player, model.player_name);

        // A null stat_public falls to the else branch, because "0".equals(null) is false.
        if ("0".equals(model.stat_public)) {
            holder.text(R.id.tv_public,"是");

            holder.visible(R.id.iv_logo);
        }
        else {
            holder.text(R.id.tv_public, "否");

            holder.gone(R.id.iv_logo);
        }

        holder.text(R.id.tv_playing_time, model.stat_playing_time);
        holder.text(R.id.tv_point, model.stat_point);
        holder.text(R.id.tv_shot, model.stat_shot);
        holder.text(R.id.tv_three_shot, model.stat_three_shot);
        holder.text(R.id.tv_free_throw, model.stat_free_throw);
        holder.text(R.id.tv_off_reb, model.stat_off_reb);
        holder.text(R.id.tv_def_reb, model.stat_def_reb);
        holder.text(R.id.tv_reb, model.stat_reb);
        holder.text(R.id.tv_assist, model.stat_assist);
        holder.text(R.id.tv_steal, model.stat_steal);
        holder.text(R.id.tv_block, model.stat_block);
        holder.text(R.id.tv_tos, model.stat_tos);
        holder.text(R.id.tv_fouls, model.stat_fouls);

        //滑动的监听
         holder. horItemScrollview.setEventListener(new PlayerHorizontalScrollView.EventListener() {
            @Override
            public void onEvent(MotionEvent motionEvent) {
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(motionEvent);
                }
            }
        });

        //首次布局完成后滚动到当前的横向偏移位置
        if (!holder.isLayoutFinish) holder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.horItemScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.isLayoutFinish) {
                    holder.horItemScrollview.scrollTo(offestX,0);
                    holder. isLayoutFinish = true;
                }
            }
        });


        // Set on every bind because a reused holder can move between even and odd positions; for
        // example, position 3 gets #FFFFFF and position 4 gets #FBFBFB.
        if(position % 2 == 0) {
            holder.setRootBackground(Color.parseColor("#FBFBFB"));
        } else {
            holder.setRootBackground(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnContentScrollListener{
        void onScroll(MotionEvent motionEvent);
    }

    private OnContentScrollListener onContentScrollListener;

    public void setOnContentScrollListener(OnContentScrollListener listener){
        onContentScrollListener = listener;
    }

    public List<ItemViewHolder> getViewHolderCacheList(){
        return mViewHolderList;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        public PlayerHorizontalScrollView horItemScrollview;
        /**
         * Becomes true once the first global layout has applied offestX, and stays true for the
         * life of the holder.
         */
        public boolean isLayoutFinish = false;

        public ItemViewHolder(View itemView) {
            super(itemView);

            horItemScrollview = (PlayerHorizontalScrollView) itemView.findViewById(R.id.hor_item_scrollview);
        }

        /**
         * Ids that are missing or are not TextViews are ignored instead of failing.
         */
        public void text(int viewId, CharSequence value) {
            View view = itemView.findViewById(viewId);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        }

        /**
         * Skips missing ids; GONE removes the view from layout, not just from sight.
         */
        public void gone(int viewId) {
            View view = itemView.findViewById(viewId);

            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        public void visible(int viewId) {
            View view = itemView.findViewById(viewId);

            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        public void setRootBackground(int color) {
            itemView.setBackgroundColor(color);
        }

    }

    public int getOffestX() {
        return offestX;
    }

}
