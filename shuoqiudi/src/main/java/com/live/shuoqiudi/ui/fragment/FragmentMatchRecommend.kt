/*
 * Shows a paged list of recommendations for one match and type, seeded either with a first page
 * passed in the arguments or with a page fetched through ApiLoader. newInstance packs matchId,
 * type and any first-page data into the arguments, and lazyInit reads them back after the views
 * and adapter are wired. initListener connects pull-to-refresh and load-more to getData. On
 * success getData takes the page counters from the server and replaces or appends the list; on
 * failure it rolls the page back; both paths end in closeRefresh and checkData.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.RecommendListBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.activity.WebViewActivity
import com.live.shuoqiudi.ui.adapter.RecommendAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import timber.log.Timber

class FragmentMatchRecommend : FragmentBase() {

    private lateinit var recommendAdapter: RecommendAdapter
    private var matchId = ""
    private var type = 0
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails, so it names the last page actually loaded.
     */
    private var current = 1
    private val size = 20
    /**
     * Zero means no response has arrived yet, and onLoadMore treats that as "more may exist".
     */
    private var totalPage = 0
    private var curRecommendData: List<RecommendListBean.RecommendBean>? = null

    private lateinit var empty: LinearLayout
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var rvData: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return inflater.inflate(R.layout.fragment_match_recommend, container, false)
    }

    override fun lazyInit() {
        empty = findViewById(R.id.search_view_empty)
        refresh = findViewById(R.id.av_refresh)
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recommendAdapter = RecommendAdapter()
        rvData.adapter = recommendAdapter
        val dividerItemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divder_insert_ef_line))
        rvData.addItemDecoration(dividerItemDecoration)
        //首页数据
        arguments?.let {
            // The !! throws if the argument is missing; newInstance always puts it.
            matchId = it.getString(ARG_MATCHID)!!
            type = it.getInt(ARG_TYPE)
            curRecommendData = it.getParcelableArrayList(ARG_FIRST_PAGE_DATA)
            // Null when newInstance got a null or empty list, so page 1 is fetched with current
            // still at 1.
            if (curRecommendData == null) {
                getData()
            } else {
                recommendAdapter.setList(curRecommendData)
            }
        }
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_all).setOnClickListener { }
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                current = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With current 2 and totalPage 3, page 3 is requested; with current 3 and
                // totalPage 3, only the spinner is stopped.
                if (current < totalPage || totalPage == 0) {
                    current++
                    getData()
                } else {
                    closeRefresh()
                }
            }
        })
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            recommendAdapter.getItem(position).run {
                // Relative path handed to WebViewActivity; inside run, forecastId and myMatchId
                // are read from the clicked item.
                val url = "foreDetails?forecastId=" + forecastId + "&type=" + type + "&matchId=" + myMatchId
                WebViewActivity.launch(
                    activity,
                    url
                )
            }
        }
    }

    private fun getData() {
        ApiLoader.getRecommendList(matchId, type, current, size)
            .subscribe({
                // Stops both spinners, because either a refresh or a load-more may have started
                // this call.
                closeRefresh()
                val dataList = it.data.dataList
                // The server's page numbers overwrite the local counter, so later load-more steps
                // count from what was really returned.
                current = it.data.currentPage
                totalPage = it.data.totalPage

                // Load-more is turned off on the last page: currentPage 1 with totalPage 1
                // disables it, and totalPage 0 also disables it.
                if (current >= totalPage) {
                    refresh.setEnableLoadMore(false)
                } else {
                    refresh.setEnableLoadMore(true)
                }
                // Pages after the first are appended; page 1, whether from a refresh or the first
                // load, replaces the whole list.
                if (current > 1) {
                    recommendAdapter.addData(dataList)
                } else {
                    recommendAdapter.setList(dataList)
                }
                checkData()

            }, {
                closeRefresh()
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page; page 1 is never lowered.
                if (current > 1) {
                    current--
                }
                checkData()
                Timber.e(it, "获取推荐数据异常")
            })
    }

    private fun closeRefresh() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    /**
     * Shows the list when the adapter holds items and the empty view otherwise, whether or not the
     * request succeeded.
     */
    private fun checkData() {
        if (recommendAdapter.data.size > 0) {
            rvData.visibility = View.VISIBLE
            empty.visibility = View.GONE
        } else {
            rvData.visibility = View.GONE
            empty.visibility = View.VISIBLE
        }
    }

    companion object {
        val ARG_MATCHID = "matchId"

        val ARG_TYPE = "type"
        val ARG_FIRST_PAGE_DATA = "first_page_data"

        @JvmStatic
        fun newInstance(
            matchId: String, type: Int,
            curRecommendData: java.util.ArrayList<RecommendListBean.RecommendBean>?
        ): Fragment =
            FragmentMatchRecommend().apply {
                arguments = Bundle().apply {
                    putString(ARG_MATCHID, matchId)
                    putInt(ARG_TYPE, type)
                    // An empty list is left out, so lazyInit sees null and fetches page 1 itself.
                    if (curRecommendData != null && curRecommendData.isNotEmpty()) {
                        putParcelableArrayList(ARG_FIRST_PAGE_DATA, curRecommendData)
                    }
                }
            }
    }
}
