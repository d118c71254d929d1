/*
 * Always reports one row and builds it as RecyclerViewHolder.EmptyFullHolder, so the list shows
 * only that placeholder. Binding does nothing because the holder needs no data.
 */
package com.live.shuoqiudi.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The basketball draft ranking's list. Its fragment loads no rows, so it shows the full-size empty placeholder.
 */
public class BasketballDraftRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder.EmptyFullHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Exactly one row in every case; the history and honor adapters inherit this.
        return 1;
    }
}
