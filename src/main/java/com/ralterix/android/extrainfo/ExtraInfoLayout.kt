/*
 * Builds one clickable TextView per entry inside a vertical LinearLayout. Each row's listener
 * captures its own ExtraInfo wrapper, so a tap reports that entry to the callback passed in with
 * the list.
 */
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ralterix.android.extrainfo.api.ExtraInfoResponse

/**
 * A vertical list of extra-info rows, one text row per entry; a tap on a row hands its entry to
 * the listener given with the entries.
 */
class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * One shown entry; link is the page it opens, or null.
     */
    class ExtraInfo(val data: ExtraInfoResponse.Item) {
        val link: String? get() = data.link
    }

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the rows with one per entry.
     */
    fun setExtraInfo(items: List<ExtraInfoResponse.Item>, onItemClick: (ExtraInfo) -> Unit) {
        // Clearing first makes repeated calls replace the rows instead of appending; an empty list
        // leaves the layout empty.
        removeAllViews()
        // 15 dp converted to pixels, e.g. 45 at density 3, and used on all four sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
        for (item in items) {
            val info = ExtraInfo(item)
            val row = TextView(context)
            row.text = item.name
            // A plain float size is taken in sp.
            row.textSize = 15f
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener { onItemClick(info) }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
