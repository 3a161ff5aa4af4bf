/*
 * Holds app-wide settings, nearly all read once from the container's properties when the object is
 * first touched and fixed afterwards. Each string property falls back to an empty string when
 * absent, and the show flags are parsed from strings. Only sessionTag, versionName and versionCode
 * change later, and the version pair stays empty and zero until init is called with a context.
 */
package app.dialog

import android.content.Context
import android.os.Build
import com.ralterix.android.ad.core.AdCore
import component.ContainerComponent
import info.AppInfo
import java.util.UUID

object AppConfig2 : ContainerComponent {
    @JvmField
    val host: String = ContainerComponent.container().getProperty("host", "")


    @JvmField
    val requestKey = ContainerComponent.container().getProperty("requestKey", "")

    /**
     * A fresh random UUID each time the process loads this object, so it is not kept across
     * restarts.
     */
    val userKey = UUID.randomUUID().toString()

    @JvmField
    val deviceModel = Build.MODEL

    @JvmField
    val projectId = ContainerComponent.container().getProperty("projectId", "")

    @JvmField
    val appClient = ContainerComponent.container().getProperty("appClient", "")

    @JvmField
    val policyUrl = ContainerComponent.container().getProperty("policyUrl", "")

    @JvmField
    val serviceUrl = ContainerComponent.container().getProperty("serviceUrl", "")

    val memberUrl = ContainerComponent.container().getProperty("memberUrl", "")

    val autoRenewalUrl = ContainerComponent.container().getProperty("autoRenewalUrl", "")

    val gdMapKey = ContainerComponent.container().getProperty("gdMapKey", "")

    val oneKeyLoginSecret = ContainerComponent.container().getProperty("oneKeyLoginSecret", "")

    @JvmField
    val wxAppId = ContainerComponent.container().getProperty("wxAppId", "")

    @JvmField
    val shareUrl = ContainerComponent.container().getProperty("shareUrl", "")

    val serviceQq = ContainerComponent.container().getProperty("serviceQq", "")


    /**
     * Any value other than exactly "0" turns a flag on, so "false" or "no" still count as true; a
     * missing property here defaults to on.
     */
    val showPhoneLogin = ContainerComponent.container().getProperty("showPhoneLogin", "1") != "0"

    val showWxLogin = ContainerComponent.container().getProperty("showWxLogin", "1") != "0"

    /**
     * Unlike the other flags, this one defaults to "0", so it stays off unless the property is set
     * to something else.
     */
    val showOneKeyLogin = ContainerComponent.container().getProperty("showOneKeyLogin", "0") != "0"

    val showWxPay = ContainerComponent.container().getProperty("showWxPay", "1") != "0"

    val showAliPay = ContainerComponent.container().getProperty("showAliPay", "1") != "0"

    /**
     * Both channel and packageName come from the container's AppInfo entry rather than from
     * properties.
     */
    @JvmField
    val channel = ContainerComponent.container().get<AppInfo>().channel

    val packageName = ContainerComponent.container().get<AppInfo>().packageName



    /**
     * Starts empty and is the one plain mutable string here, shared process-wide by whatever sets
     * it.
     */
    @JvmField
    var sessionTag: String = ""

    /**
     * Copied from AdCore.key once, when this object initializes.
     */
    @JvmField
    val adKey: String = AdCore.key

    @JvmField
    val appId = ContainerComponent.container().getProperty("appId", "")

    @JvmField
    val fullAd = ContainerComponent.container().getProperty("fullAd", "")

    @JvmField
    val interstitialAd = ContainerComponent.container().getProperty("interstitialAd", "")

    @JvmField
    val splashAd = ContainerComponent.container().getProperty("splashAd", "")

    @JvmField
    val feedAd = ContainerComponent.container().getProperty("feedAd", "")

    @JvmField
    val rewardAd = ContainerComponent.container().getProperty("rewardAd", "")

    @JvmField
    val umengKey = ContainerComponent.container().getProperty("umengKey", "")

    /** The main API's base URL: the host property. */
    val baseUrl: String get() = host

    /** The ad mode handed to the ad SDK setup: "0" normal, "1" self-served ads only. */
    val adMode = ContainerComponent.container().getProperty("adMode", "0")

    /** The channel code under the names its callers read it. */
    val channelCode: String get() = channel

    val version: String get() = channel

    val tag = ContainerComponent.container().getProperty("tag", "")

    /** The privacy policy and user agreement addresses are these prefixes followed by version. */
    val prefixA = ContainerComponent.container().getProperty("prefixA", "")

    val prefixB = ContainerComponent.container().getProperty("prefixB", "")

    val extraInfoId = ContainerComponent.container().getProperty("extraInfoId", "")

    val extraInfoKey = ContainerComponent.container().getProperty("extraInfoKey", "")

    val primaryText = ContainerComponent.container().getProperty("primaryText", "")

    val secondaryText = ContainerComponent.container().getProperty("secondaryText", "")

    val codeKey = ContainerComponent.container().getProperty("codeKey", "")

    val nameKey = ContainerComponent.container().getProperty("nameKey", "")

    val titleKey = ContainerComponent.container().getProperty("titleKey", "")

    val subtitleKey = ContainerComponent.container().getProperty("subtitleKey", "")

    val prefixKey = ContainerComponent.container().getProperty("prefixKey", "")

    val suffixKey = ContainerComponent.container().getProperty("suffixKey", "")

    /**
     * Filled only by init; holds an empty string until then.
     */
    @JvmField
    var versionName: String = ""

    @JvmField
    var versionCode: Long = 0L

    /** Reads the installed version name and code. */
    fun init(context: Context) {
        // Looks up this app's own package; flag 0 requests no extra package details.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null version name is stored as an empty string.
        versionName = info.versionName ?: ""
        // longVersionCode combines the major and minor version codes into one Long.
        versionCode = info.longVersionCode
    }



}
