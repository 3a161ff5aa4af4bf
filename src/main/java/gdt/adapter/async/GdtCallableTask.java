/*
 * Callable that switches on type. Type 0 shows the GDT open-or-install-app dialog for an adapter
 * and returns the SDK's int result; any other type runs the payload as a ResultSupplier and
 * returns its value.
 */
package gdt.adapter.async;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.concurrent.Callable;

import ad.gdt.interstitial.OpenAppDialogListener;
import tasks.ResultSupplier;

public final class GdtCallableTask implements Callable<Object> {
    public final int type;
    public final Object payload;

    public GdtCallableTask(int taskType, Object taskPayload) {
        type = taskType;
        payload = taskPayload;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0: // 打开或安装应用弹窗
            {
                GdtSdkAdapter adapter = (GdtSdkAdapter) payload;
                int result;
                // Any Throwable from the SDK is printed and mapped to 0, so this branch still
                // returns an Integer.
                try {
                    result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new OpenAppDialogListener(adapter));
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    result = 0;
                }
                return result;
            }

            default: // 执行通用任务
                return ((ResultSupplier) payload).get();
        }
    }
}
