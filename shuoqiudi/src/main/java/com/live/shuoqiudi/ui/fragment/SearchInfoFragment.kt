/*
 * Lists news search results and opens the chosen item's detail screen, with the host
 * ActivitySearch doing all the fetching. lazyInit binds the views, attaches a SearchResInfoAdapter
 * with a divider, and sends pull-down and pull-up to the activity's refreshData and loadNextPage.
 * It also wires item clicks to ActivityInformationDetail. The activity pushes results back through
 * setData for a new first page, addData for a following page, or showEmptyView. All public methods
 * touch lateinit fields, so they must only be called after lazyInit.
 */
package com.live.shuoqiudi.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.SearchResInfoAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchInfoFragment : FragmentBase() {

    private lateinit var rvData: RecyclerView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var resInfoAdapter: SearchResInfoAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }

    override fun lazyInit() {
        rvData = findViewById(R.id.rv_data) as RecyclerView
        refresh = findViewById(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findViewById(R.id.recycler_view_empty) as LinearLayout

        rvData.layoutManager = LinearLayoutManager(activity)
        resInfoAdapter = SearchResInfoAdapter()
        rvData.adapter = resInfoAdapter
        val dividerItemDecoration = DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
        // ContextCompat.getDrawable may return null. In that case setDrawable is skipped and the
        // decoration keeps the divider it picked up when it was constructed.
        val drawable: Drawable? = ContextCompat.getDrawable(activity!!, R.drawable.divider_line)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        rvData.addItemDecoration(dividerItemDecoration)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).loadNextPage()
            }
        })
        // Position i indexes the adapter's current items, so a click opens whatever entry is shown
        // at that row at the moment of the click. Only that item's id is passed to the detail
        // screen.
        resInfoAdapter.setOnItemClickListener { adapterView, view, i, id ->
            val searchListBean = resInfoAdapter.getItem(i)
            ActivityInformationDetail.launch(activity, searchListBean.id)
        }
    }

    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    /**
     * Ends any running spinner before appending, and hides the empty view so that a page arriving
     * after showEmptyView becomes visible again.
     */
    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resInfoAdapter.loadMore(dataList)
    }

    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resInfoAdapter.refresh(dataList)
    }
}
