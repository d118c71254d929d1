/*
 * Builds a RecyclerView from TestBean rows, where each row's type picks the holder. Binding here
 * only sets row backgrounds, and no row data is written into any view. refresh swaps in a
 * non-empty list and redraws. An empty list is shown as one full-size placeholder, and the Context
 * for holders is captured on attachment, before any holder is built.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

import java.util.ArrayList;
import java.util.List;

public class BasketballSalaryRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; refresh replaces this reference with the caller's list.
     */
    private List<TestBean> list;
    private Context context;

    public BasketballSalaryRollAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and leaves the current rows in place.
     */
    public void refresh(List<TestBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike in the other adapters, the fallback branch here builds the salary row. TestBean's
        // initial type 0 falls to the else branch and gets BasketballSalaryRollHolder, while 2
        // gives an EmptyHolder, 1 a title and 3 a "more" row.
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(context, parent);
        } else if (viewType == 1) {
            return new RecyclerViewHolder.BasketballSalaryRollTitleHolder(context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.EmptyHolder(context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.MoreHolder(context, parent);
        } else {
            return new RecyclerViewHolder.BasketballSalaryRollHolder(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder returns early. Other rows are reset to white because holders are reused,
        // then rounded at the top for position 0 or at the bottom for the last position.
        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == list.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1: full-size placeholder shown when there is no data
        return list.size() == 0 ? -1 : list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Yields one row for an empty list so the placeholder appears.
        return list.size() == 0 ? 1 : list.size();
    }

    /**
     * Row model holding a type for layout selection and a string s that nothing in this adapter
     * reads.
     */
    public static class TestBean{
        String s;
        int type;

        {
            type = 0;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }
    }

}
