/*
 * Shows how many red-packet-rain plays the user has left, and lets them start a play or watch a
 * reward video to earn one more. On the first resume it asks the server for the remaining plays
 * and video bonuses, then copies the play count into local storage under "red_packet_play_times".
 * Later resumes read that stored value instead of asking again. While plays remain, the start
 * button is selected and pulsed by a shared AnimatorSet. Network calls run on the IO dispatcher
 * and switch to Main before touching views.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartRedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {

        private const val KEY_OPEN_DOUBLE_COIN = "open_double_coin"

        private const val KEY_HAVE_DOUBLE_MODEL = "have_double_model"

        /**
         * The dark flag is stored under the literal key "darkID" rather than under one of the
         * constants above.
         */
        fun launch(context: Context, openDoubleCoin: Boolean,haveDoubleCoin:Boolean, darkId: Boolean = false) {
            val intent = Intent(context, StartRedPacketRainActivity::class.java)
            intent.putExtra(KEY_OPEN_DOUBLE_COIN, openDoubleCoin)
            intent.putExtra(KEY_HAVE_DOUBLE_MODEL, haveDoubleCoin)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    /**
     * Both flags are read lazily from the launching intent and fall back to false when the extra
     * is absent.
     */
    private val isOpenDouble by lazy {
        intent.getBooleanExtra(KEY_OPEN_DOUBLE_COIN, false)
    }

    private val haveDoubleModel by lazy {
        intent.getBooleanExtra(KEY_HAVE_DOUBLE_MODEL, false)
    }

    private lateinit var startPlayRedPacketRain: View

    private lateinit var playTimesView: TextView

    private lateinit var playRewardVideo: View

    private lateinit var greyRewardVideo: View

    private lateinit var animationView: View

    /**
     * Drives the start button's state. The server sets it, a watched video adds one, and later
     * resumes reload it from local storage.
     */
    private var playTimesCount = 0

    /**
     * Ensures the server is asked for play times only on the first resume of this activity
     * instance.
     */
    private var isRequestData = false

    private var videoAddLeftCountNum = 0

    /**
     * A thrown error is swallowed by runCatching, and a non-200 code is ignored. Either way the
     * view keeps showing the initial zero count.
     */
    private fun getPlayTimes() {
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                getApiLib().getRedPacketRainTimes(hashMapOf())
            }.getOrNull()?.let {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        videoAddLeftCountNum = it.data.videoAddLeftCountNum
                        // The grey video button replaces the active one when no video bonuses are
                        // left.
                        if (videoAddLeftCountNum == 0) {
                            greyRewardVideo.visibility = View.VISIBLE
                            playRewardVideo.visibility = View.INVISIBLE
                        } else {
                            greyRewardVideo.visibility = View.INVISIBLE
                            playRewardVideo.visibility = View.VISIBLE
                        }
                        playTimesCount = it.data.leftCount
                        playTimesView.text = "剩余${it.data.leftCount}次机会"
                        MMKVUtil.save("red_packet_play_times",playTimesCount)
                        if (playTimesCount > 0) {
                            startPlayRedPacketRain.isSelected = true
                            // This is the only place the shared AnimatorSet receives its pulsing
                            // children.
                            startButtonAnim(animationView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the counts locally instead of refetching them. For example, with 1 video bonus and 0
     * plays, a success gives 1 play and 0 bonuses, which shows the grey video button.
     */
    private fun increaseTimes() {
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                getApiLib().playRewardVideoIncreaseTimes(hashMapOf())
            }.getOrNull()?.let {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        //红包雨次数+1
                        playTimesCount++
                        //红包雨界面次数显示
                        playTimesView.text = "剩余${playTimesCount}次机会"
                        //次数同步到本地
                        MMKVUtil.save("red_packet_play_times",playTimesCount)
                        //红包雨按键状态
                        startPlayRedPacketRain.isSelected = true
                        //红包雨按键动画
                        if (playTimesCount >= 1) animator.start()
                        //看广告可领取次数
                        videoAddLeftCountNum--
                        if (videoAddLeftCountNum <= 0) {
                            greyRewardVideo.visibility = View.VISIBLE
                            playRewardVideo.visibility = View.INVISIBLE
                        } else {
                            greyRewardVideo.visibility = View.INVISIBLE
                            playRewardVideo.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId() = R.layout.activity_start_red_packet_rain

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        // Clears any stored count before the first server fetch, so a later resume cannot show a
        // value left from an earlier session.
        MMKVUtil.save("red_packet_play_times",0)
        startPlayRedPacketRain = findViewById(R.id.must_start_play_any)
        playTimesView = findViewById(R.id.must_packet_times_tv)
        playRewardVideo = findViewById(R.id.must_play_reward_video_any)
        greyRewardVideo = findViewById(R.id.must_play_reward_grey_any)
        animationView = findViewById(R.id.must_btn_animation_any)
        playTimesView.text = "剩余${playTimesCount}次机会"
        // Starting a play does not change the count here. The count is only reloaded from storage
        // on the next resume.
        startPlayRedPacketRain.clickDelay {
            if (playTimesCount > 0) {
                RedPacketRainActivity.launch(this, isOpenDouble, haveDoubleModel)
            }
            if (playTimesCount <= 0){
                startPlayRedPacketRain.isSelected = false
                animator.end()
            }
        }
        playRewardVideo.clickDelay {
            increaseTimes()
        }
        findViewById<View>(R.id.must_back_any).clickDelay {
            finish()
        }
    }

    override fun initDataObserver() = Unit

    override fun onResume() {
        super.onResume()
        // The first resume triggers the fetch. Every later resume trusts the locally saved count.
        if (isRequestData.not()) {
            isRequestData = true
            getPlayTimes()
        } else {
            // The cast assumes the stored value is an Int, as every save in this class writes.
            playTimesCount = MMKVUtil.get("red_packet_play_times",0) as Int
            playTimesView.text = "剩余${playTimesCount}次机会"
            if (playTimesCount <= 0){
                startPlayRedPacketRain.isSelected = false
                animator.end()
            }
        }
    }

    /**
     * A single set is shared by the start path and the end path, so ending it stops whatever
     * startButtonAnim added.
     */
    private val animator by lazy {
        AnimatorSet()
    }

    /**
     * Pulses the view's scale from 1.0 to 1.1 and back, repeating forever over 2000 ms cycles.
     * Each call adds two more animators to the same set.
     */
    private fun startButtonAnim(view: View) {
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)
        animator1.repeatCount = ValueAnimator.INFINITE
        animator2.repeatCount = ValueAnimator.INFINITE
        animator.playTogether(animator1, animator2)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

}
