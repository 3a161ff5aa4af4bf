package app.presenter.async

import com.jallenia.base.data.net.execute

class ClockInDetailCoroutine {
    /**
     * Wraps the clock-in check in execute.
     */
    suspend operator fun invoke() = execute {
        ClockInDetailRequest().invoke()
    }
}
