// Stand-in for the tools module's BMI calculator page, which this tree does not hold: only the click entry
// the app's click dispatchers name. Nothing declares or starts the page.
package com.ralterix.android.tools.bmi;

import android.app.Activity;
import android.view.View;

public class BMILibActivity extends Activity {

    /** A click on the page closes it. */
    public static void handleClick(BMILibActivity activity, View view) {
        activity.finish();
    }
}
