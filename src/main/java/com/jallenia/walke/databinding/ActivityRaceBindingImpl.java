/*
 * Binds the race screen, whose root includes the race layout as a nested binding held in
 * fragmentRace. Invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded to that nested binding, so one call here covers both. The own dirty word uses 0x2 for
 * a full invalidation and 0x1 for a change reported by the include.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.day.walker.R;

public class ActivityRaceBindingImpl extends ActivityRaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the include inside the root (slot 0) is placed in slot 1 as a binding built
        // from R.layout.fragment_race, and the back button takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"fragment_race"},
                new int[]{1},
                new int[]{R.layout.fragment_race});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    public ActivityRaceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRaceBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (FragmentRaceBinding) bindings[1]
        );
        // the back button is only type-checked here, not kept
        ImageView ivBack = (ImageView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this as the include's parent so the include's rebind requests go through this
        // binding.
        setContainedBinding(fragmentRace);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views are bound again in the next pass.
        fragmentRace.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the include count as pending here even when this word is 0.
        if (fragmentRace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this binding.
        fragmentRace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                FragmentRaceBinding fragmentRaceBinding = (FragmentRaceBinding) object;
                // field id 0 means all properties of the included binding changed
                if (fieldId == 0) {
                    synchronized (this) {
                        // ORing 0x1 keeps a pending 0x2, e.g. 0x2 becomes 0x3; returning true lets
                        // the base class schedule a rebind.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this word is cleared.
        ViewDataBinding.executeBindingsOn(fragmentRace);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
