/*
 * Starts launch reporting once a device identifier is available. The oaid is tried first. If it is
 * null or empty, the business id fetched with the config's businessKey is used, and a null id
 * becomes an empty string. Only a non-empty value starts the launch tasks on the AdEvent scope,
 * resets the AdEvent state, and sends the launch conversion event.
 */
package ad.loader

import android.content.Context
import app.ads.coroutine.CoroutineHelper
import app.report.AdEvent
import app.report.AppLaunchReportTask
import app.report.ReportLaunchTask
import com.google.gson.internal.c
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import config.AdConfig
import util.Logger

internal suspend fun initAdSdkCoroutine(context: Context, config: AdConfig) {
    var downloadApp = AdCore.fetchOaid(context)
    if (downloadApp.isNullOrEmpty()) {
        downloadApp = AdCore.fetchBusinessId(context, config.businessKey) ?: ""
    }
    if (downloadApp.isNotEmpty()) {
        val scope = AdEvent.scope
        CoroutineHelper.startCoroutine(scope, AppLaunchReportTask(downloadApp))
        AdEvent.resetState()
        // 更新名单
        Logger.log("CJAdSdk.Init", "开始从服务端更新名单， oaid ${AdLocalCache.oaid}")
        CoroutineHelper.startCoroutine(AdEvent.scope, ReportLaunchTask(2))
        Logger.log("CJAdSdk.Init", "开始发送BDConvertLaunch事件")
        c.sendLaunchConversionEvent(context)
        Logger.log("CJAdSdk.Init", "发送BDConvertLaunch事件完成。")
    }
}
