/*
 * loadData and refreshData both go to loadLuckData. Its presenter callback stores the LuckBean,
 * redraws the counters and restarts the countdown, in that order, because the later steps read
 * luckBean. The eight cells are collected in CELL_IDS order, so a cell's index is its wheel
 * position. selectedIndex drives the highlight. currentPosition, targetIndex and isLoading carry a
 * draw across the handlers that spin the wheel. resetLuck closes a draw.
 */
package com.jallenia.walke.ui.fragment

import android.animation.AnimatorSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.dialog.ClickUtils
import app.handlers.ClickActionHandler
import app.handlers.ViewClickHandler
import app.ui.actions.LuckCountdownTimerTask
import com.day.walker.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.presenter.LuckFragmentPresenter
import com.jallenia.walke.databinding.FragmentLuckyBinding
import java.util.Timer

/**
 * The lucky wheel tab (幸运转盘): eight prize cells round a draw button. A draw spins the pointer
 * round the cells and stops on the cell the server drew, then pays the prize through a reward
 * video. Free draws come back one at a time after a countdown; when none is left, a reward video
 * grants one.
 */
class LuckFragment : BaseFragment<BaseViewModel<*>, FragmentLuckyBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives a configuration
     * change but not the fragment.
     */
    val presenter: LuckFragmentPresenter by lazy { ViewModelProvider(this)[LuckFragmentPresenter::class.java] }

    /**
     * Null until the first fetch returns. updateLuckUi then returns early, and startCountdown
     * reads its counts as 0, so no timer starts.
     */
    var luckBean: LuckBean? = null

    /** The draws-left line, which also shows the countdown to the next free draw. */
    lateinit var luckNum: TextView

    /** The draws the wheel gives a day. */
    val totalNumber = DAILY_DRAWS

    /** Full turns the pointer makes before it stops on the drawn cell. */
    val rounds = 3

    /** The cell the last draw stopped on; each spin starts from it. */
    var currentPosition = 0

    /** The cell the server drew. */
    var targetIndex = 0

    /** The highlighted cell while the pointer turns. */
    var selectedIndex = 0
        set(value) {
            // Exactly one cell is marked selected. For example, 3 selects cell 3 and clears the
            // other seven. A value outside 0..7 leaves every cell unselected.
            field = value
            cells.forEachIndexed { index, cell -> cell.isSelected = index == value }
        }

    /** True from a draw request until its prize is handled, so taps cannot start a second draw. */
    var isLoading = false

    /**
     * Kept so onDestroyView can cancel a spin that is still running.
     */
    var animatorSet: AnimatorSet? = null

    private val cells = ArrayList<View>()
    /**
     * Non-null only while a countdown is scheduled.
     */
    private var countdownTimer: Timer? = null

    override fun getLayoutId(): Int = R.layout.fragment_lucky

    override fun initView() {
        val root = requireView()
        luckNum = root.findViewById(R.id.tv_surplus_des)
        // initView can run again for a new view, and clearing drops the cells of the old one
        // before the new ones are added.
        cells.clear()
        for (id in CELL_IDS) cells.add(root.findViewById(id))
        ClickUtils.clickDelay(root.findViewById(R.id.luck_button), 2000L) { ClickActionHandler(this, 4).invoke(it) }
        root.findViewById<View>(R.id.iv_rule).setOnClickListener { ViewClickHandler(2, this).invoke(it) }
        // Highlights the cell the pointer last stopped on, so a recreated view shows the same
        // position.
        selectedIndex = currentPosition
    }

    override fun loadData() {
        loadLuckData()
    }

    fun refreshData() {
        loadLuckData()
    }

    fun loadLuckData() {
        presenter.fetchLuck(activity) { bean ->
            luckBean = bean
            updateLuckUi(this)
            startCountdown()
        }
    }

    private fun startCountdown() {
        // Stopping first means a reload never leaves two timers ticking.
        stopCountdown()
        // A timer runs only when the server gives a positive timeSlot and no draws are left. For
        // example, timeSlot 300 with remainNumber 0 starts it, and remainNumber 2 does not.
        if ((luckBean?.timeSlot ?: 0) > 0 && (luckBean?.remainNumber ?: 0) <= 0) {
            // The task runs every 1000 ms from the start, on the Timer's own background thread,
            // not on the main thread.
            countdownTimer = Timer().apply { schedule(LuckCountdownTimerTask(this@LuckFragment, luckNum), 0L, 1000L) }
        }
    }

    fun stopCountdown() {
        // A cancelled Timer cannot be scheduled again, which is why startCountdown always builds a
        // new one.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onDestroyView() {
        // The timer and any spin are stopped before the views they touch go away.
        stopCountdown()
        animatorSet?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val DAILY_DRAWS = 20
        private val CELL_IDS = intArrayOf(
            R.id.rl_item0, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3,
            R.id.rl_item4, R.id.rl_item5, R.id.rl_item6, R.id.rl_item7
        )

        /** Puts the pointer back on the cell the last draw stopped on. */
        fun resetLuck(fragment: LuckFragment) {
            // The next spin starts from the cell this draw stopped on. Setting selectedIndex also
            // redraws the highlight. Clearing isLoading allows the next draw.
            fragment.currentPosition = fragment.targetIndex
            fragment.selectedIndex = fragment.targetIndex
            fragment.isLoading = false
        }

        /** Shows the draws left and the phone-fragment progress of the loaded wheel. */
        fun updateLuckUi(fragment: LuckFragment) {
            // Returns if nothing is loaded yet or the fetch answered after the view was destroyed.
            val bean = fragment.luckBean ?: return
            val root = fragment.view ?: return
            // The used-up check comes first, so a finished day wins even when draws remain.
            // todayLeftNumber 0 with remainNumber 3 shows the first text.
            fragment.luckNum.text = when {
                bean.todayLeftNumber <= 0 -> "今日次数已用完"
                bean.remainNumber > 0 -> "剩余抽奖次数：${bean.remainNumber}"
                else -> "看视频得抽奖次数"
            }
            root.findViewById<ProgressBar>(R.id.pb_motion_process).apply {
                // With a max of 100, mobileFragment 37 fills the bar to 37/100. ProgressBar clamps
                // progress to the range 0..max.
                max = PHONE_FRAGMENTS
                progress = bean.mobileFragment
            }
            root.findViewById<TextView>(R.id.tv_progress).text = "手机碎片 ${bean.mobileFragment}/$PHONE_FRAGMENTS"
            // Draws used today are DAILY_DRAWS minus those left. For example, 14 left gives 20 -
            // 14 = 6.
            root.findViewById<TextView>(R.id.tv_luck_people).text = "今日已抽 ${DAILY_DRAWS - bean.todayLeftNumber} 次"
        }

        /** Phone fragments needed to exchange them for a phone. */
        private const val PHONE_FRAGMENTS = 100
    }
}
