// Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd: a loaded splash ad, shown as a placeholder view for 3 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * This stub's splash has no skip: once attached it always closes itself after SHOW_MILLIS with the
 * time-over close type, whereas the SDK's splash can also close when the user skips it.
 */
public class CSJSplashAd {

    /** The close type when the ad's time is up. */
    private static final int CLOSE_TIME_OVER = 2;

    private final View splashView;
    private final MediationManager mediationManager = new MediationManager();
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        splashView = AdPlaceholder.create(context, "广告");
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        // Shown once the app puts the view on screen; closes by itself after 3 s of either clock.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                AdPlaceholder.postDelayed(() -> close(), AdPlaceholder.SHOW_MILLIS);
                AdPlaceholder.postAfterWallClock(() -> close(), AdPlaceholder.SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, CLOSE_TIME_OVER);
        }
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
