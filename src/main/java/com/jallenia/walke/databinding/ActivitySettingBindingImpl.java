/*
 * Binds the settings layout: the root LinearLayout and fourteen id-bearing views, including an
 * ExtraInfoLayout, are mapped into slots and type-checked, and the root is tagged with this
 * binding. None become fields, and with no variables or observable fields a binding pass only
 * resets the dirty word, which the constructor's invalidateAll sets to 0x1 and which keeps
 * hasPendingBindings true until that pass runs.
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
import androidx.databinding.ViewDataBinding;

import com.day.walker.R;
import com.ralterix.android.extrainfo.ExtraInfoLayout;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these ids fill slots 1 to 14; R.id.extraInfoLayout takes 14 and
        // is read back as bindings[14].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_zhuxiao, 3);
        sViewsWithIds.put(R.id.rl_personal, 4);
        sViewsWithIds.put(R.id.rl_about, 5);
        sViewsWithIds.put(R.id.rl_clear_cache, 6);
        sViewsWithIds.put(R.id.tv_phone_status, 7);
        sViewsWithIds.put(R.id.rl_check_update, 8);
        sViewsWithIds.put(R.id.iv_red, 9);
        sViewsWithIds.put(R.id.rl_yinsi, 10);
        sViewsWithIds.put(R.id.rl_fuwu, 11);
        sViewsWithIds.put(R.id.tv_login_out, 12);
        sViewsWithIds.put(R.id.tv_channel, 13);
        sViewsWithIds.put(R.id.extraInfoLayout, 14);
    }

    public ActivitySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 15 slots: the root plus the 14 ids above, with no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        // views with ids are only type-checked here, not kept
        ExtraInfoLayout extraInfoLayout = (ExtraInfoLayout) bindings[14];
        ImageView ivBack = (ImageView) bindings[2];
        ImageView ivRed = (ImageView) bindings[9];
        RelativeLayout rlAbout = (RelativeLayout) bindings[5];
        RelativeLayout rlCheckUpdate = (RelativeLayout) bindings[8];
        RelativeLayout rlClearCache = (RelativeLayout) bindings[6];
        RelativeLayout rlFuwu = (RelativeLayout) bindings[11];
        RelativeLayout rlPersonal = (RelativeLayout) bindings[4];
        RelativeLayout rlTop = (RelativeLayout) bindings[1];
        RelativeLayout rlYinsi = (RelativeLayout) bindings[10];
        TextView tvChannel = (TextView) bindings[13];
        TextView tvLoginOut = (TextView) bindings[12];
        TextView tvPhoneStatus = (TextView) bindings[7];
        TextView tvZhuxiao = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after its layout tag was cleared, so the binding
        // can be found from the view.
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
            // True from construction until executeBindings writes 0.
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
     * No expressions to evaluate, so the pass only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
