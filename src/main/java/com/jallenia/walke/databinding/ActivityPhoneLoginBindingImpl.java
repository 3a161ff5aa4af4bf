/*
 * Binds the phone-login layout by mapping the root and nine id-bearing views into slots; three of
 * them become the base class's public fields and the rest are only cast. With no variables or
 * observable fields, a binding pass just clears the dirty-flag word, which the constructor's
 * invalidateAll sets to 0x1.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    /**
     * Slots 1 to 9 follow the root at slot 0; R.id.iv_agreement maps to 8, so bindings[8] becomes
     * ivAgreement.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.rl_login, 6);
        sViewsWithIds.put(R.id.rl_xieyi, 7);
        sViewsWithIds.put(R.id.iv_agreement, 8);
        sViewsWithIds.put(R.id.tv_xieyi, 9);
    }

    public ActivityPhoneLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots: the root plus the nine ids above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 8, 7 and 9 are cast and handed to the base constructor in its field order
        // ivAgreement, rlXieyi, tvXieyi; a view of another type would fail the cast here.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[9]
            );
        // views with ids are only type-checked here, not kept
        EditText etCode = (EditText) bindings[4];
        EditText etPhone = (EditText) bindings[3];
        ImageView ivBack = (ImageView) bindings[1];
        RelativeLayout rlLogin = (RelativeLayout) bindings[6];
        TextView tvGetCode = (TextView) bindings[5];
        TextView tvTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty word from all bits to 0x1 and schedules the first pass.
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
        // True until executeBindings resets the word to 0.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
