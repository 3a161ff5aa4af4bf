/*
 * Handles a tap on one random reward tile. The h5Type may first open GuaGuaActivity (6) or a
 * reward ad that starts ClockInActivity (5). Then randomType picks one path: claim points, enter a
 * barrier, or rotate the tile to the next h5 type and save that position.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.anchor.Anchor as RandomType
import app.presenter.async.RandomDataUpdateAction
import app.presenter.async.RandomDataUpdateAction2
import app.presenter.async.RandomDataUpdater
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.fragment.MainFragment

class MainRandomItemClickListener(
    val fragment: MainFragment,
    val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // randomDataList must be loaded and must hold index, or this throws.
        val bean = fragment.randomDataList!![index]
        when (bean.h5Type) {
            6 -> fragment.startActivity(Intent(fragment.activity, GuaGuaActivity::class.java))
            5 -> {
                (fragment.requireContext() as BaseActivity<*, *>).showRewardAd(
                    onReward = ClockInOrSplashAction(0, fragment)
                )
            }
        }
        val presenter = fragment.presenter
        val activity = fragment.activity
        val pointValue = RandomType.point.value
        // The point type is compared only when its value is non-null; a null value falls through
        // to the barrier check.
        if (pointValue != null && bean.randomType == pointValue.toInt()) {
            ToastUtils2.show("加载中，请稍后")
            presenter.receivePoint(activity, bean.point.toString(), RandomDataUpdateAction(bean, presenter, index))
            return
        }
        if (bean.randomType == RandomType.barrier.value?.toInt()) {
            // With barrierCount at 7 or more, the tap claims a fixed 666 points instead of
            // entering another barrier.
            if (presenter.barrierCount >= 7) {
                presenter.receivePoint(activity, "666", RandomDataUpdateAction2(bean, presenter, index))
            } else {
                presenter.enterBarrier(activity,  RandomDataUpdater(bean, presenter, index))
            }
            return
        }
        if (bean.randomType != RandomType.h5.value?.toInt()) return
        // advance to the next h5 type, wrapping around at the end
        presenter.h5PositionIndex++
        if (presenter.h5PositionIndex > presenter.h5Types.size - 1) {
            presenter.h5PositionIndex = 0
        }
        val positionEditor = AppContextHolder.getContext().getSharedPreferences("h5:positionIndex", 0).edit()
        positionEditor.putInt("h5:positionIndex", presenter.h5PositionIndex)
        positionEditor.apply()

        bean.status = 1
        val channel = AppConfig2.channel
        // Channels 005 and 001 always get type 5, and other channels take the type at the new
        // position. The position is saved in either case.
        if (channel == "005" || channel == "001") {
            5
        } else {
            presenter.h5Types[presenter.h5PositionIndex]
        }.let {
            bean.h5Type = it
            presenter.view?.updateRandomItem(index, bean)
        }
    }
}
