/*
 * Builds a bottom dialog that cannot be cancelled and shows a coin count with its money value. The
 * constructor inflates the layout and looks up the views once. showDialog fills the texts, shows
 * the dialog and starts a pulse on the receive view. The close view and the receive view both
 * cancel the shared animator and dismiss. showCloseView later enables the receive view, swaps its
 * background and reveals the close view.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.ralterix.android.tools.common.clickDelay

class LotteryObtainCoinDialog(val mContext: Context) {
    /**
     * Assigned only at the end of initDialog; the click handlers read it later, after it is set.
     */
    private lateinit var mDialog: CoinAdBottomDialog

    private var adView: android.view.ViewGroup? = null
    private var receiveCoinView: View? = null

    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private var closeView: View? = null

    /**
     * One AnimatorSet is shared by startButtonAnim and both click handlers, so dismissing stops
     * the same pulse that showDialog started.
     */
    private val animator by lazy {
        AnimatorSet()
    }

    init {
        initDialog()
    }

    private fun initDialog() {
        val coinAdBottomDialog = CoinAdBottomDialog(mContext)
        coinAdBottomDialog.setCustomView(R.layout.item_lottery_obtain_coin)
        val contentView = coinAdBottomDialog.contentView

        adView = contentView?.findViewById(R.id.must_ad_content_layout)

        receiveCoinView = contentView?.findViewById(R.id.must_receive_any)
        coinTxt = contentView?.findViewById(R.id.must_coin_count_tv)

        coinMoneyTxt = contentView?.findViewById(R.id.must_coin_money_tv)
        closeView = contentView?.findViewById(R.id.must_dialog_close_any)

        closeView?.clickDelay {
            animator.cancel()
            mDialog.dismiss()
        }
        receiveCoinView?.clickDelay {
            animator.cancel()
            mDialog.dismiss()
        }

        // Back presses and outside taps cannot close it, so the two click handlers above are its
        // way out.
        coinAdBottomDialog.setCancelable(false)
        mDialog = coinAdBottomDialog
    }

    private fun startButtonAnim(view: View) {
        // Each 2000 ms cycle scales 1 to 1.1 and back to 1; a repeat count of -1 keeps it looping
        // until cancel is called.
        val ofScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val ofScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        ofScaleX.setRepeatCount(-1)
        ofScaleY.setRepeatCount(-1)
        animator.playTogether(ofScaleX, ofScaleY)
        animator.setDuration(2000L)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
    }

    fun showCloseView() {
        receiveCoinView?.isClickable = true
        receiveCoinView?.setBackgroundResource(R.drawable.bg_recive_coin_active)
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(rate: Double, money: Int, coinCount: Int) {
        coinTxt?.text = "${coinCount}"
        // With money 500 and rate 0.05 the text reads 500≈0.05 followed by the currency character.
        coinMoneyTxt?.text = "$money≈${rate}元"
        mDialog.show()
        receiveCoinView?.let { startButtonAnim(it) }
    }
}
