package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

import com.ralterix.android.tools.widget.today.TodayEatWhatActivity

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule

// Shared click listener; kind selects which action runs for the given target.
class LoadMoreRetryClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    @Override
    override fun onClick(v:View) {
        // Kind 0 needs a Dialog target, kind 1 a TodayEatWhatActivity, and any other kind a
        // BaseLoadMoreModule. A mismatch throws ClassCastException on click.
        when(kind) {
            0 -> {
                val it = target as Dialog
                CommonUtil.onDialogClick(it, v)
            }
            1 -> {
                val it = target as TodayEatWhatActivity
                TodayEatWhatActivity.onViewClick(it, v)
            }
            else -> {
                val helper = target as BaseLoadMoreModule
                // A click retries after Fail or loads more after Complete. In any other state it
                // does nothing.
                if (helper.loadMoreStatus == LoadMoreStatus.Fail || helper.loadMoreStatus == LoadMoreStatus.Complete) {
                    helper.loadMoreToLoading()
                }
            }
        }
    }
}
