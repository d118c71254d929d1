/*
 * Feeds a RecyclerView with football live-text entries and picks one of three row layouts for each
 * entry, then binds its time, text and event icon. getItemViewType decides a layout type and
 * caches it on the entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * reads the cached type back to choose a binder. Rows fade in the first time they appear below the
 * furthest position already animated. Every list change notifies RecyclerView and, separately, any
 * DataSetObserver registered through this adapter.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class RecyclerAdapterMatchFootballLiveText extends RecyclerView.Adapter<SmartViewHolder>
{
    // 标题
    public static final int TYPE_TITLE_TXT = 1000;

    /**
     * Entries of this type use the win layout; TYPE_LOSE_TXT uses its own layout but is bound by
     * the same method.
     */
    public static final int TYPE_WIN_TXT = 2000;

    public static final int TYPE_LOSE_TXT = 3000;

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * The backing list is final, so it is filled and cleared in place; rows index straight into
     * it, so a position must stay below its size.
     */
    private final List<EntryMatchDetailLiveTextLive> mList = new ArrayList<>();

    protected AdapterView.OnItemClickListener mListener;

    /**
     * Highest position already faded in; -1 means none, so position 0 animates first, and refresh
     * sets it back to -1.
     */
    private int mLastPosition = -1;

    private boolean mOpenAnimationEnable = true;

    /**
     * A second, ListView-style observer channel kept apart from RecyclerView's own adapter
     * observers; only notifyListDataSetChanged and notifyDataSetInvalidated fire it.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public RecyclerAdapterMatchFootballLiveText(Context con, AdapterView.OnItemClickListener listener)
    {
        // Called while no observer is attached yet, because RecyclerView rejects changing
        // stable-id mode once observers are registered.
        this.setHasStableIds(false);
        this.setOnItemClickListener(listener);
        mContext = con;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Runs from both attach and bind, and the position check lets only the first call for a
     * position animate. Example: with mLastPosition 4, binding position 5 fades the row in and
     * sets 5, then attaching position 5 finds 5 < 5 false and does nothing. Scrolling back to
     * lower positions never animates them again.
     */
    private void addAnimate(SmartViewHolder holder, int position)
    {
        if ((mOpenAnimationEnable == true) && (mLastPosition < position))
        {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).start();
            mLastPosition = position;
        }
    }

    @Override
    public int getItemCount()
    {
        return (null != mList ? mList.size() : 0);
    }

    @Override
    public void onViewAttachedToWindow(SmartViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        addAnimate(holder, holder.getLayoutPosition());
    }

    /**
     * 开启加载动画
     *
     */
    public void setOpenAnimationEnable(boolean openAnimationEnable)
    {
        mOpenAnimationEnable = openAnimationEnable;
    }

    /**
     * 注册数据改变的监听者
     *
     */
    public void registerDataSetObserver(DataSetObserver observer)
    {
        mDataSetObservable.registerObserver(observer);
    }

    /**
     * 取消注册监听者
     *
     */
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * 当刷新列表后调用，例如使用notifyDataSetChanged(),add()等修改数据后要调用此方法通知监听者
     *
     */
    public void notifyListDataSetChanged()
    {
        mDataSetObservable.notifyChanged();
    }

    /**
     * 当数据无效时调用
     *
     */
    public void notifyDataSetInvalidated()
    {
        mDataSetObservable.notifyInvalidated();
    }

    /**
     * RecyclerView calls this before it creates or binds a row, so the type cached here is what
     * onBindViewHolder switches on later. The checks use the entry's own position field, not the
     * adapter position, and later matches overwrite earlier ones: 0 gives win, then title when
     * type is 11 or 12; 1 gives win; 2 gives lose. Example: position field 0 with type 12 ends as
     * TYPE_TITLE_TXT. Any other value leaves viewType at 0, so it is worked out again on every
     * call.
     */
    @Override
    public int getItemViewType(int position) {
        EntryMatchDetailLiveTextLive msgModel = mList.get(position);

        // 布局类型只在未设置时计算一次
        if (msgModel.viewType == 0)
        {
            if (msgModel.position == 0){
                msgModel.viewType = TYPE_WIN_TXT;
            }
            if (msgModel.position == 0 && msgModel.type == 11) {
                msgModel.viewType = TYPE_TITLE_TXT;
            }
            if (msgModel.position == 0 && msgModel.type == 12) {
                msgModel.viewType = TYPE_TITLE_TXT;
            }
            if (msgModel.position == 1) {
                msgModel.viewType = TYPE_WIN_TXT;
            }
            if (msgModel.position == 2) {
                msgModel.viewType = TYPE_LOSE_TXT;
            }
        }

        // Logs on every call, which happens for each row RecyclerView lays out.
        Timber.d(msgModel.data + " -> 布局类型=" + msgModel.viewType);

        return msgModel.viewType;
    }


    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 通过viewType输出相应类型的布局
        View view = null;
        // The switch covers only the three declared types, and each holder gets the shared item
        // click listener.
        switch (viewType) {
            case TYPE_TITLE_TXT:
                view = mInflater.inflate(R.layout.item_match_football_text_live_title, null);
                break;
            case TYPE_WIN_TXT:
                view = mInflater.inflate(R.layout.item_match_football_text_live_win, null);
                break;
            case TYPE_LOSE_TXT:
                view = mInflater.inflate(R.layout.item_match_football_text_live_lose, null);
                break;
        }

        return new SmartViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {

        holder.setPosition(position);
        addAnimate(holder, position);

        EntryMatchDetailLiveTextLive msgModel = mList.get(position);

        // Uses the viewType cached by getItemViewType instead of working it out again, so an entry
        // still at 0 binds nothing.
        switch (msgModel.viewType) {
                case TYPE_TITLE_TXT:
                    handleTitleMsg(msgModel, holder, position);
                    break;
                case TYPE_WIN_TXT:
                // Lose rows share the win binder, so both layouts are expected to hold tv_time,
                // iv_event_content and iv_event_flag.
                case TYPE_LOSE_TXT:
                    handleWinMsg(msgModel, holder, position);
                    break;
            }


    }


    private void handleWinMsg(EntryMatchDetailLiveTextLive msgModel,
                              SmartViewHolder holder, int position) {
        holder.text(R.id.tv_time, msgModel.time);
        holder.text(R.id.iv_event_content, msgModel.data);

        ImageView iv_event_flag = (ImageView) holder.getView(R.id.iv_event_flag);

        // Only these type values set an icon; any other value leaves the ImageView as it was.
        switch (msgModel.type) {
            case 0:
                iv_event_flag.setImageResource(R.mipmap.event_flag0);
                break;
            case 1:
                iv_event_flag.setImageResource(R.mipmap.event_flag1);
                break;
            case 2:
                iv_event_flag.setImageResource(R.mipmap.event_flag2);
                break;
            case 3:
                iv_event_flag.setImageResource(R.mipmap.event_flag3);
                break;
            case 4:
                iv_event_flag.setImageResource(R.mipmap.event_flag4);
                break;
            case 8:
                iv_event_flag.setImageResource(R.mipmap.event_flag8);
                break;
            case 9:
                iv_event_flag.setImageResource(R.mipmap.event_flag9);
                break;
            case 10:
                iv_event_flag.setImageResource(R.mipmap.event_flag10);
                break;
            case 11:
                iv_event_flag.setImageResource(R.mipmap.event_flag11);
                break;
        }
    }

    public void handleTitleMsg(EntryMatchDetailLiveTextLive msgModel,
                               SmartViewHolder holder, int position) {
        holder.text(R.id.tv_title, msgModel.data);
    }

    /**
     * Gives the same count as getItemCount, for callers outside RecyclerView.
     */
    public int getCount() {
        return mList.size();
    }

    public EntryMatchDetailLiveTextLive getItem(int position) {
        return mList.get(position);
    }

    public RecyclerAdapterMatchFootballLiveText setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        mListener = listener;
        return this;
    }

    /**
     * Replaces the whole list, notifies both observer channels, and resets mLastPosition so the
     * new rows fade in from the top again.
     */
    public RecyclerAdapterMatchFootballLiveText refresh(Collection<EntryMatchDetailLiveTextLive> list)
    {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        mLastPosition = -1;
        return this;
    }

    /**
     * Appends without resetting mLastPosition, so only rows past the furthest animated position
     * fade in.
     */
    public RecyclerAdapterMatchFootballLiveText loadMore(Collection<EntryMatchDetailLiveTextLive> list)
    {
        mList.addAll(list);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        return this;
    }

    /**
     * Prepends the entries, and the range notification pushes existing rows down by list.size().
     * Example: inserting 3 entries into a list of 10 reports positions 0 to 2 as new, and the old
     * rows move to 3 to 12.
     */
    public RecyclerAdapterMatchFootballLiveText insert(Collection<EntryMatchDetailLiveTextLive> list)
    {
        mList.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
        notifyListDataSetChanged();

        return this;
    }

    /**
     * Appends one entry and reports only its slot. Example: after adding to a list of 5 the size
     * is 6, so the call is notifyItemRangeInserted(5, 1).
     */
    public void addMsgToList(EntryMatchDetailLiveTextLive msg) {

        mList.add(msg);
        notifyItemRangeInserted(mList.size() - 1, 1);
        notifyListDataSetChanged();
    }


}
