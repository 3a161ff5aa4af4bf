/*
 * Callable returning AD_IS_READY only when the interstitial exists and reports itself valid,
 * otherwise AD_IS_NOT_READY, including after InterstitialDestroyTask has nulled it.
 */
package gdt.adapter.async;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class InterstitialIsReadyTask implements Callable<Object> {
    public final InterstitialAdWrapper interstitialWrapper;

    public InterstitialIsReadyTask(InterstitialAdWrapper wrapper) {
        interstitialWrapper = wrapper;
    }

    @Override
    public Object call() {
        return interstitialWrapper.interstitialAd != null && interstitialWrapper.interstitialAd.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
