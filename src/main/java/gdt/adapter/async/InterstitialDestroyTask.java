/*
 * Runnable that destroys the wrapper's interstitial and nulls the field, so a repeated run does
 * nothing and readiness checks then report not ready.
 */
package gdt.adapter.async;

public final class InterstitialDestroyTask implements Runnable {
    public final InterstitialAdWrapper interstitialWrapper;

    public InterstitialDestroyTask(InterstitialAdWrapper wrapper) {
        interstitialWrapper = wrapper;
    }

    @Override
    public void run() {
        if (interstitialWrapper.interstitialAd != null) {
            interstitialWrapper.interstitialAd.destroy();
            interstitialWrapper.interstitialAd = null;
        }
    }
}
