package app.dialog

import android.os.Build
import com.ralterix.android.ad.core.AdCore
import component.ContainerComponent
import info.AppInfo
import java.util.UUID

/**
 * Every value is read once, when this object is first accessed, so later changes to the container
 * are not picked up.
 */
object AppConfig2 : ContainerComponent {
    @JvmField
    val host: String = ContainerComponent.container().property("host", "")


    @JvmField
    val requestKey = ContainerComponent.container().property("requestKey", "")

    /**
     * This value differs each time the process starts.
     */
    val userKey = UUID.randomUUID().toString()

    @JvmField
    val deviceModel = Build.MODEL

    @JvmField
    val projectId = ContainerComponent.container().property("projectId", "")

    @JvmField
    val appClient = ContainerComponent.container().property("appClient", "")

    @JvmField
    val policyUrl = ContainerComponent.container().property("policyUrl", "")

    @JvmField
    val serviceUrl = ContainerComponent.container().property("serviceUrl", "")

    val memberUrl = ContainerComponent.container().property("memberUrl", "")

    val autoRenewalUrl = ContainerComponent.container().property("autoRenewalUrl", "")

    val gdMapKey = ContainerComponent.container().property("gdMapKey", "")

    val oneKeyLoginSecret = ContainerComponent.container().property("oneKeyLoginSecret", "")

    @JvmField
    val wxAppId = ContainerComponent.container().property("wxAppId", "")

    @JvmField
    val shareUrl = ContainerComponent.container().property("shareUrl", "")

    val serviceQq = ContainerComponent.container().property("serviceQq", "")


    /**
     * Any value except "0" enables a login or pay option; only one-key login defaults to off.
     */
    val showPhoneLogin = ContainerComponent.container().property("showPhoneLogin", "1") != "0"

    val showWxLogin = ContainerComponent.container().property("showWxLogin", "1") != "0"

    val showOneKeyLogin = ContainerComponent.container().property("showOneKeyLogin", "0") != "0"

    val showWxPay = ContainerComponent.container().property("showWxPay", "1") != "0"

    val showAliPay = ContainerComponent.container().property("showAliPay", "1") != "0"

    @JvmField
    val channel = ContainerComponent.container().scopes.root.get<AppInfo>(AppInfo::class, null, null).channel

    val packageName = ContainerComponent.container().scopes.root.get<AppInfo>(AppInfo::class, null, null).packageName



    @JvmField
    var sessionTag: String = ""

    /**
     * Read from AdCore.key when this object initialises.
     */
    @JvmField
    val adKey: String = AdCore.key

    @JvmField
    val appId = ContainerComponent.container().property("appId", "")

    @JvmField
    val fullAd = ContainerComponent.container().property("fullAd", "")

    @JvmField
    val interstitialAd = ContainerComponent.container().property("interstitialAd", "")

    @JvmField
    val splashAd = ContainerComponent.container().property("splashAd", "")

    @JvmField
    val feedAd = ContainerComponent.container().property("feedAd", "")

    @JvmField
    val rewardAd = ContainerComponent.container().property("rewardAd", "")

    @JvmField
    val umengKey = ContainerComponent.container().property("umengKey", "")



}
