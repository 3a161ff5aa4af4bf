/*
 * Binds the red-envelope screen: the constructor maps twelve slots, wraps the five item includes
 * at slots 3 to 7 in ItemOpenRedEnvelopesBinding when present, and keeps every view in a local
 * instead of passing it to the base. Tags are cleared on the NestedScrollView root and on the two
 * task-item LinearLayouts at slots 1 and 2, which have no id entry. A dirty-flag word set by
 * invalidateAll and cleared by executeBindings is the only state kept.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.day.walker.R;

public class ActivityOpenRedEnvelopesBindingImpl extends ActivityOpenRedEnvelopesBinding  {

    public static final  SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 11 hold the id-mapped views; with the root at 0 and the two unmapped task
        // items at 1 and 2, the constructor requests 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_item1_layout, 3);
        sViewsWithIds.put(R.id.must_item2_layout, 4);
        sViewsWithIds.put(R.id.must_item3_layout, 5);
        sViewsWithIds.put(R.id.must_item4_layout, 6);
        sViewsWithIds.put(R.id.must_item5_layout, 7);
        sViewsWithIds.put(R.id.must_back_any, 8);
        sViewsWithIds.put(R.id.must_point_tv, 9);
        sViewsWithIds.put(R.id.must_money_tv, 10);
        sViewsWithIds.put(R.id.must_ad_fl, 11);
    }

    /**
     * -1L marks the binding dirty from creation until executeBindings resets it.
     */
    public long mDirtyFlags = -1L;

    public ActivityOpenRedEnvelopesBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The base gets 0 local observable fields, and onFieldChange ignores every notice.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        final android.widget.FrameLayout RetMustAdFl = (android.widget.FrameLayout) bindings[11];
        final android.widget.ImageView RetMustBackAny = (android.widget.ImageView) bindings[8];
        // A null slot yields a null wrapper instead of a bind call; if slot 5 holds no view,
        // RetMustItem3Layout is null.
        final ItemOpenRedEnvelopesBinding RetMustItem1Layout = bindings[3] != null ? ItemOpenRedEnvelopesBinding.bind((android.view.View) bindings[3]) : null;
        final ItemOpenRedEnvelopesBinding RetMustItem2Layout = bindings[4] != null ? ItemOpenRedEnvelopesBinding.bind((android.view.View) bindings[4]) : null;
        final ItemOpenRedEnvelopesBinding RetMustItem3Layout = bindings[5] != null ? ItemOpenRedEnvelopesBinding.bind((android.view.View) bindings[5]) : null;
        final ItemOpenRedEnvelopesBinding RetMustItem4Layout = bindings[6] != null ? ItemOpenRedEnvelopesBinding.bind((android.view.View) bindings[6]) : null;
        final ItemOpenRedEnvelopesBinding RetMustItem5Layout = bindings[7] != null ? ItemOpenRedEnvelopesBinding.bind((android.view.View) bindings[7]) : null;
        final android.widget.TextView RetMustMoneyTv = (android.widget.TextView) bindings[10];
        final android.widget.TextView RetMustPointTv = (android.widget.TextView) bindings[9];
        final android.widget.LinearLayout RetMustTaskItem1 = (android.widget.LinearLayout) bindings[1];
        final android.widget.LinearLayout RetMustTaskItem2 = (android.widget.LinearLayout) bindings[2];
        final androidx.core.widget.NestedScrollView RetRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        RetRoot.setTag(null);
        // Clears the tags of the two task-item layouts before setRootTag stores this binding's tag
        // on the root.
        RetMustTaskItem1.setTag(null);
        RetMustTaskItem2.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the screen has one pending rebind right after construction.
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
