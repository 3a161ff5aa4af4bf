/*
 * Shows a prize-pool screen whose panels are driven by the view model's mCarveUpPointData. Each
 * update copies one record into fragment fields, switches visible panels by status, and may start
 * a cooldown countdown. initView binds the views and then wires clicks and a countdown to the next
 * midnight. onResume requests point info and yesterday's result on every resume, so the observers
 * run again after each return to the screen. The rewarded-ad callbacks call back into the view
 * model.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.google.gson.internal.h
import com.google.gson.internal.i
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.YesterdayWiningData
import ad.loader.AdLoaders
import e8.TextBlock as SpanStyle
import toast.ToastUtils2 as ToastUtils
import java.util.Calendar
import java.util.Formatter

class CarvePrizeFragment : BaseFragment<CarveSpeciesViewModel>() {
    companion object {
        private const val KEY_DARK = "startDoublePoint"
        /**
         * The flag goes into the arguments bundle, which Android restores when it recreates the
         * fragment.
         */
        fun getInstance(startDoublePoint: Boolean = false): CarvePrizeFragment {
            val carvePrizeFragment = CarvePrizeFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_DARK, startDoublePoint)
            carvePrizeFragment.arguments = bundle
            return carvePrizeFragment
        }
    }

    private var tvNotInvalved: TextView? = null
    private var tvBonusTips: TextView? = null

    private var tvJackpotPoint: TextView? = null
    var tvLqz: TextView? = null
    /**
     * Only 0, 1 and 2 are handled by the when below; any other value leaves panel visibility as it
     * was.
     */
    private var status: Int = 0
    /**
     * This value is passed to countDown and shown with an "s" suffix; it triggers the cooldown UI
     * only when it is above 0 and status is 2.
     */
    private var burialTime: Long = 0
    private var jackpotPoint: Long = 0
    private var residueOdds: Int = 0
    private var seeVideoNumber: Int = 0
    private var currentOdds: Long = 0
    private var point: Int = 0

    private var type = 0
    /**
     * Once set, this stays true for the fragment instance, so the no-win toast shows at most once
     * even though the observer fires on every resume.
     */
    private var isShowToast: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_carve_prize

    private fun initData() {
    }

    @SuppressLint("SetTextI18n")
    private fun initLister() {
        view?.findViewById<View>(R.id.tv_rule_must)?.clickDelay {
            RewardDialogUtils.showCarvePrizeRuleDialog(this)
        }


        // Both this view and fl_kanspdejinbi show a rewarded ad and then call
        // getCarveUpPointSeeVideo from the ad callback; the empty lambda ignores the
        // CarveUpPointInfo it receives.
        tvNotInvalved?.clickDelay {
            AdLoaders.loadRewardedAd(requireActivity(), {
                mViewModel.getCarveUpPointSeeVideo {

                }
            })

        }

        view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.clickDelay {
            AdLoaders.loadRewardedAd(requireActivity(), {
                mViewModel.getCarveUpPointSeeVideo {

                }
            })

        }

        // The start value is read from secondsNextEarlyMorning once, at this call.
        mViewModel.countDown(secondsNextEarlyMorning, { lifecycleScope }, { time ->
            // 计算剩余的时分秒
            val seconds = time % 60  // 秒
            // For example, time 3725 gives hours 1, minutes 2 and seconds 5, which formats as
            // "01:02:05"; hours are not taken modulo 24.
            val minutes = (time / 60) % 60  // 分钟
            val hours = time / 3600  // 小时
            view?.findViewById<TextView>(R.id.tv_countDown)!!.text =
                "开奖倒计时 " + Formatter().format("%02d:%02d:%02d", hours, minutes, seconds)

        }, {

        })
    }


    fun getCarveUpPointInfo(next: (CarveUpPointInfo) -> Unit){
        mViewModel.getCarveUpPointInfo(next)
    }

    fun getCarveUpPointSeeVideo(next: (CarveUpPointInfo) -> Unit){
        mViewModel.getCarveUpPointSeeVideo(next)
    }

    /**
     * The calendar moves one day ahead and zeroes the time fields, which gives the next local
     * midnight; at 23:59:30 this returns 30. Integer division drops leftover milliseconds.
     */
    val secondsNextEarlyMorning: Long
        get() {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, 1)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return (cal.timeInMillis - System.currentTimeMillis()) / 1000
        }


    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.P)
    override fun initDataObserver() {
        mViewModel.mCarveUpPointData.observe(this) {


            // When the nested checkSeeVideoVo is present its values win; type is always read from
            // the top-level record.
            if (it.checkSeeVideoVo != null) {
                this.status = it.checkSeeVideoVo!!.status
                this.burialTime = it.checkSeeVideoVo!!.burialTime
                this.jackpotPoint = it.checkSeeVideoVo!!.jackpotPoint
                this.residueOdds = it.checkSeeVideoVo!!.residueOdds
                this.seeVideoNumber = it.checkSeeVideoVo!!.seeVideoNumber
                this.currentOdds = it.checkSeeVideoVo!!.currentOdds
                this.type = it.type
            } else {
                this.status = it.status
                this.burialTime = it.burialTime
                this.jackpotPoint = it.jackpotPoint
                this.residueOdds = it.residueOdds
                this.seeVideoNumber = it.seeVideoNumber
                this.currentOdds = it.currentOdds
                this.type = it.type
            }

            when (this.status) {
                0 -> {
                    //未参与
                    tvNotInvalved!!.visibility = View.VISIBLE;
                    view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.GONE;
                    view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.GONE;
                    tvBonusTips!!.visibility = View.GONE
                }

                1 -> {
                    //已中奖
                    view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.VISIBLE;
                    view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.GONE;
                    tvNotInvalved!!.visibility = View.GONE;
                    tvBonusTips!!.visibility = View.GONE
                }

                2 -> {
                    //看视频得金币
                    extracted()
                    if (this.type == 1 && !isShowToast) {
                        ToastUtils.show("感谢您的参与，暂无中奖")
                        isShowToast = true
                    }
                }
            }

            // The jackpot text is updated whatever the status.
            tvJackpotPoint!!.text = this.jackpotPoint.toString();



            //显示冷却中
            if (this.burialTime > 0 && this.status == 2) {
                tvLqz!!.visibility = View.VISIBLE;
                view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.GONE;
                view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.GONE;
                view?.findViewById<View>(R.id.tv_not_involved)!!.visibility = View.GONE;
                tvBonusTips!!.visibility = View.VISIBLE
                mViewModel.countDown(this.burialTime, { lifecycleScope }, { time ->
                    tvLqz?.text="冷却中 (${time}s )"
                },{
                    extracted()
                })
            }
            // Inside the onOK lambda, it is the dialog, not the observed data. The second argument
            // is true when receivePoint is below 800. Confirming shows a rewarded ad, then
            // dismisses the dialog and requests doubled gold with doublePointSecret.
            if(it.pointInfoVo != null){
                val pointInfoVo = it.pointInfoVo!!
                DialogUtils.showSignCommonDialog(this,pointInfoVo.receivePoint < 800,pointInfoVo.receivePoint,pointInfoVo.point,pointInfoVo.money,onOK ={
                    AdLoaders.loadRewardedAd( requireActivity(), {
                        it.dismiss()
                        mViewModel.getDoubleGold(pointInfoVo.doublePointSecret)
                    })
                })
            }

        }

        mViewModel.mRedPacketCoinData.observe(this) {
            // money is converted with toFloat to match the dialog's parameter.
            DialogUtils.showSignCommonDialog(this,false,it.receivePoint,it.point,it.money.toFloat(),onOK ={
                it.dismiss()
            })
        }
    }

    /**
     * extracted() fills the tip with two bold lines built from currentOdds and seeVideoNumber. It
     * also shows fl_kanspdejinbi and hides the other three panels. It is used both for status 2
     * and when the cooldown ends.
     */
    fun extracted() {
        tvBonusTips!!.visibility = View.VISIBLE
        tvBonusTips!!.text = h {
            i("当前中奖概率为${this@CarvePrizeFragment.currentOdds}%", SpanStyle.BOLD)
            i("再看${this@CarvePrizeFragment.seeVideoNumber}个视频100%中奖", SpanStyle.BOLD)
        }
        view?.findViewById<View>(R.id.fl_kanspdejinbi)!!.visibility = View.VISIBLE;
        view?.findViewById<View>(R.id.fl_yizhongjiang)!!.visibility = View.GONE;
        tvNotInvalved!!.visibility = View.GONE;
        tvLqz!!.visibility = View.GONE
    }

    override fun initView() {
        // Views must be bound before initLister and the observers run, because those use the
        // fields with !!; a missing view at that point would throw.
        tvNotInvalved = view?.findViewById(R.id.tv_not_involved)
        tvBonusTips = view?.findViewById(R.id.tv_bonus_tips)
        tvLqz = view?.findViewById<TextView>(R.id.tv_lqz)
        tvLqz = view?.findViewById(R.id.tv_lqz)
        tvJackpotPoint = view?.findViewById(R.id.tv_jackpotPoint)
        MyAnimationUtils.scaleAnimation(view?.findViewById<View>(R.id.fl_kanspdejinbi)!!)
        MyAnimationUtils.scaleAnimation(view?.findViewById<View>(R.id.tv_not_involved)!!)
        initData()
        initLister()
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun loadData() {

    }

    /**
     * getCarveUpPointInfo refreshes the observed data. yesterdayWining always shows the result
     * dialog here, with accessDouble false.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getCarveUpPointInfo {
        }
        yesterdayWining({
        }, isShowDialog = true, accessDouble = false)
    }


    /**
     * next receives the data before any dialog is shown; the dialog appears only when isShowDialog
     * is true, and its OK button just dismisses it.
     */
    fun yesterdayWining(next: (YesterdayWiningData) -> Unit, isShowDialog: Boolean, accessDouble: Boolean = false) {
        mViewModel.getYesterdayWining { it ->
            next(it)
            if (isShowDialog) {
                DialogUtils.showSignCommonDialog(this,accessDouble,it.receivePoint,it.point,it.money,onOK ={
                    it.dismiss()
                }
                )
            }
        }
    }
}
