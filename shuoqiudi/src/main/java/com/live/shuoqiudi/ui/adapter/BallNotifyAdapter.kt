/*
 * Binds goal alert rows: each row shows the match score and labels which side scored, using the
 * home team name when scoreLeftChange is true and the away team name otherwise.
 */
package com.live.shuoqiudi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.MatchEntry

/**
 * 进球提示
 */
class BallNotifyAdapter : BaseQuickAdapter<MatchEntry, BaseViewHolder>(R.layout.item_in_ball_notify) {
    override fun convert(holder: BaseViewHolder, item: MatchEntry) {
        holder.setText(R.id.tv_match_score, item.score)
        if (item.scoreLeftChange) {
            holder.setText(R.id.tv_team_name, "主队-" + item.hteam_name)
        } else {
            holder.setText(R.id.tv_team_name, "客队-" + item.ateam_name)
        }
    }
}
