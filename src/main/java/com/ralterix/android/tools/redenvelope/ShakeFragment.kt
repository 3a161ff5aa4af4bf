/*
 * Runs a shake-for-reward screen. A strong accelerometer reading or a tap on the shake button
 * starts a claim flow: a dialog, a rewarded ad, a reward request, and then a reward or
 * double-reward dialog. Each refresh of the server's shake info sets the button texts, the ad
 * icons and the handlers on the shake and go buttons, including handlers that add extra chances
 * after a rewarded video. The isShake flag is shared by all these paths and blocks new claims
 * while one is running. The sensor listener is registered in onResume and removed in onPause, and
 * onResume also refreshes the shake info.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.allen.library.shape.ShapeLinearLayout
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.gson.internal.h
import com.google.gson.internal.i
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import ad.loader.AdLoaders
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own SensorEventListener, so registration passes this and accelerometer
 * readings arrive in onSensorChanged.
 */
class ShakeFragment : BaseLazyFragment<BaseViewModel<*>>() , SensorEventListener {

    /**
     * Lazy, so the activity is first looked up in onResume, after the fragment is attached;
     * requireActivity would throw before that.
     */
    private val sensorManager: SensorManager by lazy {
        requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    companion object {
        @JvmStatic
        fun newInstance(isDark: Boolean = false): ShakeFragment {
            val args = Bundle()
            val fragment = ShakeFragment()
            args.putBoolean("isDark", isDark)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shake
    }

    override fun manualClick() {
    }

    /**
     * These lateinit views are bound in findView; reading any of them before initView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tvRule: TextView
    internal lateinit var tvLeftTime: TextView
    internal lateinit var tvShake: TextView
    internal lateinit var tvGo: TextView
    private lateinit var llAd: FrameLayout
    internal lateinit var llGo: ShapeLinearLayout
    internal lateinit var ivAd: View
    internal lateinit var ivAd1: View
    internal lateinit var llLeft: LinearLayoutCompat

    /**
     * Must run before initClickEvent and initShakeInfo, since both read these views; the immersion
     * bar is then set up around the rule text view.
     */
    private fun findView() {
        val view = requireView()
        tvLeftTime = view.findViewById(R.id.tv_left_time)
        tvShake = view.findViewById(R.id.tv_gold)
        tvRule = view.findViewById(R.id.tv_rule)
        tvGo = view.findViewById(R.id.tv_go)
        llGo = view.findViewById(R.id.sl_go)
        ivAd = view.findViewById(R.id.iv_ad)
        ivAd1 = view.findViewById(R.id.iv_ad_1)
        llLeft = view.findViewById(R.id.ll_left)
        llAd = view.findViewById(R.id.fl_ad)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.tv_rule)
        immersionBar.titleBar(R.id.tv_rule)
        immersionBar.init()
    }

    /**
     * Sets the starting handlers: the rule text opens the rule dialog and the shake button calls
     * shake. Later refreshes in initShakeInfo may give the shake button other handlers, depending
     * on the status.
     */
    private fun initClickEvent() {
        tvRule.clickDelay {
            DialogUtils.showShakeRuleDialog(requireActivity())
        }
        llLeft.clickDelay {
            shake()
        }
    }

    /**
     * Fetches the shake state and rebuilds the button UI on the main thread; a thrown request or a
     * non-200 code leaves the UI as it was. It runs from initView, from onResume and after claims
     * or extra-chance requests.
     */
    internal fun initShakeInfo() {
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = HashMap<String, String>()
                apiLib.getShakeInfo(map)
            }
            result.getOrNull()?.let { response ->
                if (response.code == 200) {
                    withContext(Dispatchers.Main) {
                        // The status picks the mode. 0 lets the button claim directly, 1 makes it
                        // play a rewarded ad to earn another chance, and 2 greys it out and gives
                        // both buttons no-op handlers. Any other value changes nothing here.
                        when (response.data.status) {
                            0 -> {
                                tvShake.text = "摇一摇领金币"
                                ivAd.visibility = View.GONE
                                llLeft.clickDelay {
                                    shake()
                                }
                            }
                            1 -> {
                                tvShake.text = "看视频得次数"
                                ivAd.visibility = View.VISIBLE
                                llLeft.clickDelay {
                                    fun doNext() {
                                        watchVideoAddLeftTime()
                                    }
                                    // Either callback can reach doNext, but the second one only
                                    // does so when it is passed 200.
                                    AdLoaders.loadRewardedAd(requireActivity(), {
                                        doNext()
                                    }, {
                                        if (it == 200) {
                                            doNext()
                                        }
                                    })
                                }
                            }
                            2 -> {
                                llLeft.clickDelay {
                                }
                                llGo.clickDelay {
                                }
                                tvGo.text = "明天继续"
                                tvShake.text = "今日次数已用完"
                                ivAd.visibility = View.GONE
                                llLeft.setBackgroundResource(R.drawable.ic_shake_button_0)
                            }
                        }

                        // When videoStatus is 0, the go button plays a rewarded ad and then adds a
                        // chance through watchVideoAddLeftTime.
                        if (response.data.videoStatus == 0) {
                            llGo.clickDelay {
                                fun doNext() {
                                    watchVideoAddLeftTime()
                                }
                                AdLoaders.loadRewardedAd(requireActivity(), {
                                    doNext()
                                }, {
                                    if (it == 200) {
                                        doNext()
                                    }
                                })
                            }
                        }

                        // Builds the remaining-chances text with the count padded by spaces and
                        // colored red; for example, a count of 3 gives the segment " 3 ".
                        tvLeftTime.text = h {
                            i("剩余")
                            i(" ${response.data.count} ") {
                                color = Color.parseColor("#EE3530")
                            }
                            i("次机会")
                        }

                        // This runs after the videoStatus check, so when videoCount is 0 the no-op
                        // handler is the last one assigned to the go button, after its shape
                        // colors are set to grey and redrawn.
                        if (response.data.videoCount == 0) {
                            tvGo.text = "明天继续"
                            ivAd1.visibility = View.GONE
                            val shapeBuilder = llGo.shapeBuilder
                            shapeBuilder?.apply {
                                p = Color.parseColor("#D3D3D3")
                                r_3 = Color.parseColor("#949494")
                                c(llGo)
                            }
                            llGo.clickDelay {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the feed ad into its container and shows the container on one callback. The other
     * callback hides it with INVISIBLE, which keeps its layout space.
     */
    override fun lazyLoadData() {
        AdLoaders.loadFeedAdDefault(
            requireActivity(),llAd, {
                llAd.visibility = View.VISIBLE
            }, {
                llAd.visibility = View.INVISIBLE
            }
        )
    }

    /**
     * The order matters: views must be bound before the click handlers and the info request use
     * them.
     */
    override fun initView() {
        findView()
        initClickEvent()
        initShakeInfo()
        loadAd()
    }

    /**
     * This is the claim lock. It is set at the start of shake and cleared when the flow ends.
     * While it is set, shake returns at once and sensor readings are ignored, so repeated strong
     * readings cannot stack dialogs.
     */
    internal var isShake = false
    internal fun shake() {
        if (isShake) return
        isShake = true

        // Opens the shake dialog. Its first callback plays a rewarded ad before requesting the
        // reward, and its second callback clears the lock.
        RewardDialogUtils.showShakeRedDialog(
            requireContext(), this , {
                fun doNext() {
                    launch(Dispatchers.IO) {
                        val result = runCatching {
                            val map = HashMap<String, String>()
                            apiLib.getRedPacketReward(map)
                        }
                        result.getOrNull()?.let { response ->
                            if (response.code == 200) {
                                withContext(Dispatchers.Main) {
                                    // When accessDoublePoint is 1, the double-reward dialog is
                                    // offered. Its first callback plays another rewarded ad, then
                                    // refreshes the info and calls getDoubleCoin with this
                                    // response's secret; getDoubleCoin clears the lock on its own
                                    // paths.
                                    if (response.data.accessDoublePoint == 1) {
                                        RewardDialogUtils.showDoubleShakeRewardDialog(
                                            requireActivity(), this@ShakeFragment, response.data.receivePoint.toString(),
                                            response.data.point.toString(), response.data.money.toString(), {
                                                fun doNext2() {
                                                    initShakeInfo()
                                                    getDoubleCoin(response.data.doublePointSecret)
                                                }
                                                AdLoaders.loadRewardedAd(requireActivity(), {
                                                    doNext2()
                                                }, {
                                                    if (it == 200) {
                                                        doNext2()
                                                    } else {
                                                        isShake = false
                                                    }
                                                })
                                            }, {
                                                isShake = false
                                                initShakeInfo()
                                            }
                                        )
                                    } else {
                                        // For a plain reward, both dialog callbacks clear the
                                        // lock. The first also refreshes the info and passes
                                        // received points, points and money to the shared
                                        // listener, if one is set.
                                        RewardDialogUtils.showShakeRewardDialog(
                                            requireActivity(), this@ShakeFragment, response.data.receivePoint.toString(),
                                            response.data.point.toString(), response.data.money.toString(), {
                                                initShakeInfo()
                                                isShake = false
                                                LibProjectListener.listener?.updateUserGold(
                                                    response.data.receivePoint.toString(), response.data.point.toString(), response.data.money.toString()
                                                )
                                            }, {
                                                isShake = false
                                            }
                                        )
                                    }
                                }
                            } else {
                                ToastUtils.a(response.msg)
                                isShake = false
                            }
                        }
                        // A thrown request clears the lock here; a non-200 response clears it
                        // after the toast.
                        result.exceptionOrNull()?.let {
                            isShake = false
                        }
                    }
                }

                // If the second callback gets a result other than 200, no reward request is made,
                // so the lock must be cleared there.
                AdLoaders.loadRewardedAd(requireActivity(), {
                    doNext()
                }, {
                    if (it == 200) {
                        doNext()
                    } else {
                        isShake = false
                    }
                })
            }, {
                isShake = false
            }
        )
    }

    /**
     * Redeems the double reward using the secret from the reward response and shows the resulting
     * amounts. Each shown outcome clears isShake: either dialog callback, a non-200 toast, or a
     * thrown request.
     */
    internal fun getDoubleCoin(doublePointSecret : String) {
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret
                apiLib.getDoubleCoin(map)
            }
            result.getOrNull()?.let { response ->
                if (response.code == 200) {
                    withContext(Dispatchers.Main) {
                        RewardDialogUtils.showShakeRewardDialog(
                            requireActivity(), this@ShakeFragment, response.data.receivePoint.toString(),
                            response.data.point.toString(), response.data.money.toString(), {
                                initShakeInfo()
                                LibProjectListener.listener?.updateUserGold(
                                    response.data.receivePoint.toString(), response.data.point.toString(), response.data.money.toString()
                                )
                                isShake = false
                            }, {
                                isShake = false
                            }
                        )
                    }
                } else {
                    ToastUtils.a(response.msg)
                    isShake = false
                }
            }
            result.exceptionOrNull()?.let {
                isShake = false
            }
        }
    }

    /**
     * Asks the server for one more chance. On success it refreshes the shake info and toasts; a
     * non-200 response toasts the server message, and a thrown request is dropped without notice.
     */
    internal fun watchVideoAddLeftTime() {
        launch(Dispatchers.IO) {
            val response = runCatching {
                val map = HashMap<String, String>()
                apiLib.addShakeCount(map)
            }
            response.getOrNull()?.let { response ->
                if (response.code == 200) {
                    withContext(Dispatchers.IO) {
                        initShakeInfo()
                        ToastUtils.a("领取额外次数成功~")
                    }
                } else {
                    ToastUtils.a(response.msg)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Registers at the fastest rate on each resume. This is paired with the unregister call in
        // onPause, so readings stop while the fragment is not in the foreground.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_FASTEST
        )

        initShakeInfo()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (isShake) {
            return
        }
        // A null event falls back to zeros, which never pass the threshold, so it cannot start a
        // claim.
        val values = event?.values ?: floatArrayOf(0.0F, 0.0F, 0.0F, 0.0F)

        // 获取x, y, z的数值
        val x = abs(values[0])
        val y = abs(values[1])
        val z = abs(values[2])
        // 判断是否标准
        if (x > 19.0f || y > 19.0f || z > 19.0f) {
            // A claim starts when any single axis is above 19 in absolute value. For example, (3,
            // 21, 8) triggers through y, but (15, 15, 15) does not, since no single axis passes
            // 19.
            shake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onPause() {
        super.onPause()
        // Removes this listener from every sensor it was registered for, so each onResume
        // registration starts fresh.
        sensorManager.unregisterListener(this)
    }

    override fun initDataObserver() {
    }

    fun loadAd() {

    }

    override fun appFromBackground() {
    }

    /**
     * A public entry point that requests an extra chance directly, without playing an ad first.
     */
    fun playVideoForPlayTimes() {
        watchVideoAddLeftTime()
    }

    /**
     * A public entry point into the same claim flow a shake starts; it is ignored while a claim is
     * already running.
     */
    fun receiveReward() {
        shake()
    }
}
