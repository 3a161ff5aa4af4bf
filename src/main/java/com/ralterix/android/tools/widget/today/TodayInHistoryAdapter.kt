/*
 * Binds one TodayInHistoryData to a row of the caller-supplied layout. The row always shows the
 * date, then up to two events from item.list, each as its year followed by 年 and its title.
 */
package com.ralterix.android.tools.widget.today

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.network.model.TodayInHistoryData
import com.ralterix.android.tools.widget.R

class TodayInHistoryAdapter(mList: MutableList<TodayInHistoryData>, @LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<TodayInHistoryData, BaseViewHolder>(layoutResId, mList) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TodayInHistoryData) {
        holder.setText(R.id.must_history_today_date_tv, item.dayMonth)
        // Only indices 0 and 1 are bound, so with three events the third is never shown.
        // must_shapeConstraintLayout_any is made visible only in this branch, which means only for
        // days with at least two events.
        if (item.list.size > 1) {
            val event_2 = item.list[1]
            val event_1 = item.list[0]
            // A date of 1969, for example, becomes "1969年 ", with a trailing space before the
            // title.
            holder.setText(R.id.must_history_today_data1_year_tv, "${event_1.date}年 ")
            holder.setText(R.id.must_history_today_data1_tv, event_1.title)
            holder.setText(R.id.must_history_today_data2_year_tv, "${event_2.date}年 ")
            holder.setText(R.id.must_history_today_data2_tv, event_2.title)
            holder.setVisible(R.id.must_shapeConstraintLayout_any, true)
        } else if (item.list.size == 1) {
            val event_1 = item.list[0]
            holder.setText(R.id.must_history_today_data1_year_tv, "${event_1.date}年 ")
            holder.setText(R.id.must_history_today_data1_tv, event_1.title)
            holder.setVisible(R.id.must_shapeConstraintLayout_any, false)
        } else {
            holder.setVisible(R.id.must_shapeConstraintLayout_any, false)
        }
    }
}
