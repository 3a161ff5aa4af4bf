/*
 * Shows a sign-in streak of seven days: it asks EarnFragmentPresenter for earn data, and the
 * presenter hands the data back through setEarnData, which stores the bean and repaints.
 * refreshSignState paints six cells and a seventh-day label from continuityDays and doubleSigned.
 * It also wires today's cell and the bottom row to presenter.doubleSign. Every completed sign runs
 * the same steps: set doubleSigned to 1 locally, post UpdateUserInformationEvent, reset the
 * "signInfo" preference to 0L and repaint. refreshSignState reads earnGoldBean with !!, so it must
 * only run after a non-null bean has been stored.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.walke.databinding.ActivityMyGoldBinding
import com.day.walker.R
import earncontract.EarnFragmentView
import kotlin.math.max
import app.dialog.AppContextHolder
import app.dialog.PreferenceHelper
import app.dialog.RewardCalculator
import com.ralterix.android.tools.common.clickDelay as onClick
import org.greenrobot.eventbus.EventBus

class MyGoldActivity :
    BaseActivity<BaseViewModel<*>, ActivityMyGoldBinding>(),
    EarnFragmentView {

    /**
     * Created in initView; any use before that throws, because the property is lateinit.
     */
    lateinit var presenter: EarnFragmentPresenter

    /**
     * Stays null until setEarnData runs; the sign-in code reads it with !!.
     */
    var earnGoldBean: EarnGoldBean? = null

    /**
     * Day cells one to six in order, so index i stands for day i + 1. It is filled in initView, so
     * refreshSignState must run after initView.
     */
    val seizeViews = ArrayList<View>()
    /**
     * Base amounts per day. Indexes 0 to 5 feed the six cells and the last one, 8888, feeds the
     * day-7 label. Each is passed through RewardCalculator.calculate with the user's point and
     * startDoublePoint.
     */
    val goldAmounts = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)

    override fun getLayoutId(): Int {
        return R.layout.activity_my_gold
    }

    override fun initView() {
        presenter = EarnFragmentPresenter(this)
        // The field is never assigned before this point, so the first load always requests the
        // data; setEarnData fills it in.
        if (earnGoldBean == null) {
            presenter.getEarnGoldData()
        }

        binding.ivBack.setOnClickListener { finish() }

        seizeViews.add(binding.signItem1.root)
        seizeViews.add(binding.signItem2.root)
        seizeViews.add(binding.signItem3.root)
        seizeViews.add(binding.signItem4.root)
        seizeViews.add(binding.signItem5.root)
        seizeViews.add(binding.signItem6.root)
        showBannerAd(binding.flAd)
    }

    /**
     * Nothing is observed here; data arrives through the EarnFragmentView callback setEarnData.
     */
    override fun initDataObserver() {

    }

    /**
     * Repaints the whole streak from earnGoldBean. The title shows continuityDays, except that 0
     * is shown as 1.
     */
    @SuppressLint("SetTextI18n")
    fun refreshSignState() {
        //已连续签到|1|天
        binding.tvTotalSignDay.text =
            Html.fromHtml("已连续签到<font color='#FF1E00'>" + (if (earnGoldBean?.continuityDays == 0) 1 else earnGoldBean!!.continuityDays) + "</font>天")

        // Index of today's cell: continuityDays 3 gives 2, the third cell, and both 0 and 1 give
        // 0. At 7 days it gives 6, past the last cell, so every cell takes the index <
        // signPosition branch and shows as signed.
        val signPosition = max((earnGoldBean!!.continuityDays - 1), 0)

        // Day 7 has no cell of its own, so only its label is changed here, once the streak reaches
        // seven days.
        if ((earnGoldBean?.continuityDays ?: 0) >= 7) {
            binding.tvLastDayStatus.text = "已签到"
        }
        seizeViews.forEachIndexed { index, view ->
            val iv_seize_gold_icon = view.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val iv_double_sign = view.findViewById<ImageView>(R.id.iv_double_sign)

            val tv_seize_gold_num = view.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tv_seize_gold_des = view.findViewById<TextView>(R.id.tv_seize_gold_des)

            val iv_ad = view.findViewById<ImageView>(R.id.iv_ad)
            // Each cell's amount comes from the cached user's point and startDoublePoint and the
            // base amount at the same index; for example, index 2 uses 1888.
            tv_seize_gold_num.text =   RewardCalculator.calculate(
                UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
                UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                goldAmounts[index]
            ).toString() + "金币"
            when {
                index < signPosition -> {
                    //已签到
                    iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
                    tv_seize_gold_des.text = "已签到"
                    tv_seize_gold_des.setTextColor(Color.parseColor("#999999"))
                    tv_seize_gold_num.setTextColor(Color.parseColor("#999999"))
                    iv_ad.visibility = View.GONE
                }

                // Today's cell. With doubleSigned at 0 it shows as pending, with the double-sign
                // badge and the ad icon; otherwise it shows grey and signed, like past cells.
                index == signPosition -> {
                    //如果今天未签到
                    if (earnGoldBean!!.doubleSigned == 0) {
                        iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
                        iv_double_sign.visibility = View.VISIBLE
                        tv_seize_gold_des.text = "待签到"
                        iv_ad.visibility = View.VISIBLE
                        tv_seize_gold_des.setTextColor(Color.parseColor("#FF8B00"))
                        tv_seize_gold_num.setTextColor(Color.parseColor("#333333"))

                    } else {
                        iv_double_sign.visibility = View.GONE
                        iv_ad.visibility = View.GONE
                        iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
                        tv_seize_gold_des.text = "已签到"
                        tv_seize_gold_des.setTextColor(Color.parseColor("#999999"))
                        tv_seize_gold_num.setTextColor(Color.parseColor("#999999"))
                    }

                }

                else -> {
                    // Future cells show their zero-padded day number as the label: index 4 shows
                    // "05".
                    iv_ad.visibility = View.GONE
                    iv_seize_gold_icon.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
                    tv_seize_gold_des.text = "0" + (index + 1)
                    tv_seize_gold_des.setTextColor(Color.parseColor("#999999"))
                    tv_seize_gold_des.setTextColor(Color.parseColor("#333333"))
                }
            }
        }

        // Clamped so the seizeViews lookup below stays in range. With only six cells, the last
        // valid index is 5.
        var position = signPosition
        if (position >= seizeViews.size) position = seizeViews.size - 1
        if (position < 0) position = 0

        //底部签到
        binding.ll7.setOnClickListener {
            // The bottom row signs today only while doubleSigned is 0. DoubleSignCallback then
            // runs the same completion steps as the inline lambda on today's cell.
            if (earnGoldBean!!.doubleSigned == 0) {
                presenter.doubleSign(
                    this,
                    doubleSecret = earnGoldBean!!.doubleSignedSecret,
                    onReceiveComplete = DoubleSignCallback(this),
                    checkNet = true
                )
            }
        }
        // The day-7 label uses the last base amount through the same calculation as the cells.
        binding.tvLastDay.text = RewardCalculator.calculate(
            UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
            UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
            goldAmounts[goldAmounts.size -1]).toString() + "金币"


        // With continuityDays 7, signPosition is 6 and the clamp turns it into 5, so the last cell
        // gets the handler.
        val signItemView = seizeViews[position]

        signItemView.onClick(2000L) {
            // Signs only while today is unsigned. The completion marks the bean signed before
            // repainting, so the repaint shows today as signed and this check blocks a second
            // request.
            if (earnGoldBean!!.doubleSigned == 0) {
                presenter.doubleSign(
                    this,
                    doubleSecret = earnGoldBean!!.doubleSignedSecret,
                    onReceiveComplete = {
                        earnGoldBean!!.doubleSigned = 1
                        EventBus.getDefault()
                            .post(UpdateUserInformationEvent(false, true))
                        PreferenceHelper.putValue("signInfo", 0L)
                        refreshSignState()
                    },
                    checkNet = true
                )
            }
        }
    }

    /**
     * Called with the presenter's earn data. When the "autoSign" extra is true, today is signed at
     * once without the network check, and a null bean then throws at the !!.
     */
    override fun setEarnData(earnGoldBean: EarnGoldBean?) {
        this.earnGoldBean = earnGoldBean
        //如果是自动签到
        if (intent.getBooleanExtra("autoSign", false)) {
            presenter.doubleSign(
                this,
                doubleSecret = earnGoldBean!!.doubleSignedSecret,
                onReceiveComplete = {
                    earnGoldBean.doubleSigned = 1
                    EventBus.getDefault()
                        .post(UpdateUserInformationEvent(false, true))
                    PreferenceHelper.putValue("signInfo", 0L)
                    refreshSignState()
                },
                checkNet = false
            )
        }
        // Paints the received state straight away; when auto-signing, the completion repaints
        // again once doubleSigned is 1.
        refreshSignState()
    }

    /**
     * Function object that runs the completion steps for the bottom-row sign. It reads
     * earnGoldBean with !! and repaints through the activity it holds.
     */
    class DoubleSignCallback(private val activity: MyGoldActivity) :
        () -> Unit {
        override fun invoke() {
            (activity.earnGoldBean)!!.doubleSigned = 1
            EventBus.getDefault().post(UpdateUserInformationEvent(false, true))
            PreferenceHelper.putValue("signInfo", 0L)
            activity.refreshSignState()
        }

    }
}
