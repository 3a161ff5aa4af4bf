/*
 * Runs a daily card-flip game of six red-packet images backed by server calls for prize info,
 * flips, doubling and extra chances. Each resume calls getPrizeInfo, which loads the remaining
 * flips and the extra chances still earnable by video. A tap passes through lotteryPacket, which
 * animates the card and then calls getFlipChace. getFlipChace may open the doubling dialog, whose
 * rewarded ad leads to getDoubleCoin. isFlip blocks a second tap while a flip's request is
 * pending, and doublePointSecret carries the flip's token into the doubling request.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import ad.loader.AdLoaders
import toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlipRedPacketFragment : BaseLazyFragment<BaseViewModel<*>>() {
    private var packet1: ImageView? = null
    private var packet2: ImageView? = null
    private var packet3: ImageView? = null
    private var packet4: ImageView? = null
    private var packet5: ImageView? = null
    private var packet6: ImageView? = null

    private var isRequestData = false
    /**
     * Set to true in lotteryPacket and cleared in every branch that either skips the flip or
     * finishes getFlipChace's request, whether it succeeds or fails.
     */
    private var isFlip = false//翻卡进行中为 true


    internal var playRewardVideo: ShapeLinearLayout? = null
    internal var playTimesCount = 0 //翻卡可用次数
    internal var playTimesView: TextView? = null

    internal var videoAddLeftCountNum = 0// 看视频还可增加的次数

    /**
     * Filled from the latest successful flip response and sent back unchanged by getDoubleCoin, so
     * doubling refers to the most recent flip.
     */
    private var doublePointSecret: String? = ""

    /**
     * Type 1 dialog offers doubling. Either ad callback path (the first, or the second with code
     * 200) dismisses it and requests the doubled coins.
     */
    internal val flipCardCoinDialog: FlipCardCoinDialog by lazy {

        FlipCardCoinDialog(this, 1).apply {
            setRewardListener(
                listener = {
                    fun doNext() {
                        flipCardCoinDialog.dismissDialog()
                        getDoubleCoin()
                    }
                    AdLoaders.loadRewardedAd(requireActivity(), { doNext() }, { code -> if 
                    (code==200) doNext() })
                }
            )
        }
    }

    /**
     * Type 2 dialog only displays the doubled result from getDoubleCoin and has no reward
     * listener.
     */
    internal val flipTwoCardCoinDialog: FlipCardCoinDialog by lazy {

        FlipCardCoinDialog(this, 2)
    }

    /**
     * Type 3 dialog offers an extra flip for watching an ad. On completion it asks the server to
     * add a chance.
     */
    internal val flipThreeCardCoinDialog: FlipCardCoinDialog by lazy {

        FlipCardCoinDialog(this, 3).apply {
            setRewardListener(
                listener = {
                    fun doNext() {
                        flipThreeCardCoinDialog.dismissDialog()
                        increaseTimes()
                    }
                    AdLoaders.loadRewardedAd(requireActivity(), { doNext() }, { code -> if 
                    (code==200) doNext() })
                }
            )
        }
    }

    /**
     * Drops the card from 300px above into its current translationY over 1000ms, then spins it a
     * full turn on Y over 1500ms, for 2500ms in total.
     */
    private fun animFlip(view: ImageView) {
        var y = view.translationY
        Log.e("======yyyy", "${y}")
        var translate = ObjectAnimator.ofFloat(view, "translationY", - 300f, y)
        translate.duration = 1000
        var rotate = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f)
        rotate.duration = 1500
        var animationSet = AnimatorSet()
        animationSet.play(translate).before(rotate)
        animationSet.start()
    }

    /**
     * The dialog opens only when the response code is 200. Failures are swallowed by runCatching
     * with no message.
     */
    internal fun getDoubleCoin() {

        launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret.toString()
                getApiLib().getDoubleCoin(map)
            }.onSuccess {


                if (it.code == 200) {
                    withContext(Dispatchers.Main) {

                        flipTwoCardCoinDialog.showDialog(
                            it.data.money,
                            it.data.point,
                            it.data.receivePoint,
                        )
                    }
                }
            }
        }

    }


    /**
     * Called 1500ms after the flip starts, so the request begins 500ms into the rotation.
     */
    private fun getFlipChace() {
        // The counter is lowered locally before the request, so a failed request still uses up the
        // displayed chance until getPrizeInfo reloads it.
        playTimesCount -= 1
        playTimesView?.text = "今日剩余次数:" + playTimesCount

        launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                map["type"] = "0"
                getApiLib().getFlipCoin(map)
            }.onSuccess {


                if (it.code == 200) {
                    doublePointSecret = it.data.doublePointSecret
                    Log.e("cqw", "doublePointSecret=" + doublePointSecret)
                    // The doubling dialog appears only when the server allows it. Otherwise the
                    // flip ends silently.
                    if (it.data.accessDoublePoint == 1) {
                        withContext(Dispatchers.Main) {
                            flipCardCoinDialog.showDialog(
                                it.data.money,
                                it.data.point,
                                it.data.receivePoint,
                            )

                        }
                    }

                }
                isFlip = false
            }.onFailure {
                isFlip = false
            }
        }
    }


    // 检查播放视频次数
    internal fun getPrizeInfo() {
        launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                getApiLib().getPrizeInfo(map)
            }.onSuccess {

                if (it.code == 200) {
                    withContext(Dispatchers.Main) {

                        // For example, a total of 5 with 3 watched gives 2, so the video button
                        // stays visible. A total of 5 with 5 watched gives 0, so the button is
                        // hidden.
                        videoAddLeftCountNum = it.data.videoTotalCount - it.data.videoCount

                        if (videoAddLeftCountNum == 0) {
                            playRewardVideo?.visibility = View.INVISIBLE
                        } else {
                            playRewardVideo?.visibility = View.VISIBLE
                        }
                        //剩余次数
                        playTimesCount = it.data.defaultCount
                        // The server's defaultCount replaces the local counter, undoing any local
                        // decrements made since the last load.
                        playTimesView?.text = "今日剩余次数:" + playTimesCount

                    }
                }
            }
        }

    }


    // 观看视频，可用次数加1
    internal fun increaseTimes() {
        // When the server accepts, the new totals are re-fetched through getPrizeInfo instead of
        // being incremented locally.
        launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                map["type"] = "0"
                getApiLib().addDailyTaskCount(map)
            }.onSuccess {

                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        getPrizeInfo()
                    }
                }
            }
        }

    }


    /**
     * If video chances remain and no flips are left, the video dialog opens. If no video chances
     * remain and no flips are left, a "no flips left today" toast appears. In both cases, any flip
     * left animates the card and requests the flip.
     */
    private fun lotteryPacket(view: ImageView) {

        // Ignores taps while an earlier flip is still animating or awaiting its response.
        if(isFlip){
            return
        }
        isFlip =true

        if (videoAddLeftCountNum > 0) {//每日抽奖 >0  有看视频还是可以送次数


            if (playTimesCount > 0) {

                animFlip(view)

                // The delay lets the drop finish and part of the spin play before the counter and
                // the server change.
                launch {
                    delay(1500)
                    getFlipChace()
                }

            } else {

                //显示看视频
                flipThreeCardCoinDialog.showDialog(0.0,  0,  0)
                // No request is made here, so the guard is released at once to allow the next tap.
                isFlip = false

            }
        } else {

            if (playTimesCount > 0) {

                animFlip(view)
                launch {
                    delay(1500)
                    getFlipChace()
                }
            } else {
                ToastUtils2.showToast("今日翻卡次数已用完，请明天再来！")
                isFlip = false

            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flip_red_packet
    }

    companion object {
        /**
         * Stores the flag under the "isDark" key in the arguments bundle.
         */
        fun newInstance(isDark:Boolean = false):FlipRedPacketFragment{
            val fragment = FlipRedPacketFragment()
            val args = Bundle()
            args.putBoolean("isDark", isDark)
            fragment.arguments = args
            return fragment
        }
    }
    override fun initDataObserver() {

    }


    override fun initView() {

        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()


        packet1 = view?.findViewById(R.id.must_packet_1_iv)
        packet2 = view?.findViewById(R.id.must_packet_2_iv)
        packet3 = view?.findViewById(R.id.must_packet_3_iv)
        packet4 = view?.findViewById(R.id.must_packet_4_iv)
        packet5 = view?.findViewById(R.id.must_packet_5_iv)
        packet6 = view?.findViewById(R.id.must_packet_6_iv)

        playTimesView = view?.findViewById(R.id.must_card_nums)
        playRewardVideo = view?.findViewById(R.id.must_get_nums)

        // The view is captured non-null by the safe call, so the `!!` inside each listener refers
        // to the same assigned field.
        packet1?.clickDelay { lotteryPacket(packet1!!) }
        packet2?.clickDelay { lotteryPacket(packet2!!) }
        packet3?.clickDelay { lotteryPacket(packet3!!) }

        packet4?.clickDelay { lotteryPacket(packet4!!) }
        packet5?.clickDelay { lotteryPacket(packet5!!) }
        packet6?.clickDelay { lotteryPacket(packet6!!) }



        // The standalone video button uses the same ad-then-increaseTimes flow as the type 3
        // dialog, without any dialog.
        view?.findViewById<ShapeLinearLayout>(R.id.must_play_reward_video_any)
            ?.clickDelay {
                fun doNext() {
                    increaseTimes()
                }
                AdLoaders.loadRewardedAd(requireActivity(), { doNext() }, { code -> if 
                (code==200) doNext() })
            }

        view?.findViewById<TextView>(R.id.must_notice_tv)?.clickDelay {
            DialogUtils.showRuleTipsDialog(requireActivity())
        }
    }


    override fun lazyLoadData() {
        // The feed-ad container becomes visible on one ad callback and is hidden on the other.
        // Nothing loads if the layout lacks it.
        val loadFeedAd = view?.findViewById<FrameLayout>(R.id.must_ad_view_summary_fl)
        if (loadFeedAd != null) {
            AdLoaders.loadFeedAdDefault(requireActivity(), loadFeedAd, { loadFeedAd.visibility = View.VISIBLE
            }, { loadFeedAd.visibility = View.INVISIBLE })
        }
    }

    override fun manualClick() {

    }

    override fun onResume() {
        super.onResume()

        // The counts are refreshed on every resume, so returning from an ad or another screen
        // shows the server's current values.
        getPrizeInfo()
    }

    override fun appFromBackground() {

    }
}
