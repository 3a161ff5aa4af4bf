// Stand-in for the Pangle (CSJ) ad SDK's MediationAdEcpmInfo: the price and network of an ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdEcpmInfo {

    private final String sdkName;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String ecpm) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    /** The eCPM in fen (cents), as text. */
    public String getEcpm() {
        return ecpm;
    }
}
