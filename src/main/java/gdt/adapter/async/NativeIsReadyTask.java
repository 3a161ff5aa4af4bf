/*
 * Callable returning AD_IS_READY only when the native wrapper has a nativeAd that reports itself
 * valid, and AD_IS_NOT_READY otherwise, including when nativeAd is null.
 */
package gdt.adapter.async;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class NativeIsReadyTask implements Callable<Object> {
    public final GdtAdHolder.NativeAdWrapper nativeWrapper;

    public NativeIsReadyTask(GdtAdHolder.NativeAdWrapper wrapper) {
        nativeWrapper = wrapper;
    }

    @Override
    public Object call() {
        return nativeWrapper.nativeAd != null && nativeWrapper.nativeAd.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
