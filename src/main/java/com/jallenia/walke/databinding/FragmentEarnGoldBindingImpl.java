package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.day.walker.R;

/**
 * Binding with no variables; the view lookups are its only work.
 */
public class FragmentEarnGoldBindingImpl extends FragmentEarnGoldBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is left out because it holds an untagged LinearLayout that is cleared below, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.sign_item1, 2);
        sViewsWithIds.put(R.id.sign_item2, 3);
        sViewsWithIds.put(R.id.sign_item3, 4);
        sViewsWithIds.put(R.id.sign_item4, 5);
        sViewsWithIds.put(R.id.sign_item5, 6);
        sViewsWithIds.put(R.id.sign_item6, 7);
        sViewsWithIds.put(R.id.sign_item7, 8);
        // This id comes from another library's R class, so a change there moves the id that this
        // slot matches.
        sViewsWithIds.put(com.kwad.sdk.R.id.scrollView, 9);
        sViewsWithIds.put(R.id.iv_withdraw, 10);
        sViewsWithIds.put(R.id.tv_total_gold, 11);
        sViewsWithIds.put(R.id.tv_money, 12);
        sViewsWithIds.put(R.id.ll_sign, 13);
        sViewsWithIds.put(R.id.tv_total_sign_day, 14);
        sViewsWithIds.put(R.id.list_task_new, 15);
        sViewsWithIds.put(R.id.ll_ad_content, 16);
        sViewsWithIds.put(R.id.list_task_day, 17);
    }

    public FragmentEarnGoldBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 18 covers slots 0 to 17; it must grow together with the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentEarnGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeLinearLayout) bindings[10]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[16]
            , (ShapeLinearLayout) bindings[13]
            , (NestedScrollView) bindings[9]
            , bindings[2] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[7]) : null
            , bindings[8] != null ? ViewDaySignEarnItemBinding.bind((View) bindings[8]) : null
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Forces one pass through executeBindings after construction.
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
}
