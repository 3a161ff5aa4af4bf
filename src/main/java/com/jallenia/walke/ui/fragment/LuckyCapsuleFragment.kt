/*
 * Runs a lucky capsule screen. Each resume fetches the capsule state through ApiWrapper and posts
 * it to infoLiveData. That observer restyles the start button and fills up to eight number slots
 * from drawValue. Tapping start draws directly when status is 0, shows a rewarded ad with a
 * restart action when status is 1, and does nothing otherwise. A draw result goes to
 * rewardsLiveData, which plays the Lottie animation and hands the result to a
 * CapsuleAnimationListener. A BarrierBean posted to barrierLiveData opens the reward dialog. Views
 * stay null until initView runs, so observer updates before then are skipped by the safe calls.
 */
package com.jallenia.walke.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.ApiWrapper
import com.jallenia.walke.databinding.FragmentLuckyCapsuleBinding
import com.day.walker.R
import com.ralterix.android.tools.common.ext.toColor
import kotlinx.coroutines.launch
import toast.ToastUtils2
import app.dialog.AppContextHolder
import com.ralterix.android.tools.common.clickDelay as clicks
import cache.UserInfoCache

/**
 * 幸运扭蛋机
 */
class LuckyCapsuleFragment : BaseLazyFragment<BaseViewModel<*>, FragmentLuckyCapsuleBinding>() {

    /**
     * Animation played once per draw result; the observer on rewardsLiveData attaches the listener
     * that carries the result forward.
     */
    private var lottieView: LottieAnimationView? = null
    /**
     * Disabled by requestCapsule while a draw request is in flight.
     */
    var startButton: View? = null
    private var startAdView: View? = null
    private var startText: TextView? = null
    private var multipleText: TextView? = null
    private var item1Layout: View? = null
    private var item2Layout: View? = null
    private var item3Layout: View? = null
    private var item4Layout: View? = null
    private var item5Layout: View? = null
    private var item6Layout: View? = null
    private var item7Layout: View? = null
    private var item8Layout: View? = null
    private var adContainer: FrameLayout? = null
    private var backButton: View? = null

    /**
     * Latest state from infoLiveData; the start click reads it to pick an action, and
     * showRewardsDialog reads its drawValue.
     */
    private var info: LuckyCapsuleInfoBean? = null
    /**
     * Slot views in order 1 to 8, so a slot's position matches the index into drawValue.
     */
    private val itemViews = ArrayList<View>()

