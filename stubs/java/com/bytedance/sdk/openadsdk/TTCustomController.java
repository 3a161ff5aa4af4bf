// Stand-in for the Pangle (CSJ) ad SDK's TTCustomController: the app's privacy answers to the SDK.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
