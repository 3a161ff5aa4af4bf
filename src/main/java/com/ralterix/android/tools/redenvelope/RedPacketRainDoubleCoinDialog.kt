/*
 * Shows a bottom dialog with a coin count, a money text, a pulsing reward button and a close
 * control that is revealed on demand. The constructor builds and binds the dialog once. The caller
 * registers a callback with setRewardListener, then calls showDialog to fill the texts, show the
 * dialog and start the pulse. Tapping the reward button stops the pulse, dismisses the dialog and
 * runs the callback; tapping close stops the pulse, dismisses the dialog and finishes mContext.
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

class RedPacketRainDoubleCoinDialog(val mContext: BaseLibActivity<*>) {

    private lateinit var mDialog: CoinAdBottomDialog

    private var playRewardVideo: View? = null
    private var adView: ViewGroup? = null
    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private var closeView: View? = null

    private val animator by lazy { AnimatorSet() }

    init {
        initDialog()
    }

    /**
     * Must be called before the reward button is tapped; otherwise reading the lateinit
     * rewardListener throws UninitializedPropertyAccessException.
     */
    fun setRewardListener(listener: () -> Unit) {
        rewardListener = listener
    }

    private fun initDialog() {

        val dialog = CoinAdBottomDialog(mContext)

        dialog.setCustomView(R.layout.item_packet_rain_doublie_coin)

        val pView = dialog.contentView
        adView = pView?.findViewById(R.id.must_ad_content_layout)
        playRewardVideo = pView?.findViewById(R.id.must_double_coin_any)

        coinTxt = pView?.findViewById(R.id.must_coin_count_tv)
        coinMoneyTxt = pView?.findViewById(R.id.must_coin_money_tv)

        closeView = pView?.findViewById(R.id.must_dialog_close_any)
        closeView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
            mContext.finish()
        }

        // mDialog is read only at click time, and initDialog has assigned it by then.
        playRewardVideo?.clickDelay {
            animator.cancel()
            mDialog.dismiss()
            rewardListener.invoke()
        }

        dialog.setCancelable(false)

        mDialog = dialog
    }

    /**
     * Declaring this after the init block causes no trouble, because a lateinit property has no
     * initializer to run and it is read only inside the click lambda.
     */
    private lateinit var rewardListener: () -> Unit

    fun showCloseView() {
        // Only reveals the close control; the reward button's clickability and background stay as
        // they are.
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(
        dess: Double,
        count: Int,
        coin: Int
    ) {
        coinTxt?.text = coin.toString()
        // For example, count 1000 and dess 0.1 give "1000≈0.1元".
        coinMoneyTxt?.text = "$count≈${dess}元"

        mDialog.show()
        playRewardVideo?.let {
            startButtonAnim(it)
        }
    }

    private fun startButtonAnim(button: View) {
        // Each axis scales 1 to 1.1 and back to 1, repeating without end. The 2000 ms set duration
        // is applied to each child, so every pulse lasts two seconds until a click handler cancels
        // it.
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
