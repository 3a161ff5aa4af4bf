/*
 * Holds a health check-in summary: total days, status, check-in count and prompt text.
 */
package com.jallenia.base.data.bean

import androidx.annotation.Keep

@Keep
data class HealthClockInBean(
    /** 累计打卡时间（天） */
    val days: Int,
    /** 打卡状态 */
    val status: Int,
    /** 累计打卡次数（次） */
    val count: Int,
    /** 文案 */
    val prompt: String,
)
