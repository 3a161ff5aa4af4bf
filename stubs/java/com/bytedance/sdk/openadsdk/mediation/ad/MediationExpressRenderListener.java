// Stand-in for the Pangle (CSJ) ad SDK's MediationExpressRenderListener: render events of a feed ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean statusChanged);

    void onRenderFail(View view, String message, int code);

    void onAdShow();

    void onAdClick();
}
