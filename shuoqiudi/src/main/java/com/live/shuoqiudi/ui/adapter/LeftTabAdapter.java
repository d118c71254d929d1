/*
 * A vertical tab strip of names with exactly one selected index. A row click changes the selection
 * and reports it to the ClickListener. check changes it and scrolls to the row but does not call
 * the listener. refresh replaces the list and resets the selection to 0. The RecyclerView and
 * Context are captured in onAttachedToRecyclerView, so check and view creation need the adapter to
 * be attached first.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

import java.util.ArrayList;
import java.util.List;

public class LeftTabAdapter extends RecyclerView.Adapter<LeftTabAdapter.LeftTabHolder> {
    private RecyclerView recyclerView;
    public ClickListener clickListener;
    /**
     * Starts as an empty list rather than null, so getItemCount works before the first refresh.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Index of the selected tab, shared by refresh, check and the click handler; starts at 0.
     */
    private int position;

    public interface ClickListener {
        void onClick(int position, String name);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<String> getList() {
        return list;
    }

    public void refresh(List<String> list) {
        // A null or empty list is ignored, and the current list and selection are kept.
        if (null == list || list.size() == 0) return;
        this.list = list;
        position = 0;
        notifyDataSetChanged();
    }

    public void check(int position) {
        // Selecting the current index again does nothing, so there is no redraw and no scroll.
        if (this.position == position) return;
        this.position = position;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LeftTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context taken at attach time, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_left_tab, parent, false);

        return new LeftTabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftTabHolder holder, int position) {
        String s = list.get(position);
        StringBuilder stringBuilder = new StringBuilder(s);
        // Names longer than four characters break after the fourth, so "ABCDEF" shows "ABCD" above
        // "EF"; shorter names stay as they are.
        if (stringBuilder.length() > 4) {
            stringBuilder.insert(4, "\n");
        }
        holder.textView.setText(stringBuilder.toString());
        // Every bind first resets the text color, indicator and background to the unselected look,
        // because a recycled holder may still carry selected styling.
        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.font11));
        holder.view.setVisibility(View.INVISIBLE);
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey));
        // The first row gets a top-rounded background and the last a bottom-rounded one. A
        // single-row list takes the first-row case.
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_top_grey));
        } else if (position == list.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_bottom_grey));
        }
        if (this.position == position) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.tab_data_blue));
            holder.view.setVisibility(View.VISIBLE);
            if (this.position == 0) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_top_white));
            } else if (position == list.size() - 1) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_left_bottom_white));
            } else {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
            }
        }
        // The click listener is attached only if one was set before this bind; rows bound earlier
        // get no click handling.
        if (null != clickListener) {
            holder.itemView.setOnClickListener(view -> {
                if (this.position == position) return;
                this.position = position;
                notifyDataSetChanged();
                // The listener receives the new index and its name. Unlike check, nothing scrolls
                // here.
                clickListener.onClick(this.position, list.get(this.position));
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class LeftTabHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View view;

        public LeftTabHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            view = itemView.findViewById(R.id.view);
        }
    }
}
