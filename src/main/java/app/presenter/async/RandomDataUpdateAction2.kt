package app.presenter.async

import app.time.TimeUtils
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * Marks the item at index as done with the point type and the current time, then redraws it.
 */
class RandomDataUpdateAction2(
    // Lambda or reference capture
    private val bean: RandomDataBean,
    // Lambda or reference capture
    private val presenter: MainFragmentPresenter,
    // Lambda or reference capture
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        bean.status = 1
        bean.randomType = app.enums.RandomType.point.code
        // point receives a timestamp rather than an amount.
        bean.point = TimeUtils.currentTime()
        // Skipped silently when the presenter has no view attached.
        presenter.view?.update(index, bean)
    }
}
