/*
 * Binds the reward video tip dialog layout. The id table puts must_tip_tv in slot 1, and the
 * public constructor maps 2 slots. The private constructor hands slot 1 to the base class as
 * mustTipTv, clears the tag of the root FrameLayout in slot 0, tags the root and schedules a bind.
 * The dirty flag set by invalidateAll is the only state, and executeBindings clears it without
 * updating any view.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

public class DialogRewardVideoTipBindingImpl extends DialogRewardVideoTipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_tip_tv, 1);
    }

    public DialogRewardVideoTipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 slots: index 0 for the FrameLayout and index 1 for must_tip_tv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogRewardVideoTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout declares must_tip_tv with a type other than TextView, this cast throws
        // ClassCastException.
        super(bindingComponent, root, (TextView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
