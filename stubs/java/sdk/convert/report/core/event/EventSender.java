// Stand-in for the conversion-report SDK's EventSender (the SDK is not served): with no conversion server, queued events are written to the log.
package sdk.convert.report.core.event;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Holds the events sent before the reporter is ready and delivers them on flush, to the log. */
public final class EventSender {

    public static final EventSender instance = new EventSender();

    private final List<String> tags = new ArrayList<>();
    private final List<ReportEvent> queue = new ArrayList<>();

    private EventSender() {
    }

    synchronized void enqueue(String tag, ReportEvent event) {
        tags.add(tag);
        queue.add(event);
        if (ReportEvent.readyTime != -1L) flush();
    }

    /** Delivers every queued event. */
    public synchronized void flush() {
        for (int i = 0; i < queue.size(); i++) {
            ReportEvent event = queue.get(i);
            JSONObject common = ReportEvent.commonParams;
            Log.i(tags.get(i), "event " + event.name + " type=" + event.type
                    + " extra=" + event.extra + " params=" + (common == null ? "{}" : common.toString()));
        }
        queue.clear();
        tags.clear();
    }
}
