// Stand-in for the Pangle (CSJ) ad SDK's mediation manager of a loaded ad: readiness, kind and price.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdEcpmInfo;

/**
 * In this stub every ad reports the same fixed network name and a price of "0" for both shown and
 * best eCPM, and isExpress is always true, whereas the SDK reports the network and price of the ad
 * actually loaded.
 */
public class MediationManager {

    /** The stand-in network's name in price reports. */
    private static final MediationAdEcpmInfo ECPM = new MediationAdEcpmInfo("pangle", "0");

    private boolean destroyed;

    public boolean isReady() {
        return !destroyed;
    }

    /** Stand-in feed ads are all express (rendered by the SDK). */
    public boolean isExpress() {
        return true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ECPM;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ECPM;
    }

    public void destroy() {
        destroyed = true;
    }
}
