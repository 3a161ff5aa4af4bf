/*
 * Refreshes the scratch-card page's gold and money labels from the cached user; other kinds do
 * nothing. Target must be the scratch-card activity.
 */
package androidx.appcompat.app

import cache.UserInfoCache
import com.jallenia.walke.ui.activity.GuaGuaActivity
import java.text.DecimalFormat

/**
 * Posted once a scratched card has paid out (kind 2): shows the gold and money the reward dialog
 * has just saved to the cached user.
 */
class a_2(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val activity = target as GuaGuaActivity
                val user = UserInfoCache.getUserInfo(activity)
                // Gold is grouped in thousands, e.g. 1234567 shows as 1,234,567. Labels that are
                // null are skipped.
                activity.tvMyGold?.text = DecimalFormat("#,###").format(user.point)
                activity.tvMyMoney?.text = user.money.toString()
            }
        }
    }
}
