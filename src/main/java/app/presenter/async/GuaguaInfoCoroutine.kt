package app.presenter.async

import com.jallenia.base.data.net.execute

class GuaguaInfoCoroutine {
    /**
     * Wraps the info request in execute so callers receive its result form.
     */
    suspend operator fun invoke() = execute {
        GuaguaInfoRequest().invoke()
    }
}
