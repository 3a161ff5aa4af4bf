package app.ui.actions

import ad.loader.AdLoaders
import app.handlers.ProviderLambda
import app.redpacket.ClickCountingAction
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.main.MainActivity

class LuckRedPacketAction(
    val fragment: LuckFragment,
    val bean: GetLuckBean
) : Function0<Unit> {

    override fun invoke() {
        // The cast fails unless the fragment is attached to a MainActivity.
        val activity = fragment.activity as MainActivity
        val onStart = ProviderLambda(2, fragment)
        // When the reward is granted, this runs the wheel reward path with the bean; a video that
        // gives no reward resets the wheel instead.
        val onClose = ErrorWrapper(fragment, bean, 0)
        AdLoaders.loadRewardedAd(
            activity,
            onClose,
            { ClickCountingAction({ onStart() }, false).invoke() }
        )
    }
}
