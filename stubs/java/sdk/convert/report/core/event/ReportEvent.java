// Stand-in for the conversion-report SDK's ReportEvent (the SDK is not served): one conversion event, queued for the EventSender.
package sdk.convert.report.core.event;

import org.json.JSONObject;

/**
 * One conversion event (a launch, an activation) with its type and extra data. The parameters
 * common to all events, the start and ready times and the OAID are shared by every event.
 */
public class ReportEvent {

    public static JSONObject commonParams;
    public static long startTime = -1L;
    /** When the reporter became ready to send; -1 until InitTask has run. */
    public static long readyTime = -1L;
    public static String oaid = "";

    public final String name;
    public String type;
    public JSONObject extra;
    public final long time = System.currentTimeMillis();

    public ReportEvent(String name) {
        this.name = name;
    }

    /** Queues the event; tag names the reporter in the log. */
    public void send(String tag) {
        EventSender.instance.enqueue(tag, this);
    }
}
