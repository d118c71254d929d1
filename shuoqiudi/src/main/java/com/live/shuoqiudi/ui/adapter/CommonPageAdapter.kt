/*
 * Feeds a ViewPager from a swappable list of Fragment instances; setDataList replaces the list and
 * refreshes, and returning POSITION_NONE makes the pager drop and rebuild every page on each
 * refresh instead of keeping old fragments.
 */
package com.live.shuoqiudi.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonPageAdapter(fm: FragmentManager, dataList: List<Fragment>) : FragmentStatePagerAdapter(fm) {
    private var mDataList: List<Fragment>
    fun setDataList(mDataList: List<Fragment>) {
        this.mDataList = mDataList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun getItem(position: Int): Fragment {
        return mDataList[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        //防止fragment复用
        return POSITION_NONE
    }

    init {
        mDataList = dataList
    }
}
