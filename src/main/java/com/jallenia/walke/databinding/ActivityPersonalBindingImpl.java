/*
 * Binds the personal screen's layout: the root and thirteen id-bearing views are mapped into
 * slots, the root is tagged with this binding, and a dirty-flag word records whether a binding
 * pass is pending. The layout has no variables or observable fields, so a pass only clears that
 * word. The constructor's invalidateAll sets the word to 0x1 and schedules the first pass, after
 * which hasPendingBindings reports false until invalidateAll runs again.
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

import com.jallenia.walke.view.weight.CircleImageView;
import com.day.walker.R;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    /**
     * Slot 0 is the root, so these ids fill slots 1 to 13; for example R.id.iv_back goes to slot 2
     * and is read back as bindings[2].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.civ_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rl_code, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.rl_phone, 7);
        sViewsWithIds.put(R.id.tv_phone_status, 8);
        sViewsWithIds.put(R.id.rl_wechat, 9);
        sViewsWithIds.put(R.id.tv_wechat_status, 10);
        sViewsWithIds.put(R.id.rl_yinsi, 11);
        sViewsWithIds.put(R.id.rl_fuwu, 12);
        sViewsWithIds.put(R.id.tv_login_out, 13);
    }

    /**
     * 14 slots: the root plus the 13 ids above, with no included layouts.
     */
    public ActivityPersonalBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        // views with ids are only type-checked here, not kept
        CircleImageView civHead = (CircleImageView) bindings[3];
        ImageView ivBack = (ImageView) bindings[2];
        RelativeLayout rlCode = (RelativeLayout) bindings[5];
        RelativeLayout rlFuwu = (RelativeLayout) bindings[12];
        RelativeLayout rlPhone = (RelativeLayout) bindings[7];
        RelativeLayout rlTop = (RelativeLayout) bindings[1];
        RelativeLayout rlWechat = (RelativeLayout) bindings[9];
        RelativeLayout rlYinsi = (RelativeLayout) bindings[11];
        TextView tvCode = (TextView) bindings[6];
        TextView tvLoginOut = (TextView) bindings[13];
        TextView tvName = (TextView) bindings[4];
        TextView tvPhoneStatus = (TextView) bindings[8];
        TextView tvWechatStatus = (TextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, after the root's layout tag was cleared above,
        // so the binding can be found from the view.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call narrows it to 0x1 and schedules the
        // first pass.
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
        // Pending while any bit is set, e.g. 0x1 after construction; false once executeBindings
        // writes 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id gets true.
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
