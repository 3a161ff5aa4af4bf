/*
 * Binds the idiom screen: the public constructor maps two slots and hands slot 1, the view with id
 * iv_back, to the base class as ivBack, while slot 0 is the root RelativeLayout. A dirty-flag word
 * set by invalidateAll and cleared by executeBindings is its only state.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.day.walker.R;

public class ActivityIdiomBindingImpl extends ActivityIdiomBinding  {

    public static final  SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the back view; with the root at 0 this gives the 2 slots requested below.
        sViewsWithIds.put(R.id.iv_back, 1);
    }

    public long mDirtyFlags = -1L;

    public ActivityIdiomBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings must run before the superclass constructor receives the ImageView, so the
        // array is built here and passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        final android.widget.RelativeLayout RetRoot = (android.widget.RelativeLayout) bindings[0];
        RetRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first executeBindings call has work to clear.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
