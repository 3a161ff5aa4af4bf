package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

/**
 * Binding for a layout with no variables and no expressions, so every rebind only clears the dirty
 * flag.
 */
public class FragmentBmi004BindingImpl extends FragmentBmi004Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Each value is the slot in the array that mapBindings fills; slot 0 is the root, so the
        // numbers here start at 1.
        sViewsWithIds.put(R.id.state_top, 1);
        sViewsWithIds.put(R.id.but_back, 2);
        sViewsWithIds.put(R.id.et_height, 3);
        sViewsWithIds.put(R.id.et_weight, 4);
        sViewsWithIds.put(R.id.but_start_bmi, 5);
        sViewsWithIds.put(R.id.tv_bmi_data, 6);
    }

    public FragmentBmi004BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 7 is the root plus the six ids above; a new view id needs a larger size or it
        // has no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * The slot numbers in the casts must match the static table, so et_height is slot 3 and
     * et_weight is slot 4.
     */
    private FragmentBmi004BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[6]
            );
        // the back button is only type-checked here, it is not kept
        ImageView backButton = (ImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set, so the first frame still runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flags are read and written under this lock because requestRebind can run the binding
        // on another thread.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so clearing the flags is all that happens here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
