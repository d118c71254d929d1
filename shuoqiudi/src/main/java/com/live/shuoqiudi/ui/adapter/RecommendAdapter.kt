/*
 * Binds match recommendation rows: avatar, nickname, streak badge, win count badge, a title
 * prefixed by a result icon, hit rate and publish time. Optional fields are shown only when
 * non-empty and set to gone otherwise, so recycled rows never keep a previous item's text.
 */
package com.live.shuoqiudi.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.RecommendListBean
import com.live.shuoqiudi.utils.XQ

/**
 * 比赛推荐Adapter
 */
class RecommendAdapter :
    BaseQuickAdapter<RecommendListBean.RecommendBean, BaseViewHolder>(R.layout.listitem_match_recommend) {
    override fun convert(holder: BaseViewHolder, item: RecommendListBean.RecommendBean) {
        XQ.loadImageRadius(
            context,
            item.userInfoAvatar,
            holder.getView<ImageView>(R.id.civ_avatar),
            R.mipmap.ic_launcher
        )
        holder.setText(R.id.tv_nick_name, item.nickName)
        // seriesWin takes priority: if both streak strings are set, only seriesWin is shown, and
        // the label and its split line are hidden together when both are empty.
        val seriesWin = item.seriesWin
        val seriesMiss = item.seriesMiss
        if (!TextUtils.isEmpty(seriesWin)) {
            holder.setVisible(R.id.tv_link, true)
            holder.setVisible(R.id.v_split_line, true)
            holder.setText(R.id.tv_link, seriesWin)
        } else if (!TextUtils.isEmpty(seriesMiss)) {
            holder.setVisible(R.id.tv_link, true)
            holder.setVisible(R.id.v_split_line, true)
            holder.setText(R.id.tv_link, seriesMiss)
        } else {
            holder.setGone(R.id.tv_link, true)
            holder.setGone(R.id.v_split_line, true)
        }
        val severalWin = item.severalWin
        if (!TextUtils.isEmpty(severalWin)) {
            holder.setVisible(R.id.tv_in, true)
            holder.setText(R.id.tv_in, severalWin)
        } else {
            holder.setGone(R.id.tv_in, true)
        }
        var mImageSpan: ImageSpan? = null
        // iv_state_ico is always hidden here; the result icon is instead drawn inline at the start
        // of the title text.
        holder.setGone(R.id.iv_state_ico, true)
        run {
            // isWin maps "1", "2" and "3" to three icons; any other value leaves mImageSpan null,
            // so the title shows without an icon.
            when (item.isWin) {
                "1" -> {
                    val drawable = context.resources.getDrawable(R.mipmap.ic_match_state_red)
                    // An ImageSpan needs bounds set on its drawable; the intrinsic size keeps the
                    // icon at its natural dimensions.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mImageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                }
                "2" -> {
                    val drawable = context.resources.getDrawable(R.mipmap.ic_match_state_black)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mImageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                }
                "3" -> {
                    val drawable = context.resources.getDrawable(R.mipmap.ic_match_zou)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mImageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                }
                else -> {}
            }
        }
        // Clears the recycled text first, because the icon branch appends rather than sets;
        // without this a reused row would pile up titles.
        holder.setText(R.id.tv_content, "")
        val title = item.title
        if (!TextUtils.isEmpty(title)) {
            val mTitleSpan = SpannableString(title)
            if (mImageSpan != null) {
                // Three leading spaces are added and the span covers index 0 to 1, so the icon
                // replaces the first space and the other two pad it, e.g. "Pick" becomes icon, two
                // spaces, "Pick".
                val mSpan = SpannableString("   $title")
                val tvContent = holder.getView<TextView>(R.id.tv_content)
                mSpan.setSpan(mImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent.append(mSpan)
            } else {
                holder.setText(R.id.tv_content, mTitleSpan)
            }
        }
        val lastTenReturnRate = item.lastTenReturnRate
        if (!TextUtils.isEmpty(lastTenReturnRate)) {
            holder.setVisible(R.id.tv_hit_rate, true)
            holder.setVisible(R.id.tv_hit_rate_text, true)
            holder.setText(R.id.tv_hit_rate, lastTenReturnRate)
        } else {
            holder.setGone(R.id.tv_hit_rate, true)
            holder.setGone(R.id.tv_hit_rate_text, true)
        }
        val time = item.firstTime
        holder.setText(R.id.tv_time, "发布时间：$time")
    }
}
