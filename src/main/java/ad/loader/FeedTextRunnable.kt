/*
 * Runs one UI step chosen by templateVersion. Version 0 calls middleman as a function with the
 * activity and data as the ad container. Any other version treats middleman as a TextView and
 * writes a greeting built from the app name and data's element, shown in parentheses.
 */
package ad.loader

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.qq.e.R

/**
 * 按 [templateVersion] 执行：为 0 时展示信息流广告，否则设置问候文案。
 */
internal class FeedTextRunnable(
    private val middleman: Any,
    private val activity: Activity,
    private val data: Any,
    private val templateVersion: Int
) : Runnable {
    override fun run() {
        when (templateVersion) {
            0 -> {
                val showFeedAd = middleman as (android.app.Activity, android.view.ViewGroup) -> Unit
                val adContainer = data as android.view.ViewGroup
                showFeedAd.invoke(activity, adContainer)
            }
            else -> (middleman as TextView).text =
                "亲爱的${activity.getString(R.string.app_name)}小伙伴(${(data as kotlin.jvm.internal.Ref.ObjectRef<*>).element})："

        }
    }

}
