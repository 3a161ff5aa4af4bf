/*
 * Runs a timed red-packet rain mini-game: a three-second pre-countdown, ten seconds of falling
 * packets whose taps are counted, then a reward panel that claims coins for that count. loadData
 * drives the round through countDownCoroutines. Its ticks update the countdown texts and start the
 * rain once, and its finish stops the rain and, two seconds later, reveals the receive panel with
 * a pulsing button. Claiming posts packetCount to the server, stores the returned
 * doublePointSecret, and shows either the plain coin dialog or the double-coin dialog. The
 * double-coin dialog's reward callback sends that secret back through getDoubleCoin, so a double
 * claim depends on a successful first claim.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.dp
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import toast.ToastUtils2

class RedPacketRainActivity : BaseLibActivity<BaseViewModel<*>?>() {
    private lateinit var rootLayout: RelativeLayout
    private lateinit var downCountStart: TextView
    private lateinit var downCountPlay: TextView
    private lateinit var redPacketRain: RedPacketRainView
    private lateinit var tipFinish: View
    private lateinit var receiveLayout: View
    private lateinit var receiveCoin: View
    private lateinit var timeDownTitle: View
    private lateinit var packetCountView: TextView
    private lateinit var closePacketRewardLayout: View
    /**
     * Number of packets tapped in this round; it is sent as redPackageCount when the reward is
     * claimed.
     */
    private var packetCount: Int = 0
    /**
     * Handle of the main 13-second countdown, cancelled in onDestroy.
     */
    private var job: Job? = null
    /**
     * Filled from the claim response and sent back by getDoubleCoin; it stays empty until a claim
     * succeeds.
     */
    var doublePointSecret: String? = ""
    private var isStartRain = false       //防止重复执行下雨

    /**
     * Shared with startButtonAnim for the endless pulse, so that onDestroy can cancel it.
     */
    private val animator: AnimatorSet by lazy { AnimatorSet() }

    companion object {
        private const val KEY_OPEN_DOUBLE_COIN = "open_double_coin"
        private const val KEY_HAVE_DOUBLE_MODEL = "have_double_model"

        /**
         * Both flags default to false when missing; isOpenDouble and haveDoubleModel read them
         * lazily from the intent.
         */
        fun launch(context: Context, openDoubleCoin: Boolean, haveDoubleModel:Boolean) {
            val intent   = Intent(context, RedPacketRainActivity::class.java)
            intent.putExtra(KEY_OPEN_DOUBLE_COIN, openDoubleCoin)
            intent.putExtra(KEY_HAVE_DOUBLE_MODEL, haveDoubleModel)
            context.startActivity(intent)
        }

        /**
         * Decremented by one after each successful claim; a missing value is read as 0, so it can
         * reach -1.
         */
        const val KEY_RED_PACKET_PLAY_TIMES = "red_packet_play_times"    //红包可领取次数
    }

     val coinDialog: RedPacketRainCoinDialog by lazy {
        RedPacketRainCoinDialog(this)
    }

     /**
      * Its reward callback starts getDoubleCoin, so the second request only follows this dialog.
      */
     val doubleCoinDialog: RedPacketRainDoubleCoinDialog by lazy {
        RedPacketRainDoubleCoinDialog(this).apply {
            this.setRewardListener {
                getDoubleCoin()
            }
        }
    }


     val isOpenDouble by lazy {intent.getBooleanExtra(KEY_OPEN_DOUBLE_COIN, false)}

     val haveDoubleModel  by lazy {intent.getBooleanExtra(KEY_HAVE_DOUBLE_MODEL, false)}

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_rain
    }

    /**
     * Cast so that the star-projected class literal matches the nullable type parameter this
     * activity declares.
     */
    override fun getViewModel(): Class<BaseViewModel<*>?>? {
        return BaseViewModel::class.java as Class<BaseViewModel<*>?>
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        rootLayout = findViewById(R.id.must_root_layout)
        downCountStart = findViewById(R.id.must_down_count_start_tv)
        downCountPlay = findViewById(R.id.must_play_count_tv)
        redPacketRain = findViewById(R.id.must_red_packets_view)
        tipFinish = findViewById(R.id.must_play_finish_any)
        receiveLayout = findViewById(R.id.must_receive_layout)
        receiveCoin = findViewById(R.id.must_receive_packet_any)
        timeDownTitle = findViewById(R.id.must_time_down_title_any)
        packetCountView = findViewById(R.id.must_packet_count_tv)
        closePacketRewardLayout = findViewById(R.id.must_close_receive_any)

        // Only non-null packets count; each hit increments packetCount and spawns a burst effect
        // at the reported point.
        redPacketRain.setOnRedPacketClickListener(listener = { redPacket, x, y ->
            redPacket?.let {
                packetCount++
                addBoom(x, y)
            }
        })

        // The panel is hidden before the request starts; a failed request makes it visible again.
        receiveCoin.clickDelay {
            receiveLayout.visibility = View.GONE
            getCoinByRedPacket()      //发放领取的金币
        }

        // Leaves without claiming, and the tapped count is discarded.
        closePacketRewardLayout.clickDelay {
            receiveLayout.visibility = View.GONE
            finish()
        }

        // Goes through onBackPressed, so it is ignored while the receive panel is visible.
        findViewById<View>(R.id.must_back_any).clickDelay {
            onBackPressed()
        }

    }

    override fun loadData() {
        super.loadData()
        // For a total of 13, the ticks 13, 12 and 11 show 3, 2 and 1 as the pre-countdown. The
        // ticks 10 down to 1 show the play time, and the tick of 10 starts the rain. onFinish
        // fires about one second after the tick of 1, about 13 seconds in.
        job = countDownCoroutines(13, onTick = {
            if (it >= 11) {     //开始前的准备倒计时
                downCountStart.visibility = View.VISIBLE
                downCountStart.text = (it - 10).toString()
            } else {
                downCountPlay.visibility = View.VISIBLE
                timeDownTitle.visibility = View.VISIBLE
                downCountPlay.text = "${it}s"
                downCountStart.visibility = View.GONE
                if (!isStartRain) {
                    isStartRain = true
                    redPacketRain.startRain()
                }

            }

        }, onFinish = {
            redPacketRain.stopRainNow()
            tipFinish.visibility = View.VISIBLE
            downCountStart.visibility = View.GONE
            downCountPlay.text = "0s"       //游戏结束
            packetCountView.text = "+$packetCount"
            showReceiveLayout()

        }, lifecycleScope)

    }

    /**
     * Inflated with no parent, so the LayoutParams set here are the ones rootLayout uses.
     * Subtracting 50dp and 70dp shifts the effect's top-left corner up and left of the given
     * point.
     */
    private fun addBoom(rawX: Float, rawY: Float) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_red_packet_rain_dismiss, null)
        val tipView = view.findViewById<View>(R.id.must_item_effect_any)
        val moneyTip = view.findViewById<View>(R.id.must_increase_any)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = (rawX - 50f.dp).toInt()
        layoutParams.topMargin = (rawY - 70f.dp).toInt()
        view.layoutParams = layoutParams
        rootLayout.addView(view)
        view.animAlpha(tipView, moneyTip)
    }


    /**
     * Plays five animations together for 500 ms. The burst spins 7.5 turns (2700 degrees) while
     * growing by 10%, the whole effect fades to transparent, and the money tip rises 10dp. The
     * view removes itself from rootLayout when the set ends.
     */
    private fun View.animAlpha(tipView: View, moneyTip: View) {
        val animatorSet = AnimatorSet()

         val scaleX =  ObjectAnimator.ofFloat(tipView, "scaleX", 1f, 1.1f)
         val scaleY =  ObjectAnimator.ofFloat(tipView, "scaleY", 1f, 1.1f)
         val rotation =  ObjectAnimator.ofFloat(tipView, "rotation", 0f, 360f * 7.5f)
         val alpha =  ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
         val translationY =  ObjectAnimator.ofFloat(moneyTip, "translationY", -10f.dp)

        animatorSet.apply {
            playTogether(scaleX, scaleY, rotation, alpha, translationY)
            duration = 500L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    rootLayout.removeView(this@animAlpha)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            start()
        }
    }


    /**
     * Waits two seconds with an empty tick after the game ends, then shows the panel and starts
     * the button pulse.
     */
    private fun showReceiveLayout() {
        countDownCoroutines(2, onTick = { }, onFinish = {
            receiveLayout.visibility = View.VISIBLE
            startButtonAnim(receiveCoin)
        }, scope = lifecycleScope)
    }


    /**
     * Each cycle scales 1 to 1.1 to 1 over 2000 ms and repeats forever; only onDestroy cancels it.
     */
    private fun startButtonAnim(view: View) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
           val scaleY =  ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animator.apply {
            playTogether(scaleX, scaleY)
            duration = 2000L
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * 开启协程计时器
     * total 总时长 单位是秒
     * onTick 计时回调 count 回调时间
     * onFinish 计时结束回调
     * scope 协程作用域
     * return Job 可以取消计时器
     */
     fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ): Job {
       // Emits total down to 1 with a one-second pause after each value. For total 2, ticks arrive
       // at about 0 s and 1 s, and the finish comes at about 2 s. flowOn moves only the emitting
       // block to IO, so onEach and onCompletion run in the given scope; with lifecycleScope they
       // run on the main thread.
       val countFlow = flow {
            for (i in total downTo 1) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)//// 指定当前的执行代码块的上下文
        .onCompletion { onFinish.invoke() }
        .onEach { onTick.invoke(it) }
        return countFlow.launchIn(scope)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the game countdown and the receive button's pulse so no further ticks touch the
        // views after destruction.
        job?.cancel()
        animator.cancel()
    }


    /*******************************领取金币数量******************************/
    private fun getCoinByRedPacket() {
        // runCatching turns any exception while building or sending the request into a null
        // response.
        launch(Dispatchers.IO) {
            val result = runCatching {
                val request = hashMapOf<String, String>()
                request["redPackageCount"] = packetCount.toString()
                getApiLib().getCoinByRedPacket(request)
            }
            val response = result.getOrNull()
            if (response == null) {
                withContext(Dispatchers.Main) {
                    // Shows the panel again so the reward can still be claimed.
                    receiveLayout.visibility = View.VISIBLE
                    ToastUtils2.show("当前网络不稳定，请重新操作")
                }
                return@launch
            }
            if (response.code == 200) {
                withContext(Dispatchers.Main) {
                    response.data.run {
                        this@RedPacketRainActivity.doublePointSecret = this.doublePointSecret
                        // The double dialog appears only when haveDoubleModel is true,
                        // isOpenDouble is false and accessDoublePoint is 1. Any other combination
                        // shows the plain coin dialog.
                        if (haveDoubleModel&&!isOpenDouble&&this.accessDoublePoint==1) {
                            doubleCoinDialog.showDialog(money, point, receivePoint)
                            // The dialog's close control is shown only after a three-second wait.
                            countDownCoroutines(3, onTick = { }, onFinish = {
                                doubleCoinDialog.showCloseView()
                            }, lifecycleScope)
                        } else {
                            coinDialog.showDialog(money, point, receivePoint)
                            countDownCoroutines(3, onTick = { }, onFinish = {
                                coinDialog.showCloseView()
                            }, lifecycleScope)
                        }
                        // Uses up one play time per successful claim; with no stored value this
                        // saves -1.
                        val count = MMKVUtil.get(KEY_RED_PACKET_PLAY_TIMES, 0) as Int
                        MMKVUtil.save(KEY_RED_PACKET_PLAY_TIMES,count-1)
                    }
                }
            } else {
                // On a non-200 code the server message is shown, and the receive panel stays
                // hidden.
                ToastUtils2.show(response.msg.toString())
            }
        }
    }


    /*******************************领取免费双倍金币数量******************************/
    fun getDoubleCoin() {
        // Sends the secret saved by the last successful claim and shows the result in the plain
        // coin dialog; a non-200 code produces no feedback.
        launch(Dispatchers.IO) {
            val response = runCatching {
                val request = hashMapOf<String, String>()
                request["doublePointSecret"] = doublePointSecret.toString()
                getApiLib().getDoubleCoin(request)
            }.getOrNull() ?: run {
                ToastUtils2.show("当前网络不稳定，请重新操作")
                return@launch
            }
            if (response.code == 200) {
                withContext(Dispatchers.Main){
                    response.data.run {
                        coinDialog.showDialog(money, point, receivePoint)
                        countDownCoroutines(3, onTick = { }, onFinish = {
                            coinDialog.showCloseView()
                        }, lifecycleScope)
                    }
                }
            }
        }
    }

    /**
     * Blocks back while the receive panel is visible, so the user must claim or tap the close
     * control.
     */
    override fun onBackPressed() {
        if (receiveLayout.visibility != View.VISIBLE) super.onBackPressed()
    }

}
