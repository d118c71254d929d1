/*
 * Binds advertisement choice rows, loading each QR image with Glide and highlighting the single
 * row whose position equals curSelectPos.
 */
package com.live.shuoqiudi.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.AdvListBean

//选择广告Adapter
class SelectAdvAdapter : BaseQuickAdapter<AdvListBean.DataBean, BaseViewHolder>(R.layout.item_adv_list) {
    //选择广告
    fun setSelectPos(pos: Int) {
        // A full refresh rebinds every row, so the old selection loses its highlight and the new
        // one gains it.
        curSelectPos = pos
        notifyDataSetChanged()
    }

    /**
     * -1 matches no layout position, so no row is highlighted until setSelectPos is called.
     */
    var curSelectPos = -1
    override fun convert(holder: BaseViewHolder, item: AdvListBean.DataBean) {
        val ivQr = holder.getView<ImageView>(R.id.iv_qr)
        Glide.with(context).load(item.img_qr).into(ivQr)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.content)
        val pos = holder.layoutPosition
        if (curSelectPos == pos) {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.bg_adv_select)
        } else {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.bg_adv_unselect)
        }
    }
}
