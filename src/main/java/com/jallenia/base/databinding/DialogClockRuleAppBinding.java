/*
 * Implements ViewBinding through a lone getRoot override; the class declares no fields or view
 * references.
 */
package com.jallenia.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogClockRuleAppBinding implements ViewBinding {
    
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
