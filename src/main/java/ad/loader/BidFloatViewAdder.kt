package ad.loader

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.logging3.DisplayUtils
import com.day.walker.R

/**
 * Lays the business id over the top right corner of the container (below the status bar), once.
 */
internal class BidFloatViewAdder(
    private val activity: Activity,
    private val text: String,
    private val container: FrameLayout
) : () -> Unit {
    override fun invoke() {
        if (container.findViewById<View>(R.id.id_bid_float_view) != null) {
            return
        }
        val bidView = LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)
        bidView.findViewById<TextView>(R.id.id_bid_float_view).text = text
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.END
        var marginTop = DisplayUtils.getStatusBarHeight(activity)
        if (marginTop <= 0) {
            marginTop = (30 * DisplayUtils.getDensity() + 0.5f).toInt()
        }
        params.setMargins(params.leftMargin, marginTop, (10 * DisplayUtils.getDensity() + 0.5f).toInt(), params.bottomMargin)
        container.addView(bidView, params)
    }
}
