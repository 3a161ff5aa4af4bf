/*
 * Base race-screen binding that exposes the included race layout's binding as fragmentRace.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRaceBinding extends ViewDataBinding {

    @NonNull
    public final FragmentRaceBinding fragmentRace;

    public ActivityRaceBinding(Object _bindingComponent, View _root, FragmentRaceBinding fragmentRace) {
        // A local field count of 1 leaves room to observe one object, field 0.
        super(_bindingComponent, _root, 1);
        this.fragmentRace = fragmentRace;
    }
}
