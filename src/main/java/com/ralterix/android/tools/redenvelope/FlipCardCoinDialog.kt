/*
 * Builds a bottom dialog from a layout and decides, from mType, which button group, images and
 * coin texts it shows. showDialog fills in the coin texts, greys out and disables the common
 * button, and hides the close view. A Timer countdown then posts each tick to the UI thread and
 * turns those views back on when it ends. The topSign tap calls rewardListener, so
 * setRewardListener must be called before the user can tap it.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import java.util.Timer
import java.util.TimerTask

/**
 * initDialog runs in init, so the fragment must already be attached when this is built, because
 * requireActivity throws otherwise; mType picks the layout variant.
 */
class FlipCardCoinDialog(    val mContext: FlipRedPacketFragment, var mType: Int) {
    private lateinit var mDialog: CoinAdBottomDialog
    private var adView: ViewGroup? = null
    private var closeImageView: ImageView? = null
    private var goldBalanceTv: TextView? = null
    private var commonSign: FrameLayout? = null
    private var topSign: FrameLayout? = null
    private var widfirmTv: TextView? = null
    private var totalCoinLl: LinearLayout? = null
    private var allTv: TextView? = null
    private var coinTv: TextView? = null
    private var addnumTv: TextView? = null
    private var playVieoTv: TextView? = null
    private var happyTv: TextView? = null
    /**
     * This is lateinit: a topSign tap before setRewardListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rewardListener: () -> Unit

    /**
     * The AnimatorSet is created only on first use, so no set is built unless startButtonAnim
     * runs.
     */
    private val animator by lazy {
        AnimatorSet()
    }

    init {
        initDialog()
    }

    private var bottomImageView: ImageFilterView? = null
    private var centerImageView: ImageView? = null
    private fun initDialog() {
        // The dialog needs the fragment's host activity; requireActivity throws
        // IllegalStateException if there is none.
        val dialog = CoinAdBottomDialog(mContext.requireActivity())
        dialog.setCustomView(R.layout.dialog_sign_flip)
        adView = dialog.contentView?.findViewById(R.id.must_ad_view)
        bottomImageView = dialog.contentView?.findViewById(R.id.must_bottom_iv)
        centerImageView = dialog.contentView?.findViewById(R.id.must_center_iv)
        closeImageView = dialog.contentView?.findViewById(R.id.must_close_iv)
        goldBalanceTv = dialog.contentView?.findViewById(R.id.must_gold_balance)
        commonSign = dialog.contentView?.findViewById(R.id.must_common_sign)
        topSign = dialog.contentView?.findViewById(R.id.must_top_sign)
        widfirmTv = dialog.contentView?.findViewById(R.id.must_widfirm)
        totalCoinLl = dialog.contentView?.findViewById(R.id.must_total_ll)
        allTv = dialog.contentView?.findViewById(R.id.must_all_tv)
        coinTv = dialog.contentView?.findViewById(R.id.must_coin_tv)
        addnumTv = dialog.contentView?.findViewById(R.id.must_addnum_tv)
        playVieoTv = dialog.contentView?.findViewById(R.id.must_play_txt)
        happyTv = dialog.contentView?.findViewById(R.id.must_happy_tv)
        // Type 1 shows topSign with the doubling text, type 2 shows commonSign, and any other
        // value switches to the long tips image, hides the balance, totals and coin text, and
        // shows addnumTv.
        when (mType) {
            1 -> {
                commonSign?.visibility = View.GONE
                topSign?.visibility = View.VISIBLE
                playVieoTv?.text = "奖励翻倍"
            }

            2 -> {
                commonSign?.visibility = View.VISIBLE
                topSign?.visibility = View.GONE
            }

            else -> {
                bottomImageView?.setImageResource(R.mipmap.icon_sign_tips_long)
                centerImageView?.setImageResource(R.mipmap.icon_slip_sign)
                goldBalanceTv?.visibility = View.GONE
                commonSign?.visibility = View.GONE
                topSign?.visibility = View.VISIBLE
                totalCoinLl?.visibility = View.GONE
                coinTv?.visibility = View.GONE
                addnumTv?.visibility = View.VISIBLE
                playVieoTv?.text = "去获取"

            }

        }
        closeImageView?.clickDelay {
            dialog.dismiss()
        }

        commonSign?.clickDelay {
            dialog.dismiss()
        }
        // The withdraw tap dismisses first, then uses a safe call, so nothing more happens when
        // LibProjectListener.listener is null.
        widfirmTv?.clickDelay {
            dialog.dismiss()
            LibProjectListener.listener?.toWithDrawActivity()
        }

        // Unlike the other buttons this does not dismiss, so the listener decides whether to call
        // dismissDialog.
        topSign?.clickDelay {
            rewardListener()
        }
        // The dialog is made non-cancelable, leaving the click handlers and dismissDialog to close
        // it.
        dialog.setCancelable(false)
        mDialog = dialog
    }

