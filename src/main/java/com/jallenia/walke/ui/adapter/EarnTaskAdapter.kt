/*
 * Binds three kinds of earn-gold task beans (newbie, daily point and sports clock-in tasks) into
 * one row layout, picking icon, title, description and button state from each item's type,
 * completion counts and status. Every reward label comes from RewardCalculator, fed the cached
 * user's point and startDoublePoint plus the item's own point. Click handling goes to listener
 * objects that each receive the item and this adapter. Daily and sports countdowns post a Runnable
 * on the button every second and keep it in the button's tag under gift_act_banner_view_tag. A
 * rebind or the next tick removes that Runnable before a new one is posted.
 */
package com.jallenia.walke.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

import app.earn.task.NewbieBindMobileClickListener
import app.earn.task.NewbieBindWechatClickListener
import app.earn.task.NewbieTaskClickAction
import app.earn.task.NewbieWithdrawClickListener
import app.earn.task.PointTaskClickListener
import app.earn.task.PointTaskRunnable
import app.earn.task.SportsClockInClickAction
import app.earn.task.SportsTaskRunnable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.day.walker.R

import app.dialog.AppContextHolder
import app.dialog.RewardCalculator
import com.ralterix.android.tools.common.clickDelay
import app.idiom.hide
import app.idiom.show
import cache.UserInfoCache

/**
 * The list is typed Any and starts empty, so beans of the three kinds can share one list; convert
 * dispatches on each item's runtime class.
 */
