/*
 * Builds a combined search-results page with five sections: matches, link matches, teams, players
 * and info. Each section has a header row, a "more" label and a vertical list. Each setter stores
 * its section's full result list, shows the section only when it has items, previews at most the
 * first three, and shows "more" only for more than three. It then rechecks whether the shared
 * empty view should appear. lazyInit must run before any setter, because every view and adapter
 * field is lateinit and reading one unset throws UninitializedPropertyAccessException.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter
import com.live.shuoqiudi.ui.adapter.SearchResInfoAdapter

class SearchAllFragment: FragmentBase() {
    private lateinit var rlMatch: RelativeLayout
    private lateinit var rlLinkMatch: RelativeLayout
    private lateinit var rlTeam: RelativeLayout
    private lateinit var rlPlayer: RelativeLayout
    private lateinit var rlInfo: RelativeLayout
    private lateinit var emptyView: LinearLayout

    private lateinit var tvMoreMatch: TextView
    private lateinit var tvMoreLinkMatch: TextView
    private lateinit var tvMoreTeam: TextView
    private lateinit var tvMorePlayer: TextView
    private lateinit var tvMoreInfo: TextView

    private lateinit var rvMatch: RecyclerView
    private lateinit var rvLinkMatch: RecyclerView
    private lateinit var rvTeam: RecyclerView
    private lateinit var rvPlayer: RecyclerView
    private lateinit var rvInfo: RecyclerView

    private lateinit var matchListAdapter: HomeMatchListAdapter
    private lateinit var linkMatchAdapter: SearchResCommonAdapter
    private lateinit var teamAdapter: SearchResCommonAdapter
    private lateinit var playerAdapter: SearchResCommonAdapter
    private lateinit var resInfoAdapter: SearchResInfoAdapter

    /**
     * These hold the full lists last passed to the setters, not the three-item previews. A list
     * stays null until its setter has run once, and checkIsAllEmpty relies on that to tell "not
     * loaded" from "loaded but empty".
     */
    private var matchList: List<SearchResListBean.SearchDataBean>?=null
    private var linkMatchList: List<SearchResListBean.SearchDataBean>?=null
    private var teamList: List<SearchResListBean.SearchDataBean>?=null
    private var playerList: List<SearchResListBean.SearchDataBean>?=null
    private var infoList: List<SearchResListBean.SearchDataBean>?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_all, container, false)
    }

    /**
     * Binds every view, gives each list a vertical LinearLayoutManager and its adapter, and wires
     * the click handlers. Until this runs, calling any setter fails on the lateinit fields.
     */
    override fun lazyInit() {
        rlMatch = findViewById(R.id.rl_match)
        rlLinkMatch = findViewById(R.id.rl_link_match)
        rlTeam = findViewById(R.id.rl_team)
        rlPlayer = findViewById(R.id.rl_player)
        rlInfo = findViewById(R.id.rl_info)
        emptyView = findViewById(R.id.recycler_view_empty)

        tvMoreMatch = findViewById(R.id.tv_more_match)
        tvMoreLinkMatch = findViewById(R.id.tv_more_link_match)
        tvMoreTeam = findViewById(R.id.tv_more_team)
        tvMorePlayer = findViewById(R.id.tv_more_player)
        tvMoreInfo = findViewById(R.id.tv_more_info)

        rvMatch = findViewById(R.id.rv_match)
        rvLinkMatch = findViewById(R.id.rv_link_match)
        rvTeam = findViewById(R.id.rv_team)
        rvPlayer = findViewById(R.id.rv_player)
        rvInfo = findViewById(R.id.rv_info)

        rvMatch.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvLinkMatch.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvTeam.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvPlayer.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvInfo.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // One adapter class serves three sections, which are told apart only by the value passed
        // to setType. The info section uses its own adapter class.
        linkMatchAdapter = SearchResCommonAdapter(activity)
        linkMatchAdapter.setType(1)
        teamAdapter = SearchResCommonAdapter(activity)
        teamAdapter.setType(2)
        playerAdapter = SearchResCommonAdapter(activity)
        playerAdapter.setType(3)
        resInfoAdapter = SearchResInfoAdapter()

        // The match section uses HomeMatchListAdapter rather than the search adapters, configured
        // through setNeedTop(false) and setShowDate(true).
        matchListAdapter = HomeMatchListAdapter(activity)
        matchListAdapter.setNeedTop(false)
        matchListAdapter.setShowDate(true)

        rvMatch.adapter = matchListAdapter
        rvLinkMatch.adapter = linkMatchAdapter
        rvTeam.adapter = teamAdapter
        rvPlayer.adapter = playerAdapter
        rvInfo.adapter = resInfoAdapter

        // position indexes the adapter's own list, which setInfoData fills with at most three
        // preview items. A tap therefore opens detail only for a previewed info item, by its id.
        resInfoAdapter.setOnItemClickListener { _, _, position, _ ->
            val bean = resInfoAdapter.getItem(position)
            ActivityInformationDetail.launch(activity, bean.id)
        }

        // The "more" labels pass 1 to 5 to jumpPos in the same order as the sections on this page.
        // The cast requires the host activity to be ActivitySearch; any other host throws
        // ClassCastException on tap.
        tvMoreMatch.setOnClickListener {
            (activity as ActivitySearch).jumpPos(1)
        }
        tvMoreLinkMatch.setOnClickListener {
            (activity as ActivitySearch).jumpPos(2)
        }
        tvMoreTeam.setOnClickListener {
            (activity as ActivitySearch).jumpPos(3)
        }
        tvMorePlayer.setOnClickListener {
            (activity as ActivitySearch).jumpPos(4)
        }
        tvMoreInfo.setOnClickListener {
            (activity as ActivitySearch).jumpPos(5)
        }
    }

    fun checkIsAllEmpty() {
        // hasData is false only while no setter has run. Every setter calls this after storing its
        // list, so from a setter it is always true.
        val hasData = matchList!=null||linkMatchList!=null||teamList!=null||playerList!=null||infoList!=null

        // Once any list is stored, a list that is still null counts as empty. The && chain shows
        // the empty view only when every section has zero items.
        var isEmpty =!hasData||matchList.isNullOrEmpty()&&linkMatchList.isNullOrEmpty()&&teamList.isNullOrEmpty()&&playerList.isNullOrEmpty()
                &&infoList.isNullOrEmpty()
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Example: with five matches the section and "more" both show and the list gets items 0 to 2.
     * With exactly three, "more" stays hidden. With zero, the header and list are GONE.
     */
    fun setMatchData(dataList: List<SearchResListBean.SearchDataBean>) {
        matchList = dataList
        if (dataList.isNotEmpty()) {
            rlMatch.visibility = View.VISIBLE
            rvMatch.visibility = View.VISIBLE
        } else {
            rlMatch.visibility = View.GONE
            rvMatch.visibility = View.GONE
        }
        if (dataList.isNotEmpty()&&dataList.size>3) {
            tvMoreMatch.visibility = View.VISIBLE
        } else {
            tvMoreMatch.visibility = View.GONE
        }

        // Counts through the whole list but copies only indices 0, 1 and 2. The result is the same
        // as taking the first three items.
        var i = 0
        val d = mutableListOf<SearchResListBean.SearchDataBean>()
        dataList.forEach {
            if (i<3) {
                d.add(it)
            }
            i++
        }

        // Unlike the other sections, which mutate their adapter's list in place and notify, this
        // one hands the match adapter a fresh list through refresh.
        matchListAdapter.refresh(d.toList())
        checkIsAllEmpty()
    }

    fun setLinkMatchData(dataList: List<SearchResListBean.SearchDataBean>) {
        linkMatchList = dataList
        if (dataList.isNotEmpty()) {
            rlLinkMatch.visibility = View.VISIBLE
            rvLinkMatch.visibility = View.VISIBLE
        } else {
            rlLinkMatch.visibility = View.GONE
            rvLinkMatch.visibility = View.GONE
        }

        if (dataList.isNotEmpty()&&dataList.size>3) {
            tvMoreLinkMatch.visibility = View.VISIBLE
        } else {
            tvMoreLinkMatch.visibility = View.GONE
        }

        // Clearing first keeps items from an earlier call from lingering. notifyDataSetChanged
        // after refilling redraws the list with the new preview.
        linkMatchAdapter.getmList().clear()
        var i = 0
        dataList.forEach {
            if (i<3) {
                linkMatchAdapter.getmList().add(it)
            }
            i++
        }
        linkMatchAdapter.notifyDataSetChanged()

        checkIsAllEmpty()
    }

    /**
     * Follows the same show, "more" and preview rules as setLinkMatchData, applied to the team
     * views and adapter.
     */
    fun setTeamData(dataList: List<SearchResListBean.SearchDataBean>) {
        teamList = dataList
        if (dataList.isNotEmpty()) {
            rlTeam.visibility = View.VISIBLE
            rvTeam.visibility = View.VISIBLE
        } else {
            rlTeam.visibility = View.GONE
            rvTeam.visibility = View.GONE
        }
        if (dataList.isNotEmpty()&&dataList.size>3) {
            tvMoreTeam.visibility = View.VISIBLE
        } else {
            tvMoreTeam.visibility = View.GONE
        }

        teamAdapter.getmList().clear()
        var i = 0
        dataList.forEach {
            if (i<3) {
                teamAdapter.getmList().add(it)
            }
            i++
        }
        teamAdapter.notifyDataSetChanged()

        checkIsAllEmpty()
    }

    /**
     * Follows the same show, "more" and preview rules as setLinkMatchData, applied to the player
     * views and adapter.
     */
    fun setPlayerData(dataList: List<SearchResListBean.SearchDataBean>) {
        playerList = dataList
        if (dataList.isNotEmpty()) {
            rlPlayer.visibility = View.VISIBLE
            rvPlayer.visibility = View.VISIBLE
        } else {
            rlPlayer.visibility = View.GONE
            rvPlayer.visibility = View.GONE
        }
        if (dataList.isNotEmpty()&&dataList.size>3) {
            tvMorePlayer.visibility = View.VISIBLE
        } else {
            tvMorePlayer.visibility = View.GONE
        }

        playerAdapter.getmList().clear()
        var i = 0
        dataList.forEach {
            if (i<3) {
                playerAdapter.getmList().add(it)
            }
            i++
        }
        playerAdapter.notifyDataSetChanged()

        checkIsAllEmpty()
    }

    /**
     * Follows the same show, "more" and preview rules as the other setters. The items kept here
     * are the only ones the item click listener in lazyInit can open.
     */
    fun setInfoData(dataList: List<SearchResListBean.SearchDataBean>) {
        infoList = dataList
        if (dataList.isNotEmpty()) {
            rlInfo.visibility = View.VISIBLE
            rvInfo.visibility = View.VISIBLE
        } else {
            rlInfo.visibility = View.GONE
            rvInfo.visibility = View.GONE
        }
        if (dataList.isNotEmpty()&&dataList.size>3) {
            tvMoreInfo.visibility = View.VISIBLE
        } else {
            tvMoreInfo.visibility = View.GONE
        }


        // Refilling resInfoAdapter's own list keeps getItem(position) in the click handler aligned
        // with the rows on screen.
        resInfoAdapter.getmList().clear()
        var i = 0
        dataList.forEach {
            if (i<3) {
                resInfoAdapter.getmList().add(it)
            }
            i++
        }
        resInfoAdapter.notifyDataSetChanged()

        checkIsAllEmpty()
    }
}
