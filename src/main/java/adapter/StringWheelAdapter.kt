/*
 * Supplies one row per string item and reuses the row the wheel passes back when it is already a
 * TextView.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter

/**
 * The rows of a wheel of strings: one centred TextView per item.
 */
class StringWheelAdapter(private val context: Context) : BaseWheelAdapter<String>() {

    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view that is not a TextView is ignored, and a new centred row is made.
        val textView = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            // Vertical padding is 8 dp truncated: density 2.75 gives 22 px at the top and bottom.
            val padding = (8 * context.resources.displayMetrics.density).toInt()
            setPadding(0, padding, 0, padding)
        }
        textView.text = getItem(position)
        return textView
    }
}
