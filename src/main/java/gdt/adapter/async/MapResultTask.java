/*
 * Callable that wraps the static GdtSdkAdapter.convertMap call on the stored map so the conversion
 * can run as a task.
 */
package gdt.adapter.async;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapResultTask implements Callable<Object> {
    public final GdtSdkAdapter adapter;
    public final Map map;

    public MapResultTask(GdtSdkAdapter adapter, Map config) {
        this.adapter = adapter;
        map = config;
    }

    @Override
    public Object call() {
        return GdtSdkAdapter.convertMap(map);
    }
}
