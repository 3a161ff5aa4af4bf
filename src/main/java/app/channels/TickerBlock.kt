/*
 * Runs a ticker inside a producer scope, choosing the fixed-period or fixed-delay TimerUtils
 * routine by mode and passing both the same delay, period and producer channel.
 */
package app.channels

import com.google.gson.internal.TimerUtils

/** 计时器区块 */
public class TickerBlock(
    private val mode: TickerMode, private val initialDelay: Long, private val period: Long
) {
    /** 开始计时器*/
    public suspend fun ProducerScope<Unit>.go() {
        when (mode) {
            TickerMode.FIXED_PERIOD -> TimerUtils.fixedPeriodTicker(
                initialDelay, period, channel
            )
            TickerMode.FIXED_DELAY -> TimerUtils.fixedDelayTicker(
                initialDelay, period, channel
            )
        }
    }
}
