/*
 * Runnable that reports a win to the native ad with the wrapper's cpm cast to int, so 88.6 is sent
 * as 88.
 */
package gdt.adapter.async;

public final class NativeWinNotifyTask implements Runnable {
    public final GdtAdHolder.NativeAdWrapper nativeWrapper;

    public NativeWinNotifyTask(GdtAdHolder.NativeAdWrapper wrapper) {
        nativeWrapper = wrapper;
    }

    @Override
    public void run() {
        nativeWrapper.nativeAd.sendWinNotification((int) nativeWrapper.getCpm());
    }
}
