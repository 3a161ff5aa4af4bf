/*
 * Passes event ids, optionally with a string value as the event's label, straight to
 * MobclickAgent.onEvent.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** The screens' analytics events, recorded through Umeng. */
object EventTracker {
    fun onEvent(context: Context, id: String) = MobclickAgent.onEvent(context, id)

    fun onEventWithValue(context: Context, id: String, value: String) = MobclickAgent.onEvent(context, id, value)
}
