// Stand-in for the Honor ads identifier SDK (com.hihonor.ads.identifier): the connection glue the app's merged callback calls.
package com.hihonor.ads.identifier;

import android.os.IBinder;

/** A connection to Honor's advertising-id service; binder is set once the service connects. */
public class b_2 {

    public IBinder binder;

    /** The service has connected: the connection keeps its binder. */
    public static void a(b_2 connection, IBinder binder) {
        connection.binder = binder;
    }
}
