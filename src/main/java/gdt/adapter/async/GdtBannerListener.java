/*
 * Bridges GDT banner callbacks to the mediation side through one shared banner wrapper.
 * Interaction callbacks each build a fresh SparseArray, pass it to a_2.a with their own code and
 * two fixed constants, then hand it to mGMAd. Load callbacks share the adReceived flag, so only
 * the first outcome is reported, and a success records the price before the adapter is notified.
 */
package gdt.adapter.async;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.baidu.a_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

// GDT横幅广告监听器
public final class GdtBannerListener implements UnifiedBannerADListener {
    public final GdtAdHolder.BannerAdWrapper bannerWrapper;

    public GdtBannerListener(GdtAdHolder.BannerAdWrapper wrapper) {
        bannerWrapper = wrapper;
    }

    @Override // 广告被点击
    public final void onADClicked() {
        // Events arriving while mGMAd is null are dropped, not queued.
        if (bannerWrapper.mGMAd != null) {
            SparseArray<Object> slot = new SparseArray<>();
            a_2.a(1009, slot, -99999987, -99999985, Void.class);
            bannerWrapper.mGMAd.apply(slot);
        }
    }

    @Override // 广告被关闭
    public final void onADClosed() {
        if (bannerWrapper.mGMAd != null) {
            SparseArray<Object> slot = new SparseArray<>();
            a_2.a(1014, slot, -99999987, -99999985, Void.class);
            bannerWrapper.mGMAd.apply(slot);
        }
    }

    @Override // 广告展示
    public final void onADExposure() {
        if (bannerWrapper.mGMAd != null) {
            SparseArray<Object> slot = new SparseArray<>();
            a_2.a(1008, slot, -99999987, -99999985, Void.class);
            bannerWrapper.mGMAd.apply(slot);
        }
    }

    @Override // 广告离开应用
    public final void onADLeftApplication() {
        if (bannerWrapper.mGMAd != null) {
            SparseArray<Object> slot = new SparseArray<>();
            a_2.a(1016, slot, -99999987, -99999985, Void.class);
            bannerWrapper.mGMAd.apply(slot);
        }
    }

    @Override // 广告加载成功
    public final void onADReceive() {
        // Success and failure share this flag, so once either fires any later load callback is
        // ignored; an onNoAD after onADReceive does nothing.
        if (!bannerWrapper.adReceived) {
            bannerWrapper.adReceived = true;
            UnifiedBannerView bannerView = bannerWrapper.bannerView;
            if (bannerView != null) {
                // Client bidding stores the exact eCPM and clamps non-positive values to 0.0, so
                // -1 becomes 0.0. Multi-bidding stores only the level, and otherwise no price is
                // set.
                if (bannerWrapper.adHolder.adapter.isClientBidding()) {
                    int cpm = bannerView.getECPM();
                    bannerWrapper.setCpm(cpm > 0 ? cpm : 0.0d);
                } else if (bannerWrapper.adHolder.adapter.isMultiBidding()) {
                    bannerWrapper.setCpmLevel(bannerView.getECPMLevel());
                }
            }

            // This runs even when bannerView is null, so success is then reported without any
            // price.
            bannerWrapper.adHolder.adapter.notifyAdSuccess(bannerWrapper, bannerWrapper.mGMAd);
        }
    }

    @Override // 广告加载失败
    public final void onNoAD(AdError error) {
        if (!bannerWrapper.adReceived) {
            bannerWrapper.adReceived = true;

            // A null error is reported as code -1 with a fixed fallback message rather than
            // throwing.
            int code = error != null ? error.getErrorCode() : -1;
            String msg = error != null ? error.getErrorMsg() : "位置错误";
            bannerWrapper.adHolder.adapter.notifyAdFailed(code, msg);
        }
    }
}
