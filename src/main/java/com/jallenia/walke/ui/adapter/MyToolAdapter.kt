/*
 * Binds each MyToolModel to an item_my_tool row, putting its icon resource in the image view and
 * its title in the text view.
 */
package com.jallenia.walke.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.day.walker.R

class MyToolAdapter: BaseQuickAdapter<MyToolModel, BaseViewHolder>(R.layout.item_my_tool) {
    override fun convert(holder:BaseViewHolder, item: MyToolModel) {
        holder.setImageResource(R.id.iv_item_my_tool, item.icon);
        holder.setText(R.id.tv_item_my_tool, item?.title);
    }
}