    /**
     * Each of the two animators scales the view 1 to 1.1 to 1 over 2000 ms, repeating without end.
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
        mDialog.dismiss()
    }

    fun setRewardListener(listener: () -> Unit) {
        this.rewardListener = listener
    }

    fun showCloseView(){
        closeImageView?.visibility = View.VISIBLE
    }

    fun showDialog(
        cashAmount:Double,
        coinBalance:Int,
        earnedCoins:Int
    ) {

        this.coinTv?.text = "恭喜获得${earnedCoins}金币"
        // At 3000 or more coins the withdraw text appears; otherwise the gap is shown, e.g.
        // coinBalance 1200 gives 1800 still needed.
        if (coinBalance>=3000){
            allTv?.text = "金币数已够3000,"
            widfirmTv?.visibility = View.VISIBLE
        }else{
            allTv?.text = "还差${3000-coinBalance}金币,即可提现"
            widfirmTv?.visibility = View.GONE
        }

        // The common button stays greyed and disabled, and the close view stays hidden, until the
        // countdown reaches zero.
        commonSign?.setBackgroundResource(R.drawable.shape_c3c3c3)

        commonSign?.isEnabled = false
        closeImageView?.visibility = View.GONE
        // With a 0 ms delay and a 1000 ms period, the first tick runs at once and shows 3, then 2
        // and 1, and reaches 0 about 3 seconds in. Each showDialog call starts its own Timer.
        var countDownNum = 4
        val dialogTimer = Timer()
        val dialogTimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so view updates are posted to the UI
                // thread; if the fragment has detached by then, the countdown stops.
                val activity = mContext.activity
                // A detached fragment has no activity, so both the task and its Timer are
                // cancelled to stop further ticks.
                if (activity == null) {
                    this.cancel()
                    dialogTimer.cancel()
                    return
                }
                // countDownNum is only read and changed inside this UI-thread block.
                activity.runOnUiThread {
                    countDownNum--
                    happyTv?.text = "开心收下($countDownNum)"
                    if (countDownNum == 0) {
                        happyTv?.text = "开心收下"
                        // The button text is set again from mType, so type 2 also ends with the
                        // second text.
                        if(mType==1){
                            playVieoTv?.text = "奖励翻倍"
                        }else{
                            playVieoTv?.text = "去获取"
                        }
                        commonSign?.setBackgroundResource(R.drawable.common_btn_enable_bg_shape)
                        commonSign?.isEnabled = true
                        closeImageView?.visibility = View.VISIBLE

                        // Cancelling only the task would leave the Timer thread alive; cancelling
                        // the Timer ends it.
                        this.cancel()
                        dialogTimer.cancel()
                    }
                }
            }

        }
        dialogTimer.schedule(dialogTimerTask, 0, 1000)

        // For example, coinBalance 1200 and cashAmount 0.12 give the balance, then ≈0.12 and the
        // currency text.
        goldBalanceTv?.text = "金币余额${coinBalance}≈${cashAmount}元"
        mDialog.show()
    }


}
