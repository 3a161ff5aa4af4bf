/*
 * Binds a screen whose layout includes a nested fragment_guagua binding plus a back image view.
 * The constructor maps three slots, takes slot 1 as the included binding and registers it as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to that child, so parent and child rebind and report pending work together. A change notice from
 * the child on local field 0 sets bit 0x1 of the dirty flags.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

public class ActivityGuaguaBindingImpl extends ActivityGuaguaBinding  {

    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    public static final  SparseIntArray sViewsWithIds;

    static {
        // Records, for root slot 0, one included layout named fragment_guagua placed at bindings
        // slot 1; the size 3 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_guagua"},
            new int[] {1},
            new int[] {com.day.walker.R.layout.fragment_guagua});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 a full invalidation; -1L
     * sets both before construction finishes.
     */
    public long mDirtyFlags = -1L;

    public ActivityGuaguaBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings has to run before the superclass constructor receives the included binding,
        // so the array is built here and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGuaguaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FragmentGuaguaBinding) bindings[1]
            );
        final android.widget.ImageView RetIvBack = (android.widget.ImageView) bindings[2];
        // Ties the included binding to this one so its work is driven through this parent binding.
        setContainedBinding(this.fragmentGuagua);
        final android.widget.RelativeLayout RetRoot = (android.widget.RelativeLayout) bindings[0];
        RetRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so after construction both report pending bindings until
        // executeBindings runs.
        fragmentGuagua.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's own flags clear, pending work in the child still counts, so the
        // answer covers both.
        if (fragmentGuagua.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentGuagua.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included fragment binding, the one slot the base reserves; notices
        // for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentGuagua((FragmentGuaguaBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false and leaves the flags unchanged.
     */
    private boolean onChangeFragmentGuagua(FragmentGuaguaBinding FragmentGuagua, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are reset first, then the child's pending bindings are run through
        // executeBindingsOn.
        executeBindingsOn(fragmentGuagua);
    }
}
