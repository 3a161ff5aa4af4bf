/*
 * Dispatches a click by kind, casting its two untyped arguments to what that kind needs. Kind 0
 * takes a callback and a Dialog for CommonUtil.onActionClick. Kind 1 takes an EditText and a
 * TextView for MonetaryUnitFragment.onConvertClick. Any other kind takes a BaseViewHolder and a
 * BaseBinderAdapter. A wrong pair throws ClassCastException only when the click happens.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.conversion.MonetaryUnitFragment

import utils.ListUtils

// Shared click listener; kind selects which action runs for the two given objects.
class ViewHolderClickListener(private val kind: Int, private val first: Any, private val second: Any): View.OnClickListener{
    @Override
    override fun onClick(v:View) {
        when(kind) {
            0 -> {
                val f = first as (()->Unit)
                val dialog = second as Dialog
                CommonUtil.onActionClick(f, dialog, v)
            }
            1 -> {
                val keyword = first as EditText
                val tvOutput = second as TextView
                MonetaryUnitFragment.onConvertClick(keyword, tvOutput, v)
            }
             else -> {
                val viewholder = first as BaseViewHolder
                val baseQuickAdapter = second as BaseBinderAdapter
                val position = viewholder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an adapter item at the moment, so
                // the click is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // Header rows come before data rows. For example, adapter position 3 with one
                // header gives data index 2.
                val realPosition = position - baseQuickAdapter.headerLayoutCount
                val viewType = viewholder.itemViewType
                baseQuickAdapter.c(viewType)
                // The element is read only when ListUtils.getOrNull returns non-null for that
                // index.
                if (ListUtils.getOrNull(realPosition, baseQuickAdapter.data) != null) {
                    val item = baseQuickAdapter.data[realPosition]
                }

            }
        }
    }
}
