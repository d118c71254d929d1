/*
 * Shows a bottom-anchored dialog with a three-column grid of similar football matches, each cell
 * holding both teams' logos, names and score. show stores the list in the fragment arguments,
 * onActivityCreated reads it back into the adapter, and onStart turns the dialog window into a
 * full-width, transparent, undimmed sheet at the bottom of the screen. An empty list yields one
 * full-width "no matches" row, and tapping any match opens the details dialog with the whole list.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LikeMatch;
import com.live.shuoqiudi.ui.adapter.RecyclerViewHolder;
import com.live.shuoqiudi.utils.XQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentMatchFootBallSimilar extends DialogFragment {

    public static void show(FragmentManager fragmentManager, List<LikeMatch> list) {
        FragmentMatchFootBallSimilar fragment = new FragmentMatchFootBallSimilar();
        Bundle bundle = new Bundle();
        // The caller's list must be Serializable (an ArrayList is), or this cast throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "FragmentMatchFootBallSimilar");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setBackgroundResource(R.drawable.bg_top_transparent);

        // Three columns line up with getItemCount, which returns exactly three cells whenever the
        // list is not empty.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Bundle bundle = getArguments();
        // Starting from an empty list means a fragment without arguments still shows the
        // empty-state row.
        List<LikeMatch> list = new ArrayList<>();
        if (bundle != null) {
            list = (List<LikeMatch>) bundle.getSerializable("list");
        }
        recyclerView.setAdapter(new Adapter(list));


    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart because the dialog and its window exist by then;
        // getDialog can still return null, hence the guard.
        Dialog dialog = getDialog();
        @Nullable
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of 0 leaves the screen behind the sheet fully visible.
            lp.dimAmount = 0F;
            lp.gravity = Gravity.BOTTOM;
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * A plain white filler cell, used for view type 1 when the list has fewer than three matches.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        private ImageView image_avatar_1;
        private ImageView image_avatar_2;

        private TextView text_name_1;
        private TextView text_name_2;

        private TextView text_number_1;
        private TextView text_number_2;

        /**
         * A divider that is shown on every cell except the third.
         */
        private View view;
        public Holder(View itemView) {
            super(itemView);
            image_avatar_1 = itemView.findViewById(R.id.image_avatar_1);
            image_avatar_2 = itemView.findViewById(R.id.image_avatar_2);
            text_name_1 = itemView.findViewById(R.id.text_name_1);
            text_name_2 = itemView.findViewById(R.id.text_name_2);
            text_number_1 = itemView.findViewById(R.id.text_number_1);
            text_number_2 = itemView.findViewById(R.id.text_number_2);
            view = itemView.findViewById(R.id.view);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        private final List<LikeMatch> list;

        private Adapter(List<LikeMatch> list) {
            this.list = list;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The context saved here is used later by onCreateViewHolder and onBindViewHolder.
            this.context = recyclerView.getContext();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The empty-state cell (type -1) spans all three columns; every other cell
                        // takes one column.
                        return getItemViewType(position) == -1 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == -1) {
                // onBindViewHolder casts this holder's itemView to TextView, so this holder's view
                // must be a TextView.
                return new RecyclerViewHolder.EmptyHolder(context, parent);
            } else if (viewType == 0) {
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_football_similar,parent,false));
            } else {
                View view = new View(context);
                view.setBackgroundColor(Color.WHITE);
                return new EmptyHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof RecyclerViewHolder.EmptyHolder) {
                TextView itemView = ((TextView) holder.itemView);
                itemView.setText("没有同类型比赛");
                itemView.setBackgroundColor(Color.WHITE);
            } else if (holder instanceof Holder) {
                Holder mHolder = (Holder) holder;
                XQ.loadImageCircle(context, list.get(position).getHteam_logo(), mHolder.image_avatar_1, R.mipmap.ic_launcher);
                XQ.loadImageCircle(context, list.get(position).getAteam_logo(), mHolder.image_avatar_2, R.mipmap.ic_launcher);

                mHolder.text_name_1.setText(list.get(position).getHteam_name());
                mHolder.text_name_2.setText(list.get(position).getAteam_name());

                // A score such as "2-1" splits into "2" and "1". Any other shape leaves both
                // number views as they were.
                String []ss = list.get(position).getScore().split("-");
                if(ss.length==2){
                    mHolder.text_number_1.setText(ss[0]);
                    mHolder.text_number_2.setText(ss[1]);
                }
                // The click passes the whole list, not just the match that was tapped.
                mHolder.itemView.setOnClickListener(view -> FragmentMatchFootBallSimilarDetails.show(FragmentMatchFootBallSimilar.this.getFragmentManager(), list));
                // The divider is made visible again first because holders are recycled between
                // positions.
                mHolder.view.setVisibility(View.VISIBLE);
                if(position==2){
                    mHolder.view.setVisibility(View.INVISIBLE);
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            // With n matches, positions below n map to type 0 and the rest to type 1. For n = 1,
            // position 0 is a match and positions 1 and 2 are white fillers.
            if (list.size() == 0) {
                return -1;
            } else if (position <= list.size() - 1) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // One cell holds the empty-state message. Otherwise there are always three cells, so a
            // list with more than three matches shows only its first three.
            if (list.size() == 0) {
                return 1;
            } else {
                return 3;
            }
        }
    }


}
