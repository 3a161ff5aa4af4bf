/*
 * Binds a list of WifiAnalysisHistoryBean rows, writing each name and signal string into the row's
 * two text views.
 */
package com.ralterix.android.tools.netlib

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WifiAnalysisHistoryAdapter(layoutId: Int, data: java.util.ArrayList<WifiAnalysisHistoryBean>) :
    BaseQuickAdapter<WifiAnalysisHistoryBean, BaseViewHolder>(
        layoutId,
        data
    ) {
    constructor(data: java.util.ArrayList<WifiAnalysisHistoryBean>) : this(R.layout.item_wifi_analysis_history, data)

    override fun convert(holder: BaseViewHolder, item: WifiAnalysisHistoryBean) {
        // getViewOrNull lets a layout that lacks either view skip that field instead of crashing.
        holder.getViewOrNull<TextView>(R.id.must_name_tv)?.text =
            item.name
        holder.getViewOrNull<TextView>(R.id.must_signal_tv)?.text =
            item.signal
    }
}
