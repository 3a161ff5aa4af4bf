/*
 * Binds the splash layout, whose root FrameLayout includes the loading layout as a nested binding
 * held in includeLoading next to the splashAdContainer frame. Invalidation, pending checks, the
 * lifecycle owner and binding passes are all forwarded to the nested binding, so one call here
 * covers both. The dirty word uses 0x2 for a full invalidation and 0x1 for a change reported by
 * the include.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.day.walker.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the include inside the root (slot 0) goes to slot 1 as a binding of
        // R.layout.include_splash_layout_loading, and splashAdContainer takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_splash_layout_loading"},
                new int[]{1},
                new int[]{R.layout.include_splash_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashAdContainer, 2);
    }

    public ActivitySplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (IncludeSplashLayoutLoadingBinding) bindings[1]
                , (FrameLayout) bindings[2]
        );
        // Makes this the include's parent, so the include's rebind requests go through this
        // binding.
        setContainedBinding(includeLoading);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its views are rebound in the next pass.
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work counts here even when this word is 0.
        if (includeLoading.hasPendingBindings()) {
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
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                IncludeSplashLayoutLoadingBinding includeLoadingBinding = (IncludeSplashLayoutLoadingBinding) object;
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
        ViewDataBinding.executeBindingsOn(includeLoading);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
