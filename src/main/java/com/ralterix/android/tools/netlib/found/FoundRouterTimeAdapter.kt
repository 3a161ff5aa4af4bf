/*
 * Binds each FoundRouterTimeSpModel to a row: its name, a progress bar and the rate text.
 */
package com.ralterix.android.tools.netlib.found

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.netlib.R

class FoundRouterTimeAdapter : BaseQuickAdapter<FoundRouterTimeSpModel, BaseViewHolder>(R.layout.item_found_time_router) {

    override fun convert(holder: BaseViewHolder, item: FoundRouterTimeSpModel) {
        holder.setText(R.id.must_name_tv, item.name)
        // ProgressBar.progress takes an Int, so the fraction is dropped: 41.23f becomes 41.
        holder.itemView.findViewById<ProgressBar>(R.id.must_pb).progress = item.process.toInt()
        holder.setText(R.id.must_rate_tv, item.rate)
    }
}
