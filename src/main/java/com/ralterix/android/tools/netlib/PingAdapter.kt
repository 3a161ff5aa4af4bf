/*
 * Binds each ping result to an item_ping row, showing the delay both as text and as a bar whose
 * height grows with the delay; both are capped at 80.
 */
package com.ralterix.android.tools.netlib

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.NetWorkPingBean

class PingAdapter (data: MutableList<NetWorkPingBean>) :
    BaseQuickAdapter<NetWorkPingBean, BaseViewHolder>(
        R.layout.item_ping, data
    ) {
    override fun convert(holder: BaseViewHolder, item: NetWorkPingBean) {
        val speed = item.netDelay
        // A delay of exactly 80 still shows as a number; only values above 80 show "80+".
        holder.getView<TextView>(R.id.tv_item_ping).text = if (speed > 80) {
            "80+"
        } else {
            speed.toString()
        }

        val vi = holder.getView<View>(R.id.vi_item_ping)
        // height of one millisecond of delay, the bar is capped at 80
        val dip = context.resources.getDimension(R.dimen.ping_item_hig).toInt() / 80
        val lp = vi.layoutParams
        // With dip 2, a delay of 30 gives 60px, and a delay of 120 gives 160px, the same as a
        // delay of 80.
        lp.height = if (speed >= 80) 80 * dip else (speed * dip).toInt()
        vi.layoutParams = lp
    }
}
