// Stand-in for the conversion-report SDK's UniqueIdHelper (the SDK is not served): a per-install id kept in preferences.
package sdk.convert.report.core.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Gives this install a unique id: a random UUID made once and kept in the app's preferences. */
public final class UniqueIdHelper {

    public static final UniqueIdHelper instance = new UniqueIdHelper();

    private static final String PREFS = "convert_unique_id";
    private static final String KEY = "unique_id";

    /** An id and where it came from. */
    public static final class UniqueId {
        private final String source;
        private final String value;

        public UniqueId(String source, String value) {
            this.source = source;
            this.value = value;
        }

        public String getSource() {
            return source;
        }

        public String getValue() {
            return value;
        }
    }

    private UniqueIdHelper() {
    }

    public synchronized UniqueId fetch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return new UniqueId("uuid", id);
    }
}
