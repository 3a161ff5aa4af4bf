/*
 * Picks an intent from the jump type and starts it from the given activity.
 */
package app.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralterix.android.ad.activity.AdWebViewActivity

/**
 * Opens where a self-served ad leads when clicked: jump type "1" opens the page in the app's ad
 * web view, any other type hands the address to the system.
 */
object ClickActionHandler {
    fun handle(activity: Activity, jumpType: String, jumpUrl: String) {
        // Only an empty address is refused; any other string is passed on as it is.
        if (jumpUrl.isEmpty()) {
            return
        }
        val intent = if (jumpType == "1") {
            Intent(activity, AdWebViewActivity::class.java).putExtra("url", jumpUrl)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
        }
        // A failed start, such as no app able to open the address, is caught, so a click never
        // throws out of here.
        runCatching { activity.startActivity(intent) }
    }
}
