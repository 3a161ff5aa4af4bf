/*
 * Concrete binding for the step clock-in fragment layout. A static table maps twenty-two view ids
 * to slots 1 to 22, and a dirty-flag word records whether a rebind is pending. The constructor
 * forwards every view to FragmentStepClockinBinding. The binding methods bind no expressions:
 * invalidateAll marks the binding dirty, and executeBindings clears the mark without touching any
 * view.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.HalfCircleView;
import com.day.walker.R;

public class FragmentStepClockinBindingImpl extends FragmentStepClockinBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // fl_title holds slot 1 but is not among the constructor parameters, so it is not exposed
        // as a typed field.
        sViewsWithIds.put(R.id.fl_title, 1);
        sViewsWithIds.put(R.id.tv_rule, 2);
        sViewsWithIds.put(R.id.tv_block_title, 3);
        sViewsWithIds.put(R.id.tv_change_target, 4);
        sViewsWithIds.put(R.id.tv_block_tip, 5);
        sViewsWithIds.put(R.id.ll_block_set, 6);
        sViewsWithIds.put(R.id.iv_block_set_reduce, 7);
        sViewsWithIds.put(R.id.tv_block_set_target, 8);
        sViewsWithIds.put(R.id.iv_block_set_plus, 9);
        sViewsWithIds.put(R.id.ll_block_set_ok, 10);
        sViewsWithIds.put(R.id.cl_block_progress, 11);
        sViewsWithIds.put(R.id.hcv, 12);
        sViewsWithIds.put(R.id.tv_block_progress_center, 13);
        sViewsWithIds.put(R.id.tv_block_progress_max, 14);
        sViewsWithIds.put(R.id.tv_block_progress_target, 15);
        sViewsWithIds.put(R.id.tv_block_progress, 16);
        sViewsWithIds.put(R.id.ll_block_progress_gap, 17);
        sViewsWithIds.put(R.id.tv_block_progress_gap, 18);
        sViewsWithIds.put(R.id.ll_block_progress_ok, 19);
        sViewsWithIds.put(R.id.iv_block_progress_ok_ad, 20);
        sViewsWithIds.put(R.id.tv_block_progress_ok, 21);
        sViewsWithIds.put(R.id.fl_ad, 22);
    }

    /**
     * Clears the flag under the instance lock; hasPendingBindings then reports false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The flag is set before requestRebind is called, so the requested rebind finds the binding
     * dirty.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock used by the writers; any nonzero value counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns true and keeps nothing, whatever variableId is passed.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so this never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * hcv is a HalfCircleView. llBlockProgressOk and llBlockSetOk are ShapeLinearLayouts, and
     * tvBlockSetTarget, tvChangeTarget and tvRule are ShapeTextViews. Parameters are in
     * alphabetical order and must match the FragmentStepClockinBinding constructor, because many
     * of them share a type.
     */
    public FragmentStepClockinBindingImpl(Object bindingComponent, View root, ConstraintLayout clBlockProgress,
            FrameLayout flAd, HalfCircleView hcv, ImageView ivBlockProgressOkAd, ImageView ivBlockSetPlus,
            ImageView ivBlockSetReduce, LinearLayout llBlockProgressGap, ShapeLinearLayout llBlockProgressOk,
            LinearLayout llBlockSet, ShapeLinearLayout llBlockSetOk, TextView tvBlockProgress,
            TextView tvBlockProgressCenter, TextView tvBlockProgressGap, TextView tvBlockProgressMax,
            TextView tvBlockProgressOk, TextView tvBlockProgressTarget, ShapeTextView tvBlockSetTarget,
            TextView tvBlockTip, TextView tvBlockTitle, ShapeTextView tvChangeTarget, ShapeTextView tvRule) {
        super(bindingComponent, root, clBlockProgress, flAd, hcv, ivBlockProgressOkAd, ivBlockSetPlus,
                ivBlockSetReduce, llBlockProgressGap, llBlockProgressOk, llBlockSet, llBlockSetOk, tvBlockProgress,
                tvBlockProgressCenter, tvBlockProgressGap, tvBlockProgressMax, tvBlockProgressOk,
                tvBlockProgressTarget, tvBlockSetTarget, tvBlockTip, tvBlockTitle, tvChangeTarget, tvRule);
    }
}
