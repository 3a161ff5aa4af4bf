// Stand-in for the Pangle (CSJ) ad SDK's TTAdDislike: the "not interested" menu of a feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
