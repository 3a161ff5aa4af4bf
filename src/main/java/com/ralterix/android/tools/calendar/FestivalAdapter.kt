/*
 * Binds each upcoming festival into one list row, writing its month, day of month, festival name
 * and data field straight into text views.
 */
package com.ralterix.android.tools.calendar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.network.model.UpcomingFestivals

class FestivalAdapter(layoutResId: Int, data: MutableList<UpcomingFestivals>) : BaseQuickAdapter<UpcomingFestivals, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: UpcomingFestivals) {
        holder.setText(R.id.must_month_tv, item.month)
        holder.setText(R.id.must_day_of_month_tv, item.dayOfMonth)

        holder.setText(R.id.must_festival_tv, item.festival)
        holder.setText(R.id.must_data_tv, item.data)
        // Appends the unit 天 to the day difference, so a differDay of 5 shows as "5天".
        holder.setText(R.id.must_differ_day_tv, "${item.differDay}天")
    }
}
