/*
 * Adapts a com.qq.e UnifiedInterstitialAD to an integer-coded bridge protocol. Numeric request
 * types arriving through call or applyFunction are routed to create, configure or load the ad, and
 * the SDK listener turns ad events into SparseArray messages. Order matters: the setters and
 * loadAd do nothing until createAd has built interstitialAd from an Activity. Load outcomes go to
 * bridgeCallback, which loadAd captures, while later display events go to the bridge stored on
 * adHolder, which the receive handler creates. All of this state lives in mutable fields with no
 * synchronization.
 */
package ad.gdt.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import androidx.appcompat.widget.p_2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.baidu.a_2;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.haibin.calendarview.i_2;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import util.ThreadHelper;

import java.util.Map;
import java.util.function.Function;

/**
 * GroMore插页适配器，使用穿山甲Bridge接口
 */
public final class InterstitialAdBridge extends BaseFunction implements Bridge {

    /**
     * 加载时传入的回调，用于通知加载结果
     */
    public Function<SparseArray<Object>, Object> bridgeCallback;

    /**
     * Stays null until createAd gets an Activity context. Every setter and loadAd checks it and
     * returns quietly while it is null, and a second createAd replaces it.
     */
    public UnifiedInterstitialAD interstitialAd;

    /**
     * Built by the first onADReceive that finds bridgeCallback set, then reused for every later
     * receive. Its bridge field, which is never assigned in this class, is where exposure, click,
     * open, close and leave-app events are sent.
     */
    public InterstitialHolder adHolder;

