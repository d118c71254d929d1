/*
 * Binds a list of FootballRules entries to a RecyclerView in which each row's root view is an
 * ImageView. The icon comes from UserInfoUtil's getFootballRulesType, chosen by the entry's type.
 * The two-argument constructor can hide type 9 icons while their rows stay in place.
 */
package com.live.shuoqiudi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.FootballRules;
import com.live.shuoqiudi.utils.UserInfoUtil;

import java.util.List;

public class FootballRulesAdapter extends RecyclerView.Adapter<FootballRulesAdapter.FootballRulesHolder> {
    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so a caller that
     * changes it must notify the adapter.
     */
    private List<FootballRules> list;
    /**
     * When false, type 9 entries keep their row but show no image.
     */
    private boolean isShowHuanRen = true;

    public FootballRulesAdapter(List<FootballRules> list) {
        this.list = list;
    }

    public FootballRulesAdapter(List<FootballRules> list,boolean isShowHuanRen) {
        this.list = list;
        this.isShowHuanRen = isShowHuanRen;
    }

    @NonNull
    @Override
    public FootballRulesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout's root must be an ImageView, because onBindViewHolder casts itemView to one.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_football_rules,viewGroup,false);
        return new FootballRulesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FootballRulesHolder footballRulesHolder, int i) {
        ImageView itemView=(ImageView)footballRulesHolder.itemView;
        // Substitution rules (type 9) are skipped when they are not to be shown
        if (!isShowHuanRen){
            if (list.get(i).getType()==9){
                // Clearing the drawable matters because holders are recycled; without it, a hidden
                // row could keep the icon of an entry bound to it earlier.
                itemView.setImageDrawable(null);
                return;
            }
        }
        itemView.setImageResource(UserInfoUtil.getInstance().getFootballRulesType(list.get(i).getType()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class FootballRulesHolder extends RecyclerView.ViewHolder {

        public FootballRulesHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
