package app.handlers

import android.view.View
import com.jallenia.walke.ui.activity.SettingActivity

// Click on this settings entry has no effect.
class SettingClickHandler(private val activity: SettingActivity) : Function1<View, Unit> {
    /**
     * Empty body, so a click changes nothing.
     */
    override fun invoke(it: View) {
    }
}
