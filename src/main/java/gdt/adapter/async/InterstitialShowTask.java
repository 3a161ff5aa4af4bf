/*
 * Runnable with two unrelated modes chosen by constructor. Type 0 shows an interstitial ad on a
 * given Activity; type 1 takes one item from a PendingPostSource created with the task and
 * enqueues it on a PendingPostQueue.
 */
package gdt.adapter.async;

import android.app.Activity;

import events.PendingPost;
import events.PendingPostQueue;
import events.PendingPostSource;

public final class InterstitialShowTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object payload;

    public InterstitialShowTask(InterstitialAdWrapper adWrapper, Activity activity) {
        type = 0;
        owner = adWrapper;
        payload = activity;
    }

    public InterstitialShowTask(PendingPostQueue pendingPostQueue) {
        type = 1;
        owner = pendingPostQueue;
        payload = new PendingPostSource();
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                InterstitialAdWrapper adWrapper = (InterstitialAdWrapper) owner;
                if (adWrapper.interstitialAd != null) {
                    Activity activity = (Activity) payload;
                    // When the Activity is finishing, the show is skipped and nothing else is
                    // done.
                    if (!activity.isFinishing()) {
                        adWrapper.interstitialAd.show(activity);
                    }
                }
                break;

            default:
                // Each task instance polls the source made in its own constructor; a null result
                // throws IllegalStateException instead of enqueuing.
                PendingPost pollResult = ((PendingPostSource) payload).next();
                if (pollResult == null) {
                    throw new IllegalStateException("No pending post available");
                } else {
                    ((PendingPostQueue) owner).enqueue(pollResult);
                }
        }
    }
}
