/*
 * Reports GDT SDK startup to the adapter configuration: status 1 on success, 0 on failure, along
 * with the construction-time start timestamp and the current time.
 */
package gdt.adapter.async;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

// 初始化回调监听器
public final class GdtInitListener implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration adapterConfiguration;
    public final long initStartTime;

    public GdtInitListener(GdtAdapterConfiguration configuration, long startTime) {
        adapterConfiguration = configuration;
        initStartTime = startTime;
    }

    @Override // 初始化失败
    public final void onStartFailed(Exception ex) {
        // The exception is not forwarded; only the status and the timestamps are.
        adapterConfiguration.notifyInitTime(0, initStartTime, System.currentTimeMillis());
    }

    @Override // 初始化成功
    public final void onStartSuccess() {
        adapterConfiguration.notifyInitTime(1, initStartTime, System.currentTimeMillis());
    }
}
