/*
 * Shows match and event search results in the same pull-to-refresh list setup as the coach tab.
 * The only difference is that its SearchResCommonAdapter is set to type 1. Pull gestures go to the
 * host ActivitySearch's refreshData and loadNextPage. The activity replies through setData,
 * addData or showEmptyView, and setData and addData first end any running spinner. These methods
 * use lateinit fields, so they are only valid after lazyInit.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchMatchEventFragment : FragmentBase() {

    private lateinit var rvData: RecyclerView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var resCommonAdapter: SearchResCommonAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }

    override fun lazyInit() {
        rvData = findViewById(R.id.rv_data) as RecyclerView
        refresh = findViewById(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findViewById(R.id.recycler_view_empty) as LinearLayout

        rvData.layoutManager = LinearLayoutManager(activity)
        resCommonAdapter = SearchResCommonAdapter(activity)
        // The type is set before the adapter is attached to the list, and the adapter itself
        // decides what 1 means.
        resCommonAdapter.setType(1)
        rvData.adapter = resCommonAdapter
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(context!!.resources.getDrawable(R.drawable.list_line))
        rvData.addItemDecoration(dividerItemDecoration)
        // activity is cast without a check, so this fragment works only inside an ActivitySearch.
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).loadNextPage()
            }
        })
    }

    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.loadMore(dataList)
    }

    /**
     * Used for a first page and hands the list to the adapter's refresh, while addData hands a
     * later page to loadMore. Both hide the empty view first.
     */
    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.refresh(dataList)
    }
}
