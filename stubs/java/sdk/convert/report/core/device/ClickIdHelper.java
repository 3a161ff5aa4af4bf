// Stand-in for the conversion-report SDK's ClickIdHelper (the SDK is not served): the ad click that led to the install, of which none is known here.
package sdk.convert.report.core.device;

import android.content.Context;

/**
 * Finds the ad click id an install came from. With no ad platform to ask, no click is known: the
 * answer holds no id, source or nature, only the channel the app's manifest names (meta-data
 * "CHANNEL"), if any.
 */
public final class ClickIdHelper {

    public static final ClickIdHelper instance = new ClickIdHelper();

    /** Where a click id was found. */
    public enum Source {
        CLIPBOARD, REFERRER, CHANNEL
    }

    /** A click id and what is known about it; any part may be null. */
    public static final class ClickId {
        private final String clickId;
        private final Source source;
        private final String nature;
        private final String channel;

        public ClickId(String clickId, Source source, String nature, String channel) {
            this.clickId = clickId;
            this.source = source;
            this.nature = nature;
            this.channel = channel;
        }

        public String getClickId() {
            return clickId;
        }

        public Source getSource() {
            return source;
        }

        public String getNature() {
            return nature;
        }

        public String getChannel() {
            return channel;
        }
    }

    private ClickIdHelper() {
    }

    public ClickId fetch(Context context) {
        String channel = null;
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA)
                    .metaData;
            if (meta != null) channel = meta.getString("CHANNEL");
        } catch (Exception ignored) {
        }
        return new ClickId(null, null, null, channel);
    }
}
