package app.presenter.async

import app.anchor.Anchor as RandomType
import reward.RandomPoint
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * Marks the item at index as done with the point type and a new bubble amount, then redraws it.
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
        bean.randomType = RandomType.point.value
        bean.point = RandomPoint.nextPoint()
        presenter.view.updateRandomItem(index, bean)
    }
}
