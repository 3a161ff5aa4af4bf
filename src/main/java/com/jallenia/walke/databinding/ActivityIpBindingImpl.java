/*
 * Binds the IP screen: ten view ids map to slots 1 to 10 around the root ConstraintLayout at slot
 * 0. The private constructor passes seven views to the base class, plus the include at slot 1
 * wrapped as a LayoutTopBinding when a view is found there. The LinearLayouts at slots 3 and 8
 * stay in locals. One dirty-flag word, set by invalidateAll and cleared by executeBindings, drives
 * hasPendingBindings.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityIpBindingImpl extends ActivityIpBinding  {

    public static final  SparseIntArray sViewsWithIds;

    static {
        // Only the slot numbers matter to the constructor; for example, slot 9 is read as the
        // EditText and slot 10 as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.day.walker.R.id.iv_main, 2);
        sViewsWithIds.put(com.day.walker.R.id.ll_ip, 3);
        sViewsWithIds.put(com.day.walker.R.id.tv_type, 4);
        sViewsWithIds.put(com.day.walker.R.id.tv_ip, 5);
        sViewsWithIds.put(com.day.walker.R.id.tv_city, 6);
        sViewsWithIds.put(com.day.walker.R.id.tv_other, 7);
        sViewsWithIds.put(com.day.walker.R.id.ll_check, 8);
        sViewsWithIds.put(com.day.walker.R.id.et_other, 9);
        sViewsWithIds.put(com.day.walker.R.id.tv_click, 10);
    }

    public long mDirtyFlags = -1L;

    public ActivityIpBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 is the slot count: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order: slot 9 comes
        // first as the EditText, then slot 2 as the ImageView, then the include, which is null
        // when slot 1 holds no view.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , bindings[1] != null ? LayoutTopBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        final android.widget.LinearLayout RetLlCheck = (android.widget.LinearLayout) bindings[8];
        final android.widget.LinearLayout RetLlIp = (android.widget.LinearLayout) bindings[3];
        final androidx.constraintlayout.widget.ConstraintLayout RetRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding's tag on it.
        RetRoot.setTag(null);
        setRootTag(root);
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
