/*
 * Binds each step record to a row: date, step count, and the difference from yesterday's steps as
 * returned by StepProvider.
 */
package com.jallenia.walke.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.StepDataBean
import com.day.walker.R
import step.StepProvider

class StepDataAdapter protected constructor() : BaseQuickAdapter<StepDataBean, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: StepDataBean) {

        holder.setText(R.id.tv_time,item.curDate)
        holder.setText(R.id.tv_step,item.steps.toString())
        // Today's steps minus yesterday's, e.g. 5000 - 3200 shows "1800"; fewer steps than
        // yesterday give a negative number such as "-400".
        holder.setText(R.id.tv_time_compare_yesterday,(item.steps - StepProvider.getYesterdaySteps(holder.itemView.context)).toString())
    }

}
