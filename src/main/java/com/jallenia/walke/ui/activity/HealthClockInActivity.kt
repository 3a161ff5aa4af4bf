/*
 * Shows the health clock-in screen. initView binds the back button and three text views, then
 * fetchClockInStatus starts HealthClockInInitCoroutine on the IO dispatcher inside the activity's
 * own MainScope. onDestroy cancels that scope.
 */
package com.jallenia.walke.ui.activity

import android.widget.ImageView
import android.widget.TextView
import app.handlers.HealthClockInInitCoroutine
import app.handlers.ViewClickListener3
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityHealthClockInBinding
import com.day.walker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes launch and cancel in this class act on one scope that belongs to
 * the activity.
 */
class HealthClockInActivity : BaseActivity<BaseViewModel<*>,ActivityHealthClockInBinding>(),
    CoroutineScope by MainScope() {

    lateinit var backButton: ImageView

    companion object {
        @JvmField
        val NO_VALUE = 0
    }

    lateinit var tvDays: TextView
    lateinit var tvPrompt: TextView
    lateinit var tvClockInDays: TextView

    override fun getLayoutId(): Int = R.layout.activity_health_clock_in

    override fun initDataObserver() {

    }

    override fun initView() {
        backButton = findViewById(R.id.iv_back)
        tvDays = findViewById(R.id.tv_days)
        tvPrompt = findViewById(R.id.tv_prompt)
        tvClockInDays = findViewById(R.id.tv_clock_in_days)

        backButton.setOnClickListener(ViewClickListener3(this,0))
        fetchClockInStatus()
    }

    fun fetchClockInStatus() {
        // Runs off the main thread on Dispatchers.IO, and run is handed the launched coroutine's
        // own scope.
        launch(Dispatchers.IO) {
            HealthClockInInitCoroutine(this@HealthClockInActivity).run(this)
        }
    }

    /**
     * Requests still running for this screen stop with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // This is the CoroutineScope cancel on the MainScope delegate, so it ends every job
        // started through launch in this activity.
        cancel()
    }
}
