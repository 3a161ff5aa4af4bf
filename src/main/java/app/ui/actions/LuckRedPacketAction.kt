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
        // When the reward ad closes, this runs the wheel reward path with the bean.
        val onClose = ErrorWrapper(fragment, bean, 0)
        AdLoaders.loadRewardAd(
            activity,
            ClickCountingAction(onStart, false),
            onClose,
            2
        )
    }
}
