package app.presenter.async

import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter
import constant.RandomType
import time.TimeUtils

class RandomDataUpdater(
    private val bean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        bean.status = 1
        // At seven or more steps the entry becomes a point reward; below that only the status
        // changes.
        if (presenter.stepCount >= 7) {
            bean.randomType = RandomType.point.code
            bean.point = TimeUtils.nextPoint()
        }
        // Skipped entirely when appConfig is null, so the modified bean is not stored.
        presenter.appConfig?.updateRandomData(index, bean)
    }
}
