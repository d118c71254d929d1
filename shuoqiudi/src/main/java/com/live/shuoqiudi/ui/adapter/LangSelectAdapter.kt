/*
 * Binds language choice rows, putting each LangSelectModel's name into the text view and its ico
 * drawable resource into the icon view.
 */
package com.live.shuoqiudi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.LangSelectModel

/**
 * 语言选择Adapter
 */
class LangSelectAdapter : BaseQuickAdapter<LangSelectModel, BaseViewHolder>(R.layout.listitem_lang_select) {
    override fun convert(holder: BaseViewHolder, item: LangSelectModel) {
        holder.setText(R.id.tv_item, item.name)
        holder.setImageResource(R.id.iv_ico, item.ico)
    }
}
