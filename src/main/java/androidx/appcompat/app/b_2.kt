/*
 * Clears the scratch view's stroke path and move flags, then asks for layout and a redraw. Other
 * kinds do nothing, and a missing view ends the run.
 */
package androidx.appcompat.app

import com.jallenia.walke.ui.activity.GuaGuaActivity

/**
 * Posted once a scratched card has paid out (kind 2): puts a fresh cover on the card, so the next
 * card starts unscratched and its first stroke starts a new round.
 */
class b_2(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val guaView = (target as GuaGuaActivity).guaView ?: return
                // Clearing the path drops every earlier stroke, so none of them is drawn through
                // the new cover.
                guaView.path.reset()
                guaView.firstMove = true
                guaView.hasMoved = false
                // A new measure pass redraws the cover bitmap over the whole card.
                guaView.requestLayout()
                guaView.invalidate()
            }
        }
    }
}
