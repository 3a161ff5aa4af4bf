// Stand-in for the Pangle (CSJ) ad SDK's TTFeedAd: a loaded feed ad, rendered as a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

public class TTFeedAd {

    /** The placeholder's height in dp. */
    private static final int HEIGHT_DP = 120;

    private final Context context;
    private final MediationManager mediationManager = new MediationManager();
    private View adView;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * This stub keeps neither the activity nor the callback, so no dislike menu ever appears and
     * the callback is never called, unlike the SDK, which shows its menu and reports the user's
     * choice.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Builds the view and reports it rendered; it reports shown once it is on screen. */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = AdPlaceholder.create(context, "广告");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (HEIGHT_DP * density)));
        view.setOnClickListener(v -> {
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (renderListener != null) {
                    renderListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = view;
        AdPlaceholder.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, -1f, HEIGHT_DP, true);
            }
        });
    }

    public void destroy() {
        mediationManager.destroy();
        if (adView != null) {
            AdPlaceholder.remove(adView);
        }
    }
}
