// Stand-in for the Pangle (CSJ) ad SDK's TTRewardVideoAd: shown as a placeholder over the activity for 3 s, then rewarded.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * In this stub the reward is always granted as valid after SHOW_MILLIS, with no skip and no
 * playback error, so onSkippedVideo and onVideoError are never called.
 */
public class TTRewardVideoAd {

    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Covers the activity, reports shown, then after 3 s completes, grants the reward and closes. */
    public void showRewardVideoAd(Activity activity) {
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
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
            AdPlaceholder.remove(view);
            if (listener != null) {
                listener.onAdClose();
            }
        }, AdPlaceholder.SHOW_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
