package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

import com.ralterix.android.tools.widget.today.TodayEatWhatActivity

import adapter.LoadMoreHelper
import loadstate.LoadState
import splash.SplashTask

// Shared click listener; kind selects which action runs for the given target.
class LoadMoreRetryClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    @Override
    override fun onClick(v:View) {
        // Kind 0 needs a Dialog target, kind 1 a TodayEatWhatActivity, and any other kind a
        // LoadMoreHelper. A mismatch throws ClassCastException on click.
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
                val helper = target as LoadMoreHelper
                // A click retries after Fail or loads more after Complete. In any other state it
                // does nothing.
                if (helper.loadState == LoadState.Fail) {
                        if (helper.loadState != LoadState.Loading) {
                            // Loading is set before the notify, so the rebound load-more item
                            // shows the loading state.
                            helper.loadState = LoadState.Loading
                            val adapter = helper.adapter
                            // -1 when an empty view is shown, otherwise the load-more item position
                            val start = if (adapter.hasEmptyView()) {
                                -1
                            } else {
                                // Position of the load-more item. For example, 1 header, 10 items
                                // and 0 footers give 11.
                                adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                            }
                            adapter.notifyItemChanged(start)
                            helper.loadState = LoadState.Loading
                            // The load runs in a task posted to the RecyclerView, not inside the
                            // click. It is skipped when no RecyclerView is attached.
                            adapter.recyclerViewOrNull?.post(SplashTask(2, helper))
                        }
                } else if (helper.loadState == LoadState.Complete && helper.loadState != LoadState.Loading) {
                        helper.loadState = LoadState.Loading
                        val adapter = helper.adapter
                        val start = if (adapter.hasEmptyView()) {
                            -1
                        } else {
                            adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                        }
                        adapter.notifyItemChanged(start)
                        helper.loadState = LoadState.Loading
                        adapter.recyclerViewOrNull?.post(SplashTask(2, helper))
                }
            }
        }
    }
}
