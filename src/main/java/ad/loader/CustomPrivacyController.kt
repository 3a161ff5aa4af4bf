/*
 * Supplies privacy switches to the ad SDK. The alist switch follows the config, phone state is
 * always denied, and the user privacy map is null when the config is restricted, otherwise it sets
 * installUninstallListen to "0".
 */
package ad.loader

import com.bytedance.sdk.openadsdk.TTCustomController
import com.ralterix.android.ad.util.AdConfig

internal class CustomPrivacyController(private val config: AdConfig) :
    TTCustomController() {
    override fun alist(): Boolean {
        return config.alistEnabled
    }

    override fun isCanUsePhoneState(): Boolean {
        return false
    }

    override fun userPrivacyConfig(): Map<String, Any>? {
        if (config.privacyRestricted) {
            return null
        }
        return mapOf("installUninstallListen" to "0")
    }
}
