// Stand-in for the tools module's traffic restriction rules page, which this tree does not hold: only the click entry
// the app's click dispatchers name. Nothing declares or starts the page.
package com.ralterix.android.tools.widget.traffic;

import android.app.Activity;
import android.view.View;

public class RestrictionRulesLibActivity extends Activity {

    /** A click on the page closes it. */
    public static void handleClick(RestrictionRulesLibActivity activity, View view) {
        activity.finish();
    }
}
