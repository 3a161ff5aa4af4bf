// Stand-in for the tools module's speed-test result page, which this tree does not hold: only the click entry
// the app's click dispatchers name. Nothing declares or starts the page.
package com.ralterix.android.tools.netlib;

import android.app.Activity;
import android.view.View;

public class SpeedResultActivity extends Activity {

    /** A click on the page closes it. */
    public static void handleClick(SpeedResultActivity activity, View view) {
        activity.finish();
    }

    /** A click on the page closes it. */
    public static void onViewClick(SpeedResultActivity activity, View view) {
        activity.finish();
    }
}
