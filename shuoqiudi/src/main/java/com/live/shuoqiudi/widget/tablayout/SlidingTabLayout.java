/*
 * setViewPager installs a FragmentPagerAdapter over the given lists, registers this view as a page
 * listener and builds one TextView per title in the inner LinearLayout. Page selection is the only
 * way a tab becomes current: clicks and setCurrentTab just move the pager, and onPageSelected then
 * recolours the tabs, scrolls the strip and redraws. onDraw paints the underline under
 * mCurrentTab.
 */
package com.live.shuoqiudi.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * A scrolling row of tab titles over a ViewPager, the selected one coloured and underlined. Tapping a tab shows
 * its page; tapping the selected tab again is a reselect.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child, holding the tab TextViews, so a tab's child index is its page
     * index.
     */
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private final float mDensity;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    /**
     * Read only while tabs are built, so it must be set before setViewPager.
     */
    private boolean mTabSpaceEqual;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes sure onDraw runs, since that is where the underline is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mDensity = getResources().getDisplayMetrics().density;
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Whether the tabs share the row's width equally (else each is as wide as its title).
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        // fillViewport stretches the strip to the scroll view's width so tabs with weight 1 can
        // share it; otherwise the strip wraps its titles and may scroll.
        setFillViewport(tabSpaceEqual);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Shows the fragments as the ViewPager's pages, with the titles as tabs.
     */
    public void setViewPager(ViewPager viewPager, FragmentManager fm, final List<String> titles, final List<Fragment> fragments) {
        mViewPager = viewPager;
        // Titles and fragments must be the same length and in the same order, because a tab's
        // index is its page's index.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Removing first stops a repeated setViewPager on the same pager from registering this
        // listener twice, which would send onTabSelect twice per page.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        mTabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding((int) (14 * mDensity), 0, (int) (14 * mDensity), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current page's tab reports a reselect; any other tap only moves
                    // the pager, and onPageSelected reports the selection.
                    if (mViewPager.getCurrentItem() == position) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabs.addView(tab, mTabSpaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the page the pager already shows, without telling the listener.
        updateTabs(viewPager.getCurrentItem());
    }

    /** Shows the page of the tab (its tab follows as the page is selected). */
    public void setCurrentTab(int position, boolean smoothScroll) {
        // Requires setViewPager first, because mViewPager is null until then.
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    private void updateTabs(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorPrimary : R.color.colorTextTitle));
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab: in a 1080 px view, a 200 px tab at left 900 scrolls to 900 - 440 =
            // 460; HorizontalScrollView clamps targets beyond its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so onDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrentTab);
        if (tab != null) {
            // Inset by the same 14 dp as the tab padding, with a bar 3 dp tall against the bottom
            // edge.
            float inset = 14 * mDensity;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - 3 * mDensity, tab.getRight() - inset, getHeight(), mIndicatorPaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tab styles change before the listener runs.
        updateTabs(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
