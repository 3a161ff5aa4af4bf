/*
 * Forwards GDT native ad events to the wrapper's mGMAd. Clicks and exposures each build a new
 * SparseArray, pass it to a_2.a with codes 1009 and 1008 respectively, then apply it; the error
 * and status-change callbacks do nothing.
 */
package gdt.adapter.async;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.baidu.a_2;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

// GDT自渲染广告监听器
public final class NativeAdListener implements NativeADEventListener {
    public final GdtAdHolder.NativeAdWrapper nativeWrapper;

    public NativeAdListener(GdtAdHolder.NativeAdWrapper wrapper) {
        nativeWrapper = wrapper;
    }

    @Override // 广告被点击
    public final void onADClicked() {
        // Dropped, not queued, while mGMAd is null.
        if (nativeWrapper.mGMAd != null) {
            SparseArray<Object> slot = new SparseArray<>();
            a_2.a(1009, slot, -99999987, -99999985, Void.class);
            nativeWrapper.mGMAd.apply(slot);
        }
    }

    @Override // 广告出错
    public final void onADError(AdError error) {}

    @Override // 广告展示
    public final void onADExposed() {
        if (nativeWrapper.mGMAd != null) {
            SparseArray<Object> slot = new SparseArray<>();
            a_2.a(1008, slot, -99999987, -99999985, Void.class);
            nativeWrapper.mGMAd.apply(slot);
        }
    }

    @Override // 广告状态改变
    public final void onADStatusChanged() {}
}
