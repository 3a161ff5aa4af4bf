/*
 * Binds the invite code entry screen layout. The id table assigns slots 1 to 4 to rl_top, iv_back,
 * et and rl_submit. The public constructor maps 5 slots from the root. The private constructor
 * type-checks those views, clears the tag on the LinearLayout in slot 0, tags the root and
 * schedules a bind. A single dirty flag ties invalidateAll, hasPendingBindings and executeBindings
 * together, and there are no variables to apply.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

public class ActivityWriteInvitecodeBindingImpl extends ActivityWriteInvitecodeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.rl_submit, 4);
    }

    public ActivityWriteInvitecodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 slots are index 0, which holds the LinearLayout, plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWriteInvitecodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);

        // the views with ids are only type-checked here
        EditText et = (EditText) bindings[3];
        ImageView ivBack = (ImageView) bindings[2];
        RelativeLayout rlSubmit = (RelativeLayout) bindings[4];
        RelativeLayout rlTop = (RelativeLayout) bindings[1];

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting bit 0 is enough, since a single flag covers the whole layout.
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
        // Accepts any variable id and ignores the value.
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
            // Nothing is written to the views; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
