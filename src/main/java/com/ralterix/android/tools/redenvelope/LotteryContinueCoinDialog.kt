/*
 * Builds a non-cancelable bottom dialog from a Context and shows the coins just earned and the
 * balance with its cash value. When shown, the receive view pulses by scaling up and down until
 * the close button or dismissDialog cancels the AnimatorSet. Tapping receive calls rewardListener,
 * which is lateinit and must be set through setRewardListener first.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.ralterix.android.tools.common.clickDelay

class LotteryContinueCoinDialog(val mContext: Context) {

    private lateinit var mDialog: CoinAdBottomDialog

    private var adView: ViewGroup? = null

    private var closeView: View? = null
    private var receiveCoinView: View? = null
    private var coinTxt: TextView? = null
    private var coinMoneyTxt: TextView? = null
    private lateinit var rewardListener: () -> Unit

    private val animator by lazy {
        AnimatorSet()
    }

    init {
        initDialog()
    }

    private fun initDialog() {
        val dialog = CoinAdBottomDialog(mContext)
        dialog.setCustomView(R.layout.item_lottery_continue_coin)
        adView = dialog.contentView?.findViewById(R.id.must_ad_content_layout)
        receiveCoinView = dialog.contentView?.findViewById(R.id.must_receive_any)
        coinTxt = dialog.contentView?.findViewById(R.id.must_coin_count_tv)
        coinMoneyTxt = dialog.contentView?.findViewById(R.id.must_coin_money_tv)
        closeView = dialog.contentView?.findViewById(R.id.must_dialog_close_any);

        // The animator is cancelled before dismissing, so its endless repeats do not keep running
        // on the hidden view.
        closeView?.clickDelay {
            animator.cancel()
            dialog.dismiss()
        }

        // The receive tap does not dismiss; the listener must call dismissDialog if the dialog
        // should close.
        receiveCoinView?.clickDelay {
            rewardListener()
        }
        dialog.setCancelable(false)
        mDialog = dialog
    }

    /**
     * Each of the two animators scales the view 1 to 1.1 to 1 over 2000 ms, linearly and without
     * end.
     */
    private fun startButtonAnim(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animator.playTogether(scaleX, scaleY)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    fun dismissDialog() {
        animator.cancel()
        mDialog.dismiss()
    }

    fun setRewardListener(listener: () -> Unit) {
        this.rewardListener = listener
    }

    fun showCloseView(){
        closeView?.visibility = View.VISIBLE
    }

    fun showDialog(
        cashAmount:Double,
        coinBalance:Int,
        earnedCoins:Int
    ) {

        // The earned count is shown as a bare number, e.g. 50, and the balance line reads like
        // 1200≈0.12 followed by the currency text.
        this.coinTxt?.text = earnedCoins.toString()
        this.coinMoneyTxt?.text = "${coinBalance}≈${cashAmount}元"

        mDialog.show()
        // If the layout has no receive view, the dialog is shown without the pulse.
        receiveCoinView?.let {
            startButtonAnim(it)
        }

    }


}
