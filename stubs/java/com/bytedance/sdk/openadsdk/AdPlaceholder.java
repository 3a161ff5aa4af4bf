// Stand-in helper for the Pangle (CSJ) ad SDK: the plain view the stand-in ads show in place of real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Builds the placeholder ad view and runs the stand-in ads' timed callbacks on the main thread. */
final class AdPlaceholder {

    /** How long a stand-in full-screen ad stays on screen. */
    static final long SHOW_MILLIS = 3000L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    /** A solid orange view with the word 广告 (ad) in its middle. */
    static TextView create(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setTextSize(28f);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xF5, 0x7C, 0x00));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Lays the view over the whole activity. */
    static void cover(Activity activity, View view) {
        // The placeholder covers the caller's own content view, while the Pangle SDK shows its
        // full-screen ads in activities of its own.
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the runnable on the main thread once delayMillis of wall-clock time have passed, also
     * while the main looper's clock stands still (a paused Robolectric looper).
     */
    static void postAfterWallClock(Runnable runnable, long delayMillis) {
        Thread countdown = new Thread(() -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                return;
            }
            MAIN.post(runnable);
        }, "ad-countdown");
        countdown.setDaemon(true);
        countdown.start();
    }
}