class EarnTaskAdapter(
    context: FragmentActivity,
    @LayoutRes resId:Int,
    val presenter: EarnFragmentPresenter,
    val onTaskChanged: () -> Unit,
    val onBindWechat: () -> Unit
) : BaseQuickAdapter<Any, BaseViewHolder>(resId, mutableListOf())  {

    val activity: Activity

    init {
        // Keeps the FragmentActivity passed as context, exposed as a plain Activity.
        this.activity = context
    }

    /**
     * Read only when binding daily tasks of type 3. true shows the claim state and sets
     * item.access to 1; false, the default, shows the invite state. Rows only pick up a change
     * when they are bound again.
     */
    var isCanClick: Boolean = false


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {

        // Items of any other class match no branch, so their holder keeps whatever a previous bind
        // left on it.
        when(item){
            is EarnGoldBean.NewbieTaskList -> {
                val iv_item_earn_task = holder.getView<ImageView>(R.id.iv_item_earn_task)
                val tv_item_earn_name_task = holder.getView<TextView>(R.id.tv_item_earn_name_task)
                val tv_task_gold_num = holder.getView<TextView>(R.id.tv_task_gold_num)
                val tv_task_gold2_num = holder.getView<TextView>(R.id.tv_task_gold2_num)
                val but_earn_gold_ok = holder.getView<TextView>(R.id.but_earn_gold_ok)
                val iv_play_reward = holder.getView<ImageView>(R.id.iv_play_reward)
                val tv_item_earn_gold2_task = holder.getView<View>(R.id.tv_item_earn_gold2_task)
                val tv_item_earn_illustrate_task = holder.getView<TextView>(R.id.tv_item_earn_illustrate_task)
                // Both gold labels get the same "+reward" text. For example, a calculated reward
                // of 50 shows "+50" in each.
                val reward = RewardCalculator.calculate(
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                    item.point
                )
                val rewardText = "+$reward"
                tv_task_gold_num.text = rewardText
                tv_task_gold2_num.text = rewardText
                // Reset before the type switch because a recycled holder may have been hidden by
                // an earlier row of unknown type.
                holder.itemView.visibility = View.VISIBLE
                // Types 1 to 4 each get their own icon, texts and click listener. Any other type
                // hides the row, but the item stays in the list.
                when(item.type){
                    1->{
                        iv_item_earn_task.setImageResource(R.drawable.icon_earn_gold_wall)
                        tv_item_earn_name_task.text = "初次提现"
                        tv_item_earn_illustrate_task.text = "新人首次提现可获得金币"
                        but_earn_gold_ok.text = "+" + item.point
                        but_earn_gold_ok.clickDelay(2000L, NewbieWithdrawClickListener(item, this))
                    }
                    2->{
                        iv_item_earn_task.setImageResource(R.drawable.icon_earn_gold_phone)
                        tv_item_earn_name_task.text = "手机号绑定"
                        tv_item_earn_illustrate_task.text = "绑定手机，安全保障"
                        but_earn_gold_ok.text = "+" + item.point
                        but_earn_gold_ok.clickDelay(2000L, NewbieBindMobileClickListener(item, this))
                    }
                    3->{
                        iv_item_earn_task.setImageResource(R.drawable.icon_earn_gold_wechat)
                        tv_item_earn_name_task.text = "微信绑定"
                        tv_item_earn_illustrate_task.text = "微信绑定 .大批福利等你领"
                        but_earn_gold_ok.text = "+" + item.point
                        but_earn_gold_ok.clickDelay(2000L, NewbieBindWechatClickListener(item, this))
                    }
                    4->{
                        iv_item_earn_task.setImageResource(R.drawable.icon_earn_gold_code)
                        tv_item_earn_name_task.text = "邀请码"
                        tv_item_earn_illustrate_task.text = "填写好友邀请码可获得对应奖励"
                        but_earn_gold_ok.text = "+" + item.point
                        but_earn_gold_ok.clickDelay(2000L, NewbieTaskClickAction(item, this))
                    }
                    else -> { holder.itemView.visibility = View.GONE }
                }
                // Checked after the type switch so that it overrides the "+point" button text set
                // there with the claim label.
                if (item.isComplete == 1) {
                    but_earn_gold_ok.text = "立即领取"
                    iv_play_reward.visibility = View.GONE
                }
            }
            is EarnGoldBean.PointDailyTaskList -> {
                val iv_item_earn_task = holder.getView<ImageView>(R.id.iv_item_earn_task)
                val tv_item_earn_name_task = holder.getView<TextView>(R.id.tv_item_earn_name_task)
                val tv_task_gold_num = holder.getView<TextView>(R.id.tv_task_gold_num)
                val tv_task_gold2_num = holder.getView<TextView>(R.id.tv_task_gold2_num)
                val but_earn_gold_ok = holder.getView<TextView>(R.id.but_earn_gold_ok)
                val tv_item_earn_illustrate_task = holder.getView<TextView>(R.id.tv_item_earn_illustrate_task)
                val tv_item_earn_gold2_task = holder.getView<LinearLayout>(R.id.tv_item_earn_gold2_task)
                val pb_motion_process = holder.getView<ProgressBar>(R.id.pb_motion_process)
                val tv_motion_process = holder.getView<TextView>(R.id.tv_motion_process)
                val reward = RewardCalculator.calculate(
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                    item.point
                )
                val rewardText = "+$reward"
                // The reward goes to the second label only when the counts are exactly equal. For
                // example, 3 of 5 fills tv_task_gold_num instead.
                if (item.completeNumber == item.total) {
                    tv_task_gold2_num.text = rewardText
                } else {
                    tv_task_gold_num.text = rewardText
                }
                holder.itemView.visibility = View.VISIBLE
                when(item.type){
                    2->{
                        iv_item_earn_task.setImageResource(R.drawable.icon_earn_gold_video)
                        tv_item_earn_name_task.text = "看视频赚金币"
                        tv_item_earn_illustrate_task.text = "看趣味视频，轻松把钱赚"
                        // total is true for 5 of 5 and also for an overshoot such as 6 of 5.
                        // Before choosing a state, any countdown Runnable left in the button's tag
                        // by an earlier bind is removed, so a recycled view does not keep ticking
                        // for another item.
                        val total = item.completeNumber >= item.total
                        (but_earn_gold_ok.getTag(R.id.gift_act_banner_view_tag) as? Runnable)?.let { but_earn_gold_ok.removeCallbacks(it) }
                        if (total){
                            but_earn_gold_ok.hide()
                            but_earn_gold_ok.text = "已完成"
                            but_earn_gold_ok.setTextColor(context.resources.getColor(R.color.c999999))
                        }else{
                            // A positive timeSlot starts the countdown; zero or less shows the
                            // ready "看一看" label straight away.
                            if(item.timeSlot>0){
                                startDailyCountdown(item,but_earn_gold_ok,tv_item_earn_gold2_task)
                                but_earn_gold_ok.setTextColor(context.resources.getColor(com.kwad.sdk.R.color.white))
                                but_earn_gold_ok.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                            }else{
                                but_earn_gold_ok.text = "看一看"
                                but_earn_gold_ok.setTextColor(context.resources.getColor(com.kwad.sdk.R.color.white))
                                but_earn_gold_ok.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                            }
                        }

                    }
                    3->{
                        iv_item_earn_task.setImageResource(R.drawable.icon_earn_gold_friend)
                        tv_item_earn_name_task.text = "邀请赚金币"
                        tv_item_earn_illustrate_task.text = "好友填写您的邀请码并提现"
                        if (isCanClick) {
                            but_earn_gold_ok.show()
                            // Written onto the bean itself, so the flag stays on the item after
                            // later binds.
                            item.access = 1
                            but_earn_gold_ok.text = "立即领取"
                            but_earn_gold_ok.setTextColor(Color.parseColor("#ffffff"))
                            tv_item_earn_gold2_task.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
                            // Bounds are set by hand because setCompoundDrawables draws with the
                            // drawable's own bounds, which are empty until set.
                            val drawableStart =
                                context.getDrawable(R.drawable.icon_luck_watch_video)
                            drawableStart?.setBounds(
                                0,
                                0,
                                drawableStart.minimumWidth,
                                drawableStart.minimumHeight
                            )
                            but_earn_gold_ok.setCompoundDrawables(
                                drawableStart,
                                null,
                                null,
                                null
                            )
                        } else {
                            but_earn_gold_ok.hide()
                            but_earn_gold_ok.text = "去邀请"
                            but_earn_gold_ok.setTextColor(context.resources.getColor(com.kwad.sdk.R.color.white))
                            tv_item_earn_gold2_task.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
                        }

                    }
                    else -> {
                        // Only the other types are hidden; the progress bar and click listener
                        // below are still bound for them.
                        holder.itemView.visibility = View.GONE
                    }
                }
                //进度条
                pb_motion_process.max = item.total
                // max is assigned first so that progress is not clamped to an older, smaller max.
                // For example, total 5 and completeNumber 3 gives a bar at 3/5 and the text "3/5".
                pb_motion_process.progress = item.completeNumber
                tv_motion_process.text = "${item.completeNumber}/${item.total}"
                // Attached on every bind, whatever the type or completion state, with clickDelay's
                // default arguments.
                but_earn_gold_ok.clickDelay(clickAction = PointTaskClickListener(item, this))
            }
            is EarnGoldBean.SportsClockInList -> {
                val tv_item_earn_name_task = holder.getView<TextView>(R.id.tv_item_earn_name_task)
                val tv_task_gold2_num = holder.getView<TextView>(R.id.tv_task_gold2_num)
                val tv_item_earn_illustrate_task = holder.getView<TextView>(R.id.tv_item_earn_illustrate_task)
                val but_earn_gold_ok = holder.getView<TextView>(R.id.but_earn_gold_ok)
                val tv_motion_process = holder.getView<TextView>(R.id.tv_motion_process)
                val tv_item_earn_gold2_task = holder.getView<LinearLayout>(R.id.tv_item_earn_gold2_task)
                val iv_task_icon = holder.getView<ImageView>(R.id.iv_task_icon)
                tv_item_earn_illustrate_task.visibility = View.VISIBLE
                val reward = RewardCalculator.calculate(
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
                    UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                    item.point
                )
                val rewardText = "+$reward"
                // Only completed tasks write the reward label here; unfinished rows keep the
                // label's existing text.
                if (item.completeNumber == item.total) {
                    tv_task_gold2_num.text = rewardText
                }
                // Shown in parentheses, for example "(2/3)".
                tv_motion_process.text = "(${item.completeNumber}/${item.total})"
                holder.itemView.visibility = View.VISIBLE
                // Types 1 to 5 choose the sport's icon and texts; any other type hides the row.
                when(item.type){
                    1 -> {
                        iv_task_icon.setImageResource(R.drawable.icon_task_run)
                        tv_item_earn_name_task.text = "慢跑"
                        tv_item_earn_illustrate_task.text = "锻炼身体，享受健康生活"
                    }

                    2 -> {
                        iv_task_icon.setImageResource(R.drawable.icon_task_tennis)
                        tv_item_earn_name_task.text = "网球"
                        tv_item_earn_illustrate_task.text = "坚持运动，血气血液循环更舒畅"
                    }

                    3 -> {
                        iv_task_icon.setImageResource(R.drawable.icon_task_football)
                        tv_item_earn_name_task.text = "足球"
                        tv_item_earn_illustrate_task.text = "运动促进睡眠，利于休息"
                    }

                    4 -> {
                        iv_task_icon.setImageResource(R.drawable.icon_task_bicycle)
                        tv_item_earn_name_task.text = "骑自行车"
                        tv_item_earn_illustrate_task.text = "适量运动，缓解心中的烦闷"
                    }

                    5 -> {
                        iv_task_icon.setImageResource(R.drawable.icon_task_billiards)
                        tv_item_earn_name_task.text = "台球"
                        tv_item_earn_illustrate_task.text = "提高身体素质和免疫力"
                    }

                    else -> {
                        holder.itemView.visibility = View.GONE
                    }

                }

                val total = item.completeNumber >= item.total
                if (total) {
                    // Clears the parent's click listener. SportsClockInClickAction is attached
                    // only in the unfinished branch, so a completed row has no click handler.
                    tv_item_earn_gold2_task.setOnClickListener(null)
                    but_earn_gold_ok.hide()
                    but_earn_gold_ok.text = "已完成"
                    but_earn_gold_ok.setTextColor(Color.parseColor("#912B2B"))
                } else {
                    // Status 0 shows an earn label with the raw item.point rather than the
                    // calculated reward. Status 1 hands off to updateSportsClock, which shows or
                    // continues the countdown. Status 2 shows the claim label with the reward
                    // icon. Any other status leaves the button as a recycled view had it.
                    when(item.status) {
                        0 -> {
                            but_earn_gold_ok.hide()
                            but_earn_gold_ok.text = "赚${item.point}金币"
                            but_earn_gold_ok.setTextColor(Color.parseColor("#912B2B"))
                            tv_item_earn_gold2_task.setBackgroundResource(R.drawable.task_spot_status1)
                        }
                        1 -> {
                            but_earn_gold_ok.hide()
                            updateSportsClock(item,but_earn_gold_ok,tv_item_earn_gold2_task)
                        }
                        2 -> {
                            but_earn_gold_ok.hide()
                            but_earn_gold_ok.text = "立即领取"
                            but_earn_gold_ok.setTextColor(Color.parseColor("#912B2B"))
                            tv_item_earn_gold2_task.setBackgroundResource(R.drawable.task_spot_status1)
                            val drawableStart = context.getDrawable(R.drawable.icon_task_spot_reward)
                            drawableStart?.setBounds(
                                0,
                                0,
                                drawableStart.minimumWidth,
                                drawableStart.minimumHeight
                            )
                            but_earn_gold_ok.setCompoundDrawables(drawableStart, null, null, null)
                        }
                    }
                    // Attached after the state is set, on the parent layout rather than on the
                    // button.
                    tv_item_earn_gold2_task.clickDelay(clickAction = SportsClockInClickAction(item, this))
                }
            }
        }




    }

    /**
     * Formats the item's timeSlot seconds as zero-padded mm:ss. For example, 125 gives minute "2"
     * → "02" and second "5" → "05", so "02:05"; minutes are not capped, so 6000 gives "100:00".
     * While timeSlot is positive it shows the gray counting state and posts a SportsTaskRunnable
     * one second later. It does not change timeSlot itself. Once timeSlot is zero or less, it
     * switches the item to status 2 and shows the claim state.
     */
    @SuppressLint("SetTextI18n")
    fun updateSportsClock(item: EarnGoldBean.SportsClockInList, view: TextView, parent: LinearLayout) {
        var minute = (item.timeSlot / 60).toString()
        var second = (item.timeSlot % 60).toString()

        if (minute.length == 1) {
            minute = "0$minute"
        }
        if (second.length == 1) {
            second = "0$second"
        }
        if (item.timeSlot > 0) {
            parent.setBackgroundResource(R.drawable.bg_earn_gold_gray_do_sport_button)
            view.text = "$minute:$second"
            view.setTextColor(android.graphics.Color.parseColor("#333333"))
            // Removing the Runnable stored by a previous call first means only one tick is ever
            // pending on this view.
            val tactTag = view.getTag(R.id.gift_act_banner_view_tag)
            if (tactTag != null && tactTag is Runnable) {
                view.removeCallbacks(tactTag)
            }
            val runnable = SportsTaskRunnable(item,this,view,parent)
            view.setTag(R.id.gift_act_banner_view_tag, runnable)
            view.postDelayed(runnable, 1000) //每隔1s执行
        } else {
            // Storing status 2 on the bean makes later binds go straight to the claim branch
            // instead of calling this method again.
            item.status = 2
            view.text = "立即领取"
            view.show()
            view.setTextColor(Color.parseColor("#912B2B"))
            parent.setBackgroundResource(R.drawable.task_spot_status1)
            val drawableStart = context.getDrawable(R.drawable.icon_task_spot_reward)
            drawableStart?.setBounds(
                0,
                0,
                drawableStart.minimumWidth,
                drawableStart.minimumHeight
            )
            view.setCompoundDrawables(drawableStart, null, null, null)
        }
    }

    /**
     * Unlike updateSportsClock, this method decrements timeSlot itself and keeps ticking while
     * timeSlot >= 0, so a value of 0 still posts one more tick. For example, 2 shows "00:02" and
     * becomes 1, then 1 shows "00:01", and 0 shows "00:00" and becomes -1.
     */
    @SuppressLint("SetTextI18n")
    fun startDailyCountdown(list: EarnGoldBean.PointDailyTaskList, view: TextView, parent: LinearLayout){
        var minute = (list.timeSlot / 60).toString()
        var second = (list.timeSlot % 60).toString()

        if (minute.length == 1) {
            minute = "0$minute"
        }
        if (second.length == 1) {
            second = "0$second"
        }
        // The text is set before the branch. At -1, minute is "00" and second is "-1", already two
        // characters long; the else branch then replaces that text with the earn label.
        view.text = "$minute:$second"
        if (list.timeSlot>= 0) {
            list.timeSlot--
            parent.setBackgroundResource(R.drawable.bg_earn_gold_green_do_sport_button)
            view.setTextColor(Color.WHITE)
            val tactTag = view.getTag(R.id.gift_act_banner_view_tag)
            if (tactTag != null && tactTag is Runnable) {
                view.removeCallbacks(tactTag)
            }
            val runnable = PointTaskRunnable(this,list, view,parent)
            view.setTag(R.id.gift_act_banner_view_tag, runnable)
            view.postDelayed(runnable, 1000) //每隔1s执行
        }else{
            // The final label shows the calculated reward, not the raw list.point.
            val reward = RewardCalculator.calculate(
                UserInfoCache.getUserInfo(AppContextHolder.getContext()).point,
                UserInfoCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                list.point
            )
            view.text = "赚${reward}金币"
            parent.setBackgroundResource(R.drawable.shape_earn_gold_receive_reward_button)
            val drawableStart = context.getDrawable(R.drawable.icon_luck_watch_video)
            drawableStart?.setBounds(
                0,
                0,
                drawableStart.minimumWidth,
                drawableStart.minimumHeight
            )
            view.setCompoundDrawables(drawableStart, null, null, null)
        }
    }
}
