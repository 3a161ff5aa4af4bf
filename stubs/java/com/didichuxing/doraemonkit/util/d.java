// Stand-in for DoKit's thread helper (not served), under the compiled name callers use.
package com.didichuxing.doraemonkit.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work in the background or on the main thread. */
public final class d {

    private static ExecutorService background;

    private d() {
    }

    /** A shared executor whose threads run work off the main thread. */
    public static synchronized Executor a() {
        if (background == null) {
            background = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "dokit-background");
                thread.setDaemon(true);
                return thread;
            });
        }
        return background;
    }

    /** Runs the runnable on the main thread: now when called there, else as soon as it is free. */
    public static void b(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
