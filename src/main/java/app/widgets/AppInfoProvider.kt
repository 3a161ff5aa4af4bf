package app.widgets

import android.content.Context
import com.qq.e.R
import app.source.AppInfoSource
import app.dialog.AppConfig2

/**
 * Only the app name comes from resources; both texts are read from AppConfig2 on each call.
 */
class AppInfoProvider(private val context: Context) : AppInfoSource {
    override fun getAppName(): String = context.getString(R.string.app_name)
    override fun getPrimaryText(): String = AppConfig2.primaryText
    override fun getSecondaryText(): String = AppConfig2.secondaryText
}
