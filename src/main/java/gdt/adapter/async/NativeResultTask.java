/*
 * Callable that returns the native wrapper's getResult value so that lookup can run as a task.
 */
package gdt.adapter.async;

import java.util.concurrent.Callable;

public final class NativeResultTask implements Callable<Object> {
    public final GdtAdHolder.NativeAdWrapper nativeWrapper;

    public NativeResultTask(GdtAdHolder.NativeAdWrapper wrapper) {
        nativeWrapper = wrapper;
    }

    @Override
    public Object call() {
        return nativeWrapper.getResult();
    }
}
