/*
 * Gives each thread its own raw HashMap through a static ThreadLocal; a thread's first get()
 * creates an empty map.
 */
package app.util4;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public final class ThreadLocalHolder {
    public static final MapThreadLocal mapLocal = new MapThreadLocal();

    public static final class MapThreadLocal extends ThreadLocal<HashMap> {
        @Override
        public final HashMap initialValue() {
            return new HashMap();
        }
    }
}
