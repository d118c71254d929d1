/*
 * Shows player search results in a divided list over a SearchResCommonAdapter set to type 3, with
 * pull-to-refresh and load-more forwarded to the hosting ActivitySearch, which feeds results back
 * through setData, addData or showEmptyView. It inflates the same fragment_search_match layout as
 * the match fragment, so the rv_data, smart_refresh and recycler_view_empty ids must stay in that
 * layout. All fields are lateinit and are set only in lazyInit, which therefore has to run before
 * any other method.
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

class SearchPlayerFragment : FragmentBase() {
    private lateinit var rvData: RecyclerView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var resCommonAdapter: SearchResCommonAdapter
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
        rvData.layoutManager = LinearLayoutManager(activity)
        resCommonAdapter = SearchResCommonAdapter(activity)
        // SearchTeamFragment is identical to this fragment except that it passes 2 here.
        resCommonAdapter.setType(3)
        rvData.adapter = resCommonAdapter
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // getContext()!! throws if the fragment is not attached when lazyInit runs.
        itemDecoration.setDrawable(
            getContext()!!.resources.getDrawable(R.drawable.list_line)
        )
        rvData.addItemDecoration(itemDecoration)

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Both gestures cast activity to ActivitySearch, so any other host activity throws
            // ClassCastException on the first swipe.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).loadNextPage()
            }
        })
    }

    /**
     * Leaves the list and the refresh indicators untouched; it only reveals the empty view.
     */
    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }


    /**
     * Stops both indicators, because the caller does not track which gesture started the request.
     */
    fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }
    /**
     * Hides the empty view even for an empty dataList, so showEmptyView must follow it if an empty
     * page is to show as empty.
     */
    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.loadMore(dataList)
    }

    /**
     * Differs from addData only in calling the adapter's refresh instead of loadMore.
     */
    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.refresh(dataList)
    }
}
