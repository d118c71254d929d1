/*
 * Shows one tab of search results in a pull-to-refresh list backed by SearchResCommonAdapter,
 * while the host ActivitySearch does all the fetching. lazyInit binds the views and the adapter.
 * Pulling down calls the activity's refreshData and pulling up calls its loadNextPage. The
 * activity answers with setData for a fresh first page, addData for a further page, or
 * showEmptyView when there is nothing to show. Every public method reads lateinit fields, so none
 * may run before lazyInit, or Kotlin throws UninitializedPropertyAccessException.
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

class SearchCoachFragment : FragmentBase() {

    private lateinit var rvData: RecyclerView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var emptyView: LinearLayout
    private lateinit var resCommonAdapter: SearchResCommonAdapter


    /**
     * Inflates the same layout the other search tabs use, so the ids looked up in lazyInit must
     * exist in it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_match, container, false)
    }

    override fun lazyInit() {
        rvData = findViewById(R.id.rv_data) as RecyclerView
        refresh = findViewById(R.id.smart_refresh) as SmartRefreshLayout
        emptyView = findViewById(R.id.recycler_view_empty) as LinearLayout

        rvData.layoutManager = LinearLayoutManager(activity)
        resCommonAdapter = SearchResCommonAdapter(activity)
        rvData.adapter = resCommonAdapter
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // context!! throws if the fragment is no longer attached when this runs.
        dividerItemDecoration.setDrawable(context!!.resources.getDrawable(R.drawable.list_line))
        rvData.addItemDecoration(dividerItemDecoration)
        // Both gestures are handed to the host, so the host must be an ActivitySearch or the cast
        // throws ClassCastException.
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

    /**
     * Stops both spinners at once, so a single call ends whichever gesture started the request.
     */
    fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.loadMore(dataList)
    }

    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.refresh(dataList)
    }
}
