/*
 * Callable returning whatever the banner wrapper's getResult produces, so that lookup can run as a
 * task and its value be read back by the caller.
 */
package gdt.adapter.async;

import java.util.concurrent.Callable;

public final class BannerResultTask implements Callable<Object> {
    public final GdtAdHolder.BannerAdWrapper bannerWrapper;

    public BannerResultTask(GdtAdHolder.BannerAdWrapper wrapper) {
        bannerWrapper = wrapper;
    }

    @Override
    public Object call() {
        return bannerWrapper.getResult();
    }
}
