/*
 * Runnable that loads the interstitial with the stored context. It then passes this class's name
 * to ThreadHelper's sampled recorder, which stores it in about one run in twenty.
 */
package gdt.adapter.async;

import android.content.Context;

public final class LoadAdTask implements Runnable {
    public final InterstitialAdWrapper interstitialWrapper;
    public final Context context;

    public LoadAdTask(InterstitialAdWrapper wrapper, Context localContext) {
        interstitialWrapper = wrapper;
        context = localContext;
    }

    @Override
    public void run() {
        interstitialWrapper.load(context);
        ThreadHelper.recordSampledTag(context, LoadAdTask.class.getName());
    }
}
