/*
 * Shows team search results in a divided list over a SearchResCommonAdapter set to type 2, and
 * passes pull-to-refresh and load-more to the hosting ActivitySearch, which returns results
 * through setData, addData or showEmptyView. It reuses the fragment_search_match layout, so the
 * three view ids looked up in lazyInit must exist there. Every field is lateinit and is assigned
 * only in lazyInit, so the public methods throw if they are called earlier.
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

class SearchTeamFragment : FragmentBase() {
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
        // SearchPlayerFragment passes 3 here and is otherwise the same code.
        resCommonAdapter.setType(2)
        rvData.adapter = resCommonAdapter
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws when the fragment has no context, so lazyInit must run
        // while the fragment is attached.
        itemDecoration.setDrawable(
            getContext()!!.resources.getDrawable(R.drawable.list_line)
        )
        rvData.addItemDecoration(itemDecoration)

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The cast ties this fragment to ActivitySearch; in any other activity the swipe
            // throws ClassCastException.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (activity as ActivitySearch).loadNextPage()
            }
        })
    }

    /**
     * Does not clear the adapter or stop the indicators; it only makes the empty view visible.
     */
    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }


    /**
     * Calls both finish methods so that either a refresh or a load-more in progress is stopped.
     */
    fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }
    /**
     * The empty view is hidden whether or not dataList has items, so an empty page needs a later
     * showEmptyView call.
     */
    fun addData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.loadMore(dataList)
    }

    /**
     * Works like addData, but the list goes to the adapter's refresh rather than loadMore.
     */
    fun setData(dataList: List<SearchResListBean.SearchDataBean>) {
        closeRefresh()
        emptyView.visibility = View.GONE
        resCommonAdapter.refresh(dataList)
    }
}
