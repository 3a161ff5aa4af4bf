/*
 * Sets a random item's status to 1 and refreshes it in the view at its index. When the presenter's
 * barrierCount is 7 or more, the item is first turned into a point reward with a value from
 * RandomPoint.
 */
package app.presenter.async

import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter
import app.anchor.Anchor as RandomType
import reward.RandomPoint

class RandomDataUpdater(
    private val bean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        bean.status = 1
        if (presenter.barrierCount >= 7) {
            bean.randomType = RandomType.point.value
            bean.point = RandomPoint.nextPoint()
        }
        presenter.view.updateRandomItem(index, bean)
    }
}
