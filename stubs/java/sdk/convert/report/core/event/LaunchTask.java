// Stand-in for the conversion-report SDK's LaunchTask (the SDK is not served): the delayed send of the launch event.
package sdk.convert.report.core.event;

import java.util.TimerTask;

/** Run by a timer shortly after launch: sends the queued events. */
public class LaunchTask extends TimerTask {

    @Override
    public void run() {
        EventSender.instance.flush();
    }
}
