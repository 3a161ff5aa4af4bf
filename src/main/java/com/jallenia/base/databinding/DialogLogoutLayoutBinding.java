/*
 * Satisfies the ViewBinding interface with just getRoot, storing no views or other fields of its
 * own.
 */
package com.jallenia.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLogoutLayoutBinding implements ViewBinding {
    
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
