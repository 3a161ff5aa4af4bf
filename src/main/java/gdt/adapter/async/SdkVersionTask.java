/*
 * Callable returning the integrated GDT SDK version from SDKStatus; the stored adapter does not
 * affect the result.
 */
package gdt.adapter.async;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class SdkVersionTask implements Callable<Object> {
    public final GdtSdkAdapter adapter;

    public SdkVersionTask(GdtSdkAdapter sdkAdapter) {
        adapter = sdkAdapter;
    }

    @Override
    public Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
