/*
 * Runnable that sends the banner view a win notification with the wrapper's cpm.
 */
package gdt.adapter.async;

public final class BannerWinNotifyTask implements Runnable {
    public final GdtAdHolder.BannerAdWrapper bannerWrapper;

    public BannerWinNotifyTask(GdtAdHolder.BannerAdWrapper wrapper) {
        bannerWrapper = wrapper;
    }

    @Override
    public void run() {
        // The int cast drops any fraction, so a cpm of 123.9 is sent as 123.
        bannerWrapper.bannerView.sendWinNotification((int) bannerWrapper.getCpm());
    }
}
