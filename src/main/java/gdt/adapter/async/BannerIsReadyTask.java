/*
 * Callable answering a banner readiness query from the wrapper's current view.
 */
package gdt.adapter.async;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class BannerIsReadyTask implements Callable<Object> {
    public final GdtAdHolder.BannerAdWrapper bannerWrapper;

    public BannerIsReadyTask(GdtAdHolder.BannerAdWrapper wrapper) {
        bannerWrapper = wrapper;
    }

    @Override
    public Object call() {
        // The null check runs first, so a wrapper without a view reports AD_IS_NOT_READY instead
        // of throwing.
        return bannerWrapper.bannerView != null && bannerWrapper.bannerView.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
