// Stand-in for the Pangle (CSJ) ad SDK's TTAdSdk: the entry that hands out the ad manager.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
