/*
 * Wraps a RecyclerView row so an adapter can report taps through an
 * AdapterView.OnItemClickListener and fill child views with chained calls. Either constructor
 * wires the tap; the two-argument one also gives a row without a background the theme's
 * selectableItemBackground and keeps its padding. On a tap the holder reports the adapter
 * position, or, when that is negative, a position the adapter stored with setPosition. Each setter
 * looks up its child by id, treats id 0 as the row itself, skips a view that is absent or of the
 * wrong type, and returns this so calls can chain.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.utils.XQ;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Fallback position from setPosition; -1 means unset, and onClick uses it only when it is
     * above -1.
     */
    private int mPosition = -1;
    /**
     * Stays null when a constructor got a null listener, and then onClick reports nothing.
     */
    private AdapterView.OnItemClickListener mListener;

    /**
     * 使用这个构造函数初始化的，第一个参数需要添加onClick进行控制,
     */
    public SmartViewHolder(View itemView, int id, AdapterView.OnItemClickListener listener) {
        super(itemView);
        // With a null listener no view gets a click handler.
        if (listener != null)
        {
            mListener = listener;
            // An id of -1 makes the whole row take the tap; any other id must name a child of the
            // row, because a null from findViewById would throw on setOnClickListener.
            if (id != -1)
                itemView.findViewById(id).setOnClickListener(this);
            else
                itemView.setOnClickListener(this);
        }
    }

    /**
     * 构造方法，在外面需要进行position处理
     */
    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        // A null listener leaves the row as it is, with no click handler and no ripple background.
        if (listener == null) {
            return;
        }

        mListener = listener;
        itemView.setOnClickListener(this);

        /*
         * 自动给getItemView添加波纹效果(前提是getItemView没有添加background)
         */
        if (itemView.getBackground() == null) {
            //dynamic get selectableItemBackground
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            //store original padding
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int start = itemView.getPaddingLeft();
            int end = itemView.getPaddingRight();
            // With resolveRefs true the theme attribute resolves to a drawable resource id; if the
            // theme lacks it the background stays null and only the padding is written back.
            // setBackgroundResource can replace a view's padding with the drawable's own, which is
            // why the padding read above is restored afterwards.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground,
                    typedValue, true)) {
                //set  layout background
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            //reset padding
            itemView.setPadding(start, top, end, bottom);
        }
    }

    /**
     * Lets the adapter store a position during binding, for taps that arrive while
     * getAdapterPosition is negative.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // The AdapterView argument is always passed as null, so listeners must not rely on it.
        if (mListener != null) {
            // 适配器位置无效时使用外部设置的position
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 when the holder has no current adapter position; the
            // tap then falls back to mPosition, and if that is still -1 it is dropped.
            if (position >= 0)
                mListener.onItemClick(null, v, position, getItemId());
            else
                if (mPosition > -1)
                    mListener.onItemClick(null, v, mPosition, getItemId());
        }
    }

    /**
     * Unlike the private findViewById, id 0 is not mapped to the row here. The cast to T is
     * unchecked, so a wrong type fails with ClassCastException where the caller assigns the
     * result.
     */
    public final <T extends View> T getView(@IdRes int id) {
        return itemView.findViewById(id);
    }


    /**
     * Id 0 selects the row view itself, so every setter below can act on the whole item.
     */
    private View findViewById(@IdRes int id) {
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    /**
     * 设置字符串
     */
    public SmartViewHolder text(@IdRes int viewId, CharSequence value) {
        View view = findViewById(viewId);
        // A missing view or a view that is not a TextView is skipped without error.
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    /**
     * 设置字符串
     */
    public SmartViewHolder text(@IdRes int viewId, int strId) {
        // strId is a string resource id, which TextView.setText(int) resolves.
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(strId);
        }
        return this;
    }

    /**
     * 设置Text字体的颜色
     */
    public SmartViewHolder textColorId(int viewId, int colorId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // colorId is a color resource id, not a color value; ContextCompat resolves it against
            // the view's context.
            tv.setTextColor(ContextCompat.getColor(view.getContext(), colorId)) ;
        }
        return this;
    }



    /**
     * 设置图片
     */
    public SmartViewHolder image(@IdRes int viewId, @DrawableRes int resId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    /**
     * 设置图片
     */
    public SmartViewHolder imageUrl(@IdRes int viewId, String url) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            // Glide.with(view) ties the request to the view's lifecycle, and a new load into the
            // same ImageView replaces the earlier request, which matters when holders are
            // recycled.
            Glide.with((ImageView)view).load(url).into((ImageView)view);
        }
        return this;
    }


    /**
     * 设置圆形图片
     */
    public SmartViewHolder imageCircle(@IdRes int viewId, String url) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            // Passes the row's context along with the ImageView.
            XQ.loadImageCircle(itemView.getContext(), url, (ImageView) view);
        }
        return this;
    }


    /**
     * Same as the two-argument form, but also passes a drawable resource id to XQ.loadImageCircle.
     */
    public SmartViewHolder imageCircle(@IdRes int viewId, String url, @DrawableRes int id) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            XQ.loadImageCircle(itemView.getContext(), url, (ImageView) view, id);
        }
        return this;
    }


    /**
     * GONE takes the view out of layout; invisible hides it but keeps its space.
     */
    public SmartViewHolder gone(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }



    public SmartViewHolder visible(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * INVISIBLE keeps the view's space in the layout, unlike gone.
     */
    public SmartViewHolder invisible(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 设置View为可用状态
     */
    public SmartViewHolder enable(@IdRes int viewId) {
        // Only the enabled flag changes; any click handler already set stays attached.
        View view = findViewById(viewId);
        if (view != null) {
            view.setEnabled(true);
        }
        return this;
    }

    public SmartViewHolder disable(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setEnabled(false);
        }
        return this;
    }



}
