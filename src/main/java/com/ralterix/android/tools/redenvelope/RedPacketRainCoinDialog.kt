/*
 * Shows a bottom dialog with a coin count, a money text, a pulsing collect button and a close
 * control. The constructor builds the dialog and binds its views once. showDialog fills the texts,
 * shows the dialog and starts the pulse, and showCloseView later enables collecting and reveals
 * close. Both click handlers cancel the shared pulse before finishing mContext; only the close
 * handler also dismisses the dialog.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.clickDelay

class RedPacketRainCoinDialog(val mContext: BaseLibActivity<*>) {

    private lateinit var mDialog: CoinAdBottomDialog

    private var receiveCoinView: View? = null
    private var adView: ViewGroup? = null
    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private var closeView: View? = null

    /**
     * Shared by startButtonAnim and both click handlers, so either handler can stop the pulse that
     * showDialog started.
     */
    private val animator by lazy { AnimatorSet() }

    init {
        initDialog()
    }

    private fun initDialog() {

        val dialog = CoinAdBottomDialog(mContext)

        dialog.setCustomView(R.layout.item_packet_rain_coin)

        val pView = dialog.contentView
        adView = pView?.findViewById(R.id.must_ad_content_layout)
        receiveCoinView = pView?.findViewById(R.id.must_receive_any)

        coinTxt = pView?.findViewById(R.id.must_coin_count_tv)
        coinMoneyTxt = pView?.findViewById(R.id.must_coin_money_tv)

        closeView = pView?.findViewById(R.id.must_dialog_close_any)
        closeView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
            mContext.finish()
        }

        // This handler does not dismiss the dialog itself; it only stops the pulse and finishes
        // mContext.
        receiveCoinView?.clickDelay {
            animator.cancel()
            mContext.finish()
        }

        // Back and outside taps are turned off, so closing is left to the two click handlers
        // above.
        dialog.setCancelable(false)

        mDialog = dialog
    }

    fun showCloseView() {
        // Marks the collect button clickable and gives it the active background at the same time
        // as the close control appears.
        receiveCoinView?.isClickable = true
        receiveCoinView?.setBackgroundResource(R.drawable.bg_recive_coin_active)
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(
        dess: Double,
        count: Int,
        coin: Int
    ) {
        coinTxt?.text = coin.toString()
        // For example, count 500 and dess 0.05 give "500≈0.05元".
        coinMoneyTxt?.text = "$count≈${dess}元"

        mDialog.show()
        receiveCoinView?.let {
            startButtonAnim(it)
        }
    }

    private fun startButtonAnim(button: View) {
        // Each axis goes 1 to 1.1 and back to 1, repeating without end. The set's 2000 ms duration
        // applies to each child, so one pulse takes two seconds until a click handler cancels the
        // set.
        val scaleX: ValueAnimator = ObjectAnimator.ofFloat(button, "scaleX", 1f, 1.1f, 1f)
        val scaleY: ValueAnimator = ObjectAnimator.ofFloat(button, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animator.playTogether(scaleX, scaleY)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

}
