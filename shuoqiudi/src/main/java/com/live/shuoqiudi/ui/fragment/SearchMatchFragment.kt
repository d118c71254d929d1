/*
 * Shows match search results in a list whose pull-to-refresh and load-more gestures are forwarded
 * to the hosting ActivitySearch, which then pushes results back through setData, addData or
 * showEmptyView. The views and the adapter are lateinit fields assigned only in lazyInit, so those
 * methods and closeRefresh throw if they are called before lazyInit has run. Each data call first
 * stops both refresh indicators and then hides the empty view.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchMatchFragment : FragmentBase() {
    private lateinit var rvData: RecyclerView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var matchListAdapter: HomeMatchListAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }

    override fun lazyInit() {
        rvData = findViewById(R.id.rv_data)
        refresh = findViewById(R.id.smart_refresh)
        emptyView = findViewById(R.id.recycler_view_empty)
        // RecyclerView lays out no items until a layout manager is set, so this must come before
        // any data arrives.
        rvData.layoutManager = LinearLayoutManager(activity)
        matchListAdapter = HomeMatchListAdapter(activity)
        matchListAdapter.setNeedTop(false)
        matchListAdapter.setShowDate(true)
        matchListAdapter.setSwitchType(1)
        rvData.adapter = matchListAdapter

        // Both callbacks cast activity to ActivitySearch, so hosting this fragment in any other
        // activity throws ClassCastException on the first swipe.
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).loadNextPage()
            }
        })
    }

    /**
     * Only shows the empty view; it leaves the list contents and the refresh indicators as they
     * are.
     */
    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }


    /**
     * Finishes both indicators, so callers need not know whether a refresh or a load-more started
     * the request.
     */
    fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    /**
     * Hides the empty view even when dataList is empty, so an empty result shows as blank unless
     * showEmptyView is called afterwards.
     */
    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        matchListAdapter.loadMore(dataList)
    }

    /**
     * Same as addData, except that the list goes to the adapter's refresh instead of loadMore.
     */
    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        matchListAdapter.refresh(dataList)
    }


}
