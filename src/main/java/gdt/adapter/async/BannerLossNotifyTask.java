/*
 * Runnable that sends the banner view a loss notification carrying the stored reason code.
 */
package gdt.adapter.async;

public final class BannerLossNotifyTask implements Runnable {
    public final GdtAdHolder.BannerAdWrapper bannerWrapper;
    public final int lossReason;

    public BannerLossNotifyTask(GdtAdHolder.BannerAdWrapper wrapper, int reason) {
        bannerWrapper = wrapper;
        lossReason = reason;
    }

    @Override
    public void run() {
        // bannerView is dereferenced without a check, so it must be set before this runs; the
        // first argument is always 0.
        bannerWrapper.bannerView.sendLossNotification(0, lossReason, null);
    }
}
