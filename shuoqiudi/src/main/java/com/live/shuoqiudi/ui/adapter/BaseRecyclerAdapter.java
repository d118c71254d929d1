/*
 * Owns the model list and does the RecyclerView bookkeeping, so a subclass only binds a model to a
 * SmartViewHolder in the abstract three-argument onBindViewHolder. Rows are inflated from
 * getItemViewmLayoutId, which returns the one layout unless overridden per view type. refresh,
 * loadMore and insert change the list and notify the RecyclerView themselves; edits made through
 * getmList need notifyListDataSetChanged afterward.
 */
package com.live.shuoqiudi.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of models, each row inflated from one layout and bound by the subclass; row clicks go to the
 * OnItemClickListener (see SmartViewHolder).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    /**
     * Never replaced, only cleared and refilled, so the reference that getmList returns stays
     * valid.
     */
    private final List<T> mList = new ArrayList<>();
    private AdapterView.OnItemClickListener mListener;
    private boolean mOpenAnimationEnable = true;

    public BaseRecyclerAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        this(layoutId);
        // The elements are added into this adapter's own list, so later changes to the caller's
        // collection do not show.
        mList.addAll(collection);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the listener set at the moment it is created; holders made before
        // setOnItemClickListener keep the older value, null at first, so set the listener before
        // rows are shown.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemViewmLayoutId(viewType), parent, false), mListener);
    }

    /** The layout of a row of the given view type (getItemViewType); one layout for all unless overridden. */
    public int getItemViewmLayoutId(int itemViewType) {
        return mLayoutId;
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        // Hands the model at this position to the subclass; position must lie within mList.
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getmList() {
        return mList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    /** Whether rows fade in as they first show (on unless turned off). */
    public void setOpenAnimationEnable(boolean enable) {
        mOpenAnimationEnable = enable;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SmartViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, recycled rows included, so a row scrolled back into view fades in
        // again over 300 ms.
        if (mOpenAnimationEnable) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    /**
     * Returns this, so a new adapter can be filled and set in one expression.
     */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends at the end but redraws every row, not only the new ones.
     */
    public void loadMore(Collection<T> collection) {
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    /** Puts the rows at the top. */
    public void insert(Collection<T> collection) {
        mList.addAll(0, collection);
        // Only the new range is announced, so the rows below keep their views; an empty collection
        // adds and announces nothing.
        notifyItemRangeInserted(0, collection.size());
    }

    /** Called after the list was changed in place. */
    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }
}
