/*
 * Shows a recommendation detail screen: onCreate inflates the layout, binds the header and match
 * views in initView, sets up a vertical list of related recommendations backed by a
 * RecommendAdapter with a custom divider, then wires the back button in initListener. initView
 * must run right after setContentView, because every view field is lateinit and reading one before
 * it is bound throws.
 */
package com.live.shuoqiudi.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.RecommendAdapter

/**
 * 推荐详情页
 */
class RecommendDetailActivity : ActivityBase() {
    private lateinit var ivTopTeamAvatar: ImageView
    private lateinit var tvTopTeamName: TextView
    private lateinit var tvFollow: TextView
    private lateinit var ivAuth: ImageView

    private lateinit var tvTitle: TextView
    private lateinit var ivLeftTeamLogo: ImageView
    private lateinit var ivRightTeamLogo: ImageView
    private lateinit var tvTeamName: TextView
    private lateinit var tvTime: TextView

    /**
     * Related recommendations list; its adapter is created in onCreate with no items, so rows
     * appear only once data is given to recommendAdapter.
     */
    private lateinit var rvRelevantRecommend: RecyclerView
    private lateinit var recommendAdapter: RecommendAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_detail)
        initView()
        // Relies on initView having bound rvRelevantRecommend; touching it earlier throws
        // UninitializedPropertyAccessException.
        rvRelevantRecommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recommendAdapter = RecommendAdapter()
        rvRelevantRecommend.adapter = recommendAdapter
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // Replaces the default divider drawable with the app's own line drawn between rows.
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divder_insert_ef_line))
        rvRelevantRecommend.addItemDecoration(itemDecoration)
        initListener()
    }

    private fun initView() {
        rvRelevantRecommend = findViewById(R.id.rv_relevant_recommend)
        ivTopTeamAvatar = findViewById(R.id.civ_avatar)
        ivLeftTeamLogo = findViewById(R.id.iv_left_team_logo)
        ivRightTeamLogo = findViewById(R.id.iv_right_team_logo)
        ivAuth = findViewById(R.id.iv_auth)
        tvTopTeamName = findViewById(R.id.tv_top_team_name)
        tvFollow = findViewById(R.id.tv_follow)
        tvTitle = findViewById(R.id.tv_title)
        tvTime = findViewById(R.id.tv_time)
        tvTeamName = findViewById(R.id.tv_team_name)
    }

    private fun initListener() {
        // The back icon closes this screen through finish, returning to the previous activity.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
