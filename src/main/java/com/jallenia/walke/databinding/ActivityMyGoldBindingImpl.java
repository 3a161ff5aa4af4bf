/*
 * Binds the gold screen: the constructor maps seventeen slots and passes fourteen values to the
 * base class, six of them ViewSignItemBinding wrappers around the sign-item includes. Slots 1 and
 * 2 have no entry in the id table, yet the base receives them as llRow1 and llRow2, and their tags
 * are cleared afterwards. One dirty-flag word, set by invalidateAll and cleared by
 * executeBindings, is the only binding state.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.day.walker.R;

public class ActivityMyGoldBindingImpl extends ActivityMyGoldBinding  {

    public static final  SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 3 to 16; slot 0 is the root and slots 1 and 2 are outside this table, so
        // mapBindings needs 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_item1, 3);
        sViewsWithIds.put(R.id.sign_item2, 4);
        sViewsWithIds.put(R.id.sign_item3, 5);
        sViewsWithIds.put(R.id.sign_item4, 6);
        sViewsWithIds.put(R.id.sign_item5, 7);
        sViewsWithIds.put(R.id.sign_item6, 8);
        sViewsWithIds.put(R.id.iv_top, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.ll_sign_status, 11);
        sViewsWithIds.put(R.id.tv_total_sign_day, 12);
        sViewsWithIds.put(R.id.ll_7, 13);
        sViewsWithIds.put(R.id.tv_last_day_status, 14);
        sViewsWithIds.put(R.id.tv_last_day, 15);
        sViewsWithIds.put(R.id.fl_ad, 16);
    }

    public long mDirtyFlags = -1L;

    public ActivityMyGoldBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Builds the bindings array first so the private constructor can pass its entries to
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityMyGoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each sign-item include becomes a ViewSignItemBinding only when its slot holds a view; if
        // slot 5 is empty, for example, the third sign-item argument reaches the base as null.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[3] != null ? ViewSignItemBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? ViewSignItemBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? ViewSignItemBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? ViewSignItemBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? ViewSignItemBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? ViewSignItemBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // The top image and the sign-status layout are resolved but held only in locals inside
        // this constructor.
        final androidx.constraintlayout.utils.widget.ImageFilterView RetIvTop = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9];
        final android.widget.LinearLayout RetLlSignStatus = (android.widget.LinearLayout) bindings[11];
        // These run after super because llRow1 and llRow2 are base fields that are set only once
        // the base constructor has stored them.
        this.llRow1.setTag(null);
        this.llRow2.setTag(null);
        final androidx.constraintlayout.widget.ConstraintLayout RetRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        RetRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first
        // executeBindings.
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
        // Clearing the flags is the whole of the binding work, since no values are bound to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
