/*
 * Static helpers that Java can call through @JvmStatic on the companion: a debug-build check
 * handed to DebugUtil, a dp-to-pixel conversion and an analytics event.
 */
package com.google.gson.internal

import android.content.Context
import com.umeng.analytics.MobclickAgent
import app.dialog.AppConfig2

/**
 * Small shared helpers the compiled app kept under this name. An instance is also posted on
 * EventBus when the step target is set.
 */
class c {
    companion object {
        /** Whether the reward and double dialogs are held back: a debuggable build. */
        @JvmStatic
        fun isDebugBuild(context: Context): Boolean = DebugUtil.isDebug(context)

        /** dp in pixels, rounded. */
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        /** Records the launch conversion event. */
        @JvmStatic
        fun sendLaunchConversionEvent(context: Context) {
            // The channel from AppConfig2 is sent along with the event.
            MobclickAgent.onEvent(context, "BDConvertLaunch", AppConfig2.channel)
        }
    }
}