    /**
     * One listener instance is handed to each UnifiedInterstitialAD that is created, so its
     * callbacks always read the current outer fields rather than values captured at creation.
     */
    public final InterstitialListener adListener = new InterstitialListener();

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        // Dispatches on the request type and reads its arguments from fixed ValueSet keys. Unknown
        // types fall through, and every path returns null whatever returnType asks for. For
        // example, type 40019 reads the map under key 50010 and passes it to setMaxVideoDuration.
        if (type == 40017) {
            String adnId = valueSet.objectValue(50000, String.class);
            Context context = valueSet.objectValue(10000, Context.class);
            createAd(context, adnId);
        } else if (type == 40018) {
            Map<String, Object> map = valueSet.objectValue(50010, Map.class);
            setVideoOption(map);
        } else if (type == 40019) {
            Map<String, Object> map = valueSet.objectValue(50010, Map.class);
            setMaxVideoDuration(map);
        } else if (type == 40020) {
            Map<String, Object> map = valueSet.objectValue(50010, Map.class);
            setMinVideoDuration(map);
        } else if (type == 40002) {
            Bridge bridge = valueSet.objectValue(10004, Bridge.class);
            loadAd(bridge);
        }  else if (type == 40025) {
            Map<String, Object> map = valueSet.objectValue(50010, Map.class);
            p_2.f("setExtraUserData map = ",map);
            if (map != null) {
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final void loadAd(Object bridge) {
        i_2.a("load ad bridge = " + bridge);
        // The callback is captured only when an ad exists, so a load requested before createAd
        // keeps any earlier callback and produces no result at all.
        if (interstitialAd != null) {
            this.bridgeCallback = BridgeWrapper.covertToFunction(bridge);
            interstitialAd.loadAD();
        }
    }

    public final void createAd(Context context, String adnId) {
        i_2.a("createUnifiedInterstitialAD context = " + context + " adnId = " + adnId);
        // A context that is not an Activity, including null, leaves interstitialAd untouched,
        // whether it is null or holds an earlier ad.
        if (context instanceof Activity) {
            interstitialAd = new UnifiedInterstitialAD((Activity) context, adnId, adListener);
            // The ThreadHelper call runs only when the current thread's name is not exactly
            // gm_t_main.
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                ThreadHelper.b(context, InterstitialAdBridge.class.getName());
            }
        }
    }

    public final void setVideoOption(Map<String, Object> map) {
        i_2.a("setVideoOption map = " + map);
        // Starts from a default-built option, so a null map, a missing key or a value of another
        // type still applies the defaults and replaces whatever option was set before.
        VideoOption videoOption = new VideoOption.Builder().build();
        if (map != null) {
            Object videoObj = map.get("key_gdt_video_option");
            if (videoObj instanceof VideoOption) {
                videoOption = (VideoOption) videoObj;
            }
        }
        if (interstitialAd != null) {
            interstitialAd.setVideoOption(videoOption);
        }
    }

    public final void setMaxVideoDuration(Map<String, Object> map) {
        p_2.f("setMaxVideoDuration map = ",map);
        if (map == null) {
            return;
        }
        Object object = map.get("key_gdt_max_video_duration");
        // Only a boxed Integer above zero is applied. A Long such as 30L, a String "30", 0 or -5
        // are all ignored, and the SDK's current duration stays as it was.
        if (object instanceof Integer) {
            int duration = (int) object;
            if (duration > 0 && interstitialAd != null) {
                interstitialAd.setMaxVideoDuration(duration);
            }
        }
    }

    public final void setMinVideoDuration(Map<String, Object> map) {
        p_2.f("setMinVideoDuration map = ",map);
        if (map == null) {
            return;
        }
        Object object = map.get("key_gdt_min_video_duration");
        // Uses the same filter as the maximum. The two limits are set independently, so nothing
        // here checks that the minimum is below the maximum.
        if (object instanceof Integer) {
            int duration = (int) object;
            if (duration > 0 && interstitialAd != null) {
                interstitialAd.setMinVideoDuration(duration);
            }
        }
    }


    /**
     * Mirrors call for callers that pass a SparseArray instead of a ValueSet. It reads the same
     * keys through MediationValueUtil with null as the fallback, so a missing key reaches the
     * helper methods as null and is handled by their null checks.
     */
    @Override
    public <T> T applyFunction(int type, SparseArray<Object> valueSet, Class<T> returnType) {
        if (type == 40017) {
            String adnId = MediationValueUtil.objectValue(valueSet.get(50000), String.class,null);
            Context context = MediationValueUtil.objectValue(valueSet.get(10000), Context.class, null);
            createAd(context, adnId);
        } else if (type == 40018) {
            Map<String, Object> map = MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null);
            setVideoOption(map);
        } else if (type == 40019) {
            Map<String, Object> map = MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null);
            setMaxVideoDuration(map);
        } else if (type == 40020) {
            Map<String, Object> map = MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null);
            setMinVideoDuration(map);
        } else if (type == 40002) {
            Object bridge = MediationValueUtil.objectValue(valueSet.get(10004), Object.class, null);
            loadAd(bridge);
        } else if (type == 40025) {
            Map<String, Object> map = MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null);
            p_2.f("setExtraUserData map = ",map);
            if (map != null) {
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }


    private final class InterstitialListener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            i_2.a("adn onADReceive");
            if (bridgeCallback != null) {
                // The holder is created once and kept. A later receive, even after createAd has
                // replaced interstitialAd, hands back the same holder with the ad it was first
                // given.
                if (adHolder == null) {
                    InterstitialHolder holder = new InterstitialHolder();
                    holder.interstitialAd = interstitialAd;
                    adHolder = holder;
                }
                SparseArray<Object> callValue = new SparseArray<>();
                // The message carries 60008 under key -99999987, null under -99999985 and the
                // holder under 50005, and the receiver of bridgeCallback reads these keys.
                callValue.put(-99999987, 60008);
                callValue.put(-99999985, null);
                callValue.put(50005, adHolder);

                bridgeCallback.apply(callValue);
            }
        }

        @Override
        public void onADExposure() {
            i_2.a("onADExposure");
            // Event handlers act only once a holder exists and its bridge has been set from
            // outside; until then exposure and similar events are dropped. Each handler builds its
            // message with a_2.a from its own event code, here 60009.
            if (adHolder != null && adHolder.bridge != null) {
                SparseArray<Object> callValue = new SparseArray<>();
                a_2.a(60009, callValue, -99999987, -99999985, Void.class);
                adHolder.bridge.apply(callValue);
            }
        }

        @Override
        public void onADClicked() {
            i_2.a("onADClicked");
            if (adHolder != null && adHolder.bridge != null) {
                // 填入事件码后回调给展示时传入的Bridge
                SparseArray<Object> callValue = new SparseArray<>();
                a_2.a(60004, callValue, -99999987, -99999985, Void.class);
                adHolder.bridge.apply(callValue);
            }
        }

        @Override
        public void onADLeftApplication() {
            i_2.a("onADLeftApplication");
            if (adHolder != null && adHolder.bridge != null) {
                SparseArray<Object> callValue = new SparseArray<>();
                a_2.a(60012, callValue, -99999987, -99999985, Void.class);
                adHolder.bridge.apply(callValue);
            }
        }

        @Override
        public void onADOpened() {
            i_2.a("onADOpened");
            if (adHolder != null && adHolder.bridge != null) {
                SparseArray<Object> callValue = new SparseArray<>();
                a_2.a(60011, callValue, -99999987, -99999985, Void.class);
                adHolder.bridge.apply(callValue);
            }
        }

        @Override
        public void onADClosed() {
            i_2.a("onADClose");
            if (adHolder != null && adHolder.bridge != null) {
                SparseArray<Object> callValue = new SparseArray<>();
                a_2.a(60006, callValue, -99999987, -99999985, Void.class);
                adHolder.bridge.apply(callValue);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            i_2.a("adnOnError adError = " + adError);
            if (bridgeCallback != null) {
                // Failure uses the same layout as success but sends 60001 and puts the SDK error,
                // wrapped in an ErrorWrapper, under key 50006 instead of a holder under 50005.
                SparseArray<Object> callValue = new SparseArray<>();
                callValue.put(-99999987, 60001);
                callValue.put(-99999985, null);
                callValue.put(50006, new ErrorWrapper(adError));

                bridgeCallback.apply(callValue);
            }
        }

        /**
         * Video caching and render results are received but not forwarded to either bridge.
         */
        @Override
        public void onVideoCached() {
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }

    }

}
