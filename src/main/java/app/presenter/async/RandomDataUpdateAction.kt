/*
 * Sets the given RandomDataBean's status to 1 and gives it a new point from RandomPoint.nextPoint,
 * changing it in place. It then passes that same bean and position to the presenter's view to
 * update the item.
 */
package app.presenter.async

import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter
import reward.RandomPoint

class RandomDataUpdateAction(
    private val bean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        bean.apply {
            status = 1
            point = RandomPoint.nextPoint()
        }
        presenter.view.updateRandomItem(
            position,
            bean
        )
    }
}
