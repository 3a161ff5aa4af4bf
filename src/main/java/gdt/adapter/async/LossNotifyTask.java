/*
 * Runnable that sends a loss notification with the stored reason to the express ad; expressAd must
 * be set, as it is dereferenced unchecked.
 */
package gdt.adapter.async;

public final class LossNotifyTask implements Runnable {
    public final ExpressAdWrapper adWrapper;
    public final int lossReason;

    public LossNotifyTask(ExpressAdWrapper wrapper, int reason) {
        adWrapper = wrapper;
        lossReason = reason;
    }

    @Override
    public void run() {
        adWrapper.expressAd.sendLossNotification(0, lossReason, null);
    }
}
