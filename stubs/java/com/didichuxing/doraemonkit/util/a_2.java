// Stand-in for DoKit's network availability check (not served), under the compiled name callers use.
package com.didichuxing.doraemonkit.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Checks whether the network can be reached: a network must be connected and a TCP connection to
 * the app's configured host (the "host" setting) must open within three seconds. Run it off the main
 * thread, e.g. on {@link d#a()}; the result goes to {@link #b} on the main thread.
 */
public final class a_2 implements Runnable {

    private static final int TIMEOUT_MILLIS = 3000;

    /** Told the result of the check. */
    public interface Callback {
        void onResult(boolean available);
    }

    /** Where the result goes; may be null. */
    public Callback b;

    @Override
    public void run() {
        boolean available = b_2.a() && reachable();
        Callback callback = b;
        if (callback != null) {
            d.b(() -> callback.onResult(available));
        }
    }

    private static boolean reachable() {
        try (Socket socket = new Socket()) {
            URI host = URI.create(app.dialog.AppConfig2.host);
            int port = host.getPort() > 0 ? host.getPort() : ("https".equals(host.getScheme()) ? 443 : 80);
            socket.connect(new InetSocketAddress(host.getHost(), port), TIMEOUT_MILLIS);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