    // --- 将 LiveData 声明为 Fragment 的成员变量 ---
    val infoLiveData = MutableLiveData<LuckyCapsuleInfoBean>()
    /**
     * Receives a draw result, which starts the capsule animation.
     */
    val rewardsLiveData = MutableLiveData<LuckyCapsuleRewardsBean>()
    /**
     * Receives reward details and opens the reward dialog for them.
     */
    val barrierLiveData = MutableLiveData<BarrierBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_lucky_capsule
    }

    /**
     * The observers are bound to the fragment itself as lifecycle owner.
     */
    override fun initDataObserver() {
        // 观察 LiveData
        infoLiveData.observe(this) { option ->
            info = option
            if (option != null) {
                // A multiple of 0 shows the fixed ×50 formula; any other value shows the
                // random-multiplier formula.
                multipleText?.text = if(option.multiple == 0) "获得金币=数字总和 × 50(倍数)" else "获得金币=数字总和 × 随机倍数"
                // Status 0 is a free start, 1 is a replay unlocked by an ad, and anything else
                // greys the button for the rest of the day.
                when (option.status) {
                    0 -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button)
                        startAdView?.visibility = View.GONE
                        startText?.text = "开始"
                    }

                    1 -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button)
                        startAdView?.visibility = View.VISIBLE
                        startText?.text = "看视频再玩一次"
                    }

                    else -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button_gray)
                        startAdView?.visibility = View.GONE
                        startText?.text = "明天继续"
                    }
                }
                val list = option.drawValue
                itemViews.forEachIndexed { index, view ->
                    val bgImageView: ImageView = view.findViewById<ImageView>(R.id.must_bg_iv)//背景图
                    val numView: TextView? = view.findViewById<TextView>(R.id.must_num_tv)//数字文字
                    // Equivalent to index < list.size. For drawValue [3, 7, 1], slots 0 to 2 show
                    // 3, 7 and 1 in blue, and slots 3 to 7 show a white "?". An empty list turns
                    // every slot into "?".
                    if (index <= list.size - 1) {
                        bgImageView.setImageResource(R.drawable.bg_lucky_capsule_item)
                        val item: Int = list[index]
                        numView?.text = item.toString()
                        numView?.setTextColor("#3C82C4".toColor())
                    } else {
                        bgImageView.setImageResource(R.drawable.bg_lucky_capsule_item_normal)
                        numView?.text = "?"
                        numView?.setTextColor("#FFFFFF".toColor())
                    }
                }
            }
        }

        // Each emission plays the animation and adds another listener that carries this result and
        // the view.
        rewardsLiveData.observe(this) { option ->
            lottieView?.run {
                playAnimation()
                addAnimatorListener(CapsuleAnimationListener(this@LuckyCapsuleFragment, option, this))
            }
        }

        // Passes isDouble as true, so the dialog hides the ball, the number and the double-claim
        // button.
        barrierLiveData.observe(this) { option ->
            showRewardsDialog(option, info,true)
        }
    }

    override fun initView() {
        lottieView = view?.findViewById(R.id.must_lottie_animation_view)

        startButton = view?.findViewById(R.id.must_start_any)
        startAdView = view?.findViewById(R.id.must_start_ad_any)
        startText = view?.findViewById(R.id.must_start_tv)
        multipleText = view?.findViewById(R.id.must_multiple_tv)
        item1Layout = view?.findViewById(R.id.must_item1_layout)
        item2Layout = view?.findViewById(R.id.must_item2_layout)
        item3Layout = view?.findViewById(R.id.must_item3_layout)
        item4Layout = view?.findViewById(R.id.must_item4_layout)
        item5Layout = view?.findViewById(R.id.must_item5_layout)
        item6Layout = view?.findViewById(R.id.must_item6_layout)
        item7Layout = view?.findViewById(R.id.must_item7_layout)
        item8Layout = view?.findViewById(R.id.must_item8_layout)
        adContainer = view?.findViewById(R.id.must_ad_fl)
        backButton = view?.findViewById(R.id.must_back_any)
        // Clearing first keeps the list from holding duplicate slots if initView runs again.
        itemViews.clear()
        // Only layouts that were found are added, so a missing one shifts the later slots down by
        // one index.
        item1Layout?.let { itemViews.add(it) }
        item2Layout?.let { itemViews.add(it) }
        item3Layout?.let { itemViews.add(it) }
        item4Layout?.let { itemViews.add(it) }
        item5Layout?.let { itemViews.add(it) }
        item6Layout?.let { itemViews.add(it) }
        item7Layout?.let { itemViews.add(it) }
        item8Layout?.let { itemViews.add(it) }
        //返回按钮隐藏
        backButton?.visibility = View.GONE

        // Click handler registered through clickDelay with 2000.
        startButton?.clicks(2000) { _ ->
            val info = info ?: run {
                ToastUtils2.showToast("读取幸运扭蛋信息失败")
                launchRequest(
                    request = { ApiWrapper.getLuckyCapsuleInfo() },
                    resultHandler = { infoLiveData.value = it },
                    errorHandler = { it.printStackTrace() }
                )
                return@clicks
            }
            when (info.status) {
                0 -> {
                    requestCapsule()
                }

                1 -> {
                    // The cast throws ClassCastException if the host activity is not a
                    // BaseActivity.
                    val activity = requireActivity() as BaseActivity<*, *>
                    activity.showRewardAd(null, LuckyCapsuleRestartAction(this))
                }

                else -> {

                }
            }
        }
    }

    /**
     * 领取奖励
     */
    fun requestCapsule(){
        // Blocks repeat draws. This method re-enables the button only in the error handler.
        startButton?.isEnabled = false
        launchRequest(
            request = { ApiWrapper.drawLuckyCapsule() },
            resultHandler = { rewardsLiveData.value = it },
            errorHandler = { startButton?.isEnabled = true }
        )
    }

    override fun lazyLoadData() {
        // The banner is requested only when the ad container view was found.
        adContainer?.let {
            val activity = requireActivity() as BaseActivity<*, *>
            activity.showBannerAd(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume so status and slots reflect changes made while the screen was
        // away, for example after an ad.
        launchRequest(
            request = { ApiWrapper.getLuckyCapsuleInfo() },
            resultHandler = { infoLiveData.value = it },
            errorHandler = { it.printStackTrace() }
        )
    }

    /**
     * 在协程中发起请求，成功和失败分别交给对应的回调处理
     */
    fun <T> launchRequest(
        request: suspend () -> T,
        resultHandler: suspend (T) -> Unit,
        errorHandler: suspend (Throwable) -> Unit
    ) {
        // Because the catch takes any Exception, failures in resultHandler also reach
        // errorHandler. Cancellation of lifecycleScope, whose CancellationException is an
        // Exception, reaches it as well.
        lifecycleScope.launch {
            try {
                resultHandler(request())
            } catch (e: Exception) {
                errorHandler(e)
            }
        }
    }

    /**
     * 展示奖励弹窗
     * @param barrierBean 奖励信息
     * @param infoBean 扭蛋信息
     * @param isDouble 是否翻倍
     */
    fun showRewardsDialog(barrierBean: BarrierBean?, infoBean: LuckyCapsuleInfoBean?,isDouble:Boolean){
        // Declared before assignment so the click lambdas below can capture the dialog and dismiss
        // it.
        lateinit var dialog: Dialog
        dialog = Dialog(requireContext(), R.style.RemoveRedDialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_capsule_rewards, null)
        //关闭
        val closeAny = view.findViewById<View>(R.id.must_close_any)
        //数字底
        val ballAny = view.findViewById<View>(R.id.must_ball_any)
        //具体数字
        val numTv = view.findViewById<TextView>(R.id.must_num_tv)
        //双倍点数
        val pointDoubleTv = view.findViewById<TextView>(R.id.must_point_tv)
        //金币余额
        val contentTv = view.findViewById<TextView>(R.id.must_content_tv)
        //双倍领取
        val doubleAny = view.findViewById<View>(R.id.must_double_any)
        //确认
        val okAny = view.findViewById<View>(R.id.must_ok_any)
        val adAny = view.findViewById<View>(R.id.must_ad_any)
        val okTv = view.findViewById<TextView>(R.id.must_ok_tv)

        //当是翻倍刷新后的弹窗时，不显示双倍领取按钮
        if (isDouble == true){
            ballAny?.visibility = View.GONE
            numTv?.visibility = View.GONE
            doubleAny?.visibility = View.GONE
        }

        // Reads the field info rather than the infoBean parameter. With eight or more draws the
        // board is full, so OK only dismisses. Otherwise OK shows a rewarded ad to play again.
        val drawValues = info?.drawValue ?: arrayListOf()
        if (drawValues.size >= 8) {
            //隐藏看广告按钮
            adAny?.visibility = View.GONE
            //修改确认按钮文字
            okTv?.text = "开心收下"
            okAny?.clicks(2000) {
                dialog.dismiss()
            }
        } else {
            //看视频后再抽一次
            okAny?.clicks(2000) { _ ->
                val activity = requireActivity() as BaseActivity<*, *>

                // The action receives the dialog so it can dismiss it as part of restarting.
                activity.showRewardAd(null, LuckyCapsuleDismissRestartAction(dialog, this))
            }
        }

        // The double-claim button stays only when accessDoublePoint is exactly 1, so a null
        // barrierBean also hides it.
        if (barrierBean?.accessDoublePoint != 1) {
            doubleAny?.visibility = View.GONE
        }
        //双倍领取
        doubleAny?.clicks(2000) {
            val activity = requireActivity() as BaseActivity<*, *>
            activity.showRewardAd(null, LuckyCapsuleSecretAction(dialog, barrierBean, this))
        }
        //抽中数字
        val number = (infoBean?.drawValue ?: arrayListOf()).lastOrNull() ?: 0
        numTv?.text = "$number"
        //领取到的金币
        pointDoubleTv?.text = "${barrierBean?.receivePoint ?: 0}"
        //刷新金币余额
        val userBean: UserBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
        // Overwrites the cached balance with the server values; a null barrierBean writes 0 and
        // 0f.
        userBean.point = barrierBean?.point ?: 0
        userBean.money = barrierBean?.money ?: 0f
        UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userBean)
        //金币余额以及能兑换到的人民币数量
        contentTv?.text = "金币余额${barrierBean?.point ?: 0}≈${barrierBean?.money ?: 0f}元"

        //关闭
        closeAny?.clicks(2000) {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // The window width is set once the dialog is shown, making it full width with wrap-content
        // height.
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Back presses and outside touches cannot close it, so only its buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Skips showing while the activity is finishing, since a dialog cannot attach to a window
        // that is going away.
        if (!requireActivity().isFinishing) {
            dialog.show()
        }
    }
}
