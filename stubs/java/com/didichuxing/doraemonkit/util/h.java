// Stand-in for DoKit's Application holder (not served), under the compiled name callers use.
package com.didichuxing.doraemonkit.util;

import android.app.Application;

import java.lang.reflect.Method;

/** The running Application. */
public final class h {

    private h() {
    }

    /** The Application of this process, read from the framework's current activity thread. */
    public static Application a() {
        Application application;
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            application = (Application) current.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
        if (application == null) {
            throw new IllegalStateException("no current application");
        }
        return application;
    }
}
