// Stand-in for the Pangle (CSJ) ad SDK's MediationAdSlot: the mediation options of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * These options are stored but nothing in this stub reads them, so mute, volume, bid notify, the
 * shake button and preload have no effect here.
 */
public class MediationAdSlot {

    private boolean muted;
    private float volume;
    private boolean bidNotify;
    private boolean splashShakeButton;
    private boolean splashPreLoad;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setSplashShakeButton(boolean splashShakeButton) {
            slot.splashShakeButton = splashShakeButton;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            slot.splashPreLoad = splashPreLoad;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
