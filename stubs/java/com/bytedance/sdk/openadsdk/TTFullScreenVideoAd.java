// Stand-in for the Pangle (CSJ) ad SDK's TTFullScreenVideoAd: shown as a placeholder over the activity for 3 s.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * Playback in this stub cannot be skipped and never fails: onSkippedVideo is never called, and the
 * cover is removed after SHOW_MILLIS whatever the user does.
 */
public class TTFullScreenVideoAd {

    private final MediationManager mediationManager = new MediationManager();
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Covers the activity, reports shown, then after 3 s completes and closes. */
    public void showFullScreenVideoAd(Activity activity) {
        View view = AdPlaceholder.create(activity, "广告");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        });
        AdPlaceholder.cover(activity, view);
        if (listener != null) {
            listener.onAdShow();
        }
        AdPlaceholder.postDelayed(() -> {
            AdPlaceholder.remove(view);
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        }, AdPlaceholder.SHOW_MILLIS);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
