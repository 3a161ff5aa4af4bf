/*
 * Handles the result of a usage-time request. On success with a nonzero value, it stores the time
 * in milliseconds in preferences and in UseTimeTracker. It then runs onFinished.
 */
package splash

import android.content.Context
import androidx.core.content.edit
import com.jallenia.walke.ui.splash.SplashLoginActivity
import app.speedtest.UseTimeTracker

class ServiceTimeCallback(
    private val activity: SplashLoginActivity,
    private val onFinished: () -> Unit,
) : (Boolean, String, Int, Int) -> Unit {

    override fun invoke(
        isSuccess: Boolean,
        errorMsg: String,
        code: Int,
        usageSeconds: Int
    ) {
        if (isSuccess && usageSeconds != 0) {
            // The Long multiplier keeps the product from overflowing Int: 3600 seconds becomes
            // 3,600,000 ms.
            val millis = usageSeconds * 1000L
            activity.getSharedPreferences("service_time", Context.MODE_PRIVATE)
                .edit {
                    putLong("service_time", millis)
                }
            UseTimeTracker.limitMillis = millis
        }
        // Runs on failure or zero as well, so the caller always moves on.
        onFinished()
    }
}
