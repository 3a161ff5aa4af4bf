/*
 * Grid adapter for the constellation picker that keeps a single selected position and exposes its
 * item as checkItem. Binding is done in onBindViewHolder rather than convert, because the click
 * handler needs the bound position.
 */
package com.ralterix.android.tools.widget.yunshi

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.StarInfo
import com.ralterix.android.tools.widget.Constants
import com.ralterix.android.tools.widget.R

class DialogConstellationAdapter(val list: ArrayList<StarInfo>) : BaseQuickAdapter<StarInfo, BaseViewHolder>(R.layout.item_dialog_constellation) {

    /**
     * -1 means nothing is selected; any other value indexes data.
     */
    private var checkPosition = -1

    val checkItem: StarInfo? get() = if (checkPosition == -1) null else data[checkPosition]

    override fun convert(holder: BaseViewHolder, item: StarInfo) {}

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    fun updateData(list: ArrayList<StarInfo>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = this.data[position]
        holder.setText(R.id.must_date_tv, data.date)
        val iconIv = holder.getView<ImageView>(R.id.must_constellation_icon_iv)
        // A name missing from the icon map leaves the ImageView's previous image in place, which
        // on a recycled view may belong to another item.
        Constants.dialogConstellationIcon[data.name]?.let {
            iconIv.setImageResource(it)
        }
        holder.getView<View>(R.id.must_stroke_any).isSelected = position == checkPosition
        // A tap stores this position and rebinds every item, so the old stroke is cleared and the
        // new one set.
        holder.itemView.clickDelay {
            this.checkPosition = position
            notifyDataSetChanged()
        }
    }
}
