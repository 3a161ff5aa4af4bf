/*
 * Copies a clock-in response into three text views of HealthClockInActivity; it must run on the
 * main thread, which HealthClockInInitCoroutine provides.
 */
package app.handlers

import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.walke.ui.activity.HealthClockInActivity

/**
 * 绑定数据
 */
class HealthClockInBindCoroutine(
    private val response: BaseResponse<HealthClockInBean>,
    private val activity: HealthClockInActivity
) {

    fun run() {
        val it = response.data
        activity.tvPrompt.text = it.prompt
        // Zero-padded to three digits, e.g. days 7 shows as 007.
        activity.tvDays.text = String.format("%03d", it.days)
        activity.tvClockInDays.text = "已积累打卡" + it.days + "天"
    }
}
