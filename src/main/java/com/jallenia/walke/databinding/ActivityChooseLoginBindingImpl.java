/*
 * Binds the login-choice screen's layout and exposes only the agreement row's three views.
 * mapBindings fills a 7-slot array from sViewsWithIds, and the private constructor picks three
 * slots for the superclass. It then clears the root tag, records the binding on the root and marks
 * it dirty. With no variables bound, executeBindings only resets the dirty flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.day.walker.R;

public class ActivityChooseLoginBindingImpl extends ActivityChooseLoginBinding  {

    /**
     * Slots 1 to 6, plus root slot 0, give mapBindings its count of 7. Slots 1, 2 and 6 (the two
     * login rows and the close icon) are found but not kept.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_wechat_login, 1);
        sViewsWithIds.put(R.id.rl_phone_login, 2);
        sViewsWithIds.put(R.id.rl_xieyi, 3);
        sViewsWithIds.put(R.id.iv_agreement, 4);
        sViewsWithIds.put(R.id.tv_xieyi, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    public ActivityChooseLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityChooseLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, iv_agreement is in slot 4, so bindings[4] becomes agreementImage; rl_xieyi
        // in slot 3 becomes xieyiLayout; and tv_xieyi in slot 5 becomes xieyiText.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are set, so the scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock that hasPendingBindings and executeBindings also take.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
