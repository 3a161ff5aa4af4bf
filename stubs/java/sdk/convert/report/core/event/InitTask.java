// Stand-in for the conversion-report SDK's InitTask (the SDK is not served): readies the reporter and sends what waited.
package sdk.convert.report.core.event;

import android.content.Context;

/** Marks the reporter ready (no OAID source is asked here) and flushes the queued events. */
public class InitTask implements Runnable {

    private final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ReportEvent.readyTime = System.currentTimeMillis();
        EventSender.instance.flush();
    }
}
