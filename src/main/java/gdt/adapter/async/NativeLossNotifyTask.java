/*
 * Runnable sending a loss notification with the stored reason to the native ad, which must be set
 * because it is dereferenced without a check.
 */
package gdt.adapter.async;

public final class NativeLossNotifyTask implements Runnable {
    public final GdtAdHolder.NativeAdWrapper nativeWrapper;
    public final int lossReason;

    public NativeLossNotifyTask(GdtAdHolder.NativeAdWrapper wrapper, int reason) {
        nativeWrapper = wrapper;
        lossReason = reason;
    }

    @Override
    public void run() {
        nativeWrapper.nativeAd.sendLossNotification(0, lossReason, null);
    }
}
