/*
 * Binds the device details screen's layout. mapBindings walks the view tree into a 67-slot array:
 * the root at 0 plus 66 views with IDs. The private constructor passes 24 of those text views to
 * the superclass, binds the included top bar from slot 1 when it is present, tags the root and
 * requests the first rebind. No variables are bound, so from then on mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all
 * under the same lock.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.day.walker.R;

public class ActivityDeviceDetailsBindingImpl extends ActivityDeviceDetailsBinding  {

    /**
     * Slots follow the layout's sections: top bar 1, base info 2 to 20, network 21 to 31, RAM 32
     * to 42, battery 43 to 55 and sd 56 to 66. A new view needs the next free slot and a matching
     * increase of the count passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dd_top, 1);
        sViewsWithIds.put(R.id.dd_baseInfo_img1, 2);
        sViewsWithIds.put(R.id.dd_baseInfo_img2, 3);
        sViewsWithIds.put(R.id.dd_baseInfo_img3, 4);
        sViewsWithIds.put(R.id.dd_baseInfo_ResolutionH, 5);
        sViewsWithIds.put(R.id.dd_baseInfo_Resolutionx, 6);
        sViewsWithIds.put(R.id.dd_baseInfo_ResolutionW, 7);
        sViewsWithIds.put(R.id.dd_baseInfo_txt1, 8);
        sViewsWithIds.put(R.id.dd_baseInfo_txt2, 9);
        sViewsWithIds.put(R.id.dd_baseInfo_txt3, 10);
        sViewsWithIds.put(R.id.dd_baseInfo_txt4, 11);
        sViewsWithIds.put(R.id.dd_baseInfo_txt5, 12);
        sViewsWithIds.put(R.id.dd_baseInfo_txt6, 13);
        sViewsWithIds.put(R.id.dd_baseInfo_txt7, 14);
        sViewsWithIds.put(R.id.dd_baseInfo_firm, 15);
        sViewsWithIds.put(R.id.dd_baseInfo_type, 16);
        sViewsWithIds.put(R.id.dd_baseInfo_android, 17);
        sViewsWithIds.put(R.id.dd_baseInfo_cpu, 18);
        sViewsWithIds.put(R.id.dd_baseInfo_time, 19);
        sViewsWithIds.put(R.id.dd_baseInfo_Rom, 20);
        sViewsWithIds.put(R.id.dd_network_img1, 21);
        sViewsWithIds.put(R.id.dd_network_img2, 22);
        sViewsWithIds.put(R.id.dd_network_img3, 23);
        sViewsWithIds.put(R.id.dd_network_type, 24);
        sViewsWithIds.put(R.id.dd_network_txt1, 25);
        sViewsWithIds.put(R.id.dd_network_txt2, 26);
        sViewsWithIds.put(R.id.dd_network_txt3, 27);
        sViewsWithIds.put(R.id.dd_network_txt4, 28);
        sViewsWithIds.put(R.id.dd_network_up, 29);
        sViewsWithIds.put(R.id.dd_baseInfo_down, 30);
        sViewsWithIds.put(R.id.dd_baseInfo_ip, 31);
        sViewsWithIds.put(R.id.dd_ram_img1, 32);
        sViewsWithIds.put(R.id.dd_ram_img2, 33);
        sViewsWithIds.put(R.id.dd_ram_img3, 34);
        sViewsWithIds.put(R.id.dd_ram_lave, 35);
        sViewsWithIds.put(R.id.dd_ram_txt1, 36);
        sViewsWithIds.put(R.id.dd_ram_txt2, 37);
        sViewsWithIds.put(R.id.dd_ram_txt3, 38);
        sViewsWithIds.put(R.id.dd_ram_txt4, 39);
        sViewsWithIds.put(R.id.dd_ram1, 40);
        sViewsWithIds.put(R.id.dd_ram2, 41);
        sViewsWithIds.put(R.id.dd_ram3, 42);
        sViewsWithIds.put(R.id.dd_battery_img1, 43);
        sViewsWithIds.put(R.id.dd_battery_img2, 44);
        sViewsWithIds.put(R.id.dd_battery_img3, 45);
        sViewsWithIds.put(R.id.dd_battery_lave, 46);
        sViewsWithIds.put(R.id.dd_battery_txt1, 47);
        sViewsWithIds.put(R.id.dd_battery_txt2, 48);
        sViewsWithIds.put(R.id.dd_battery_txt3, 49);
        sViewsWithIds.put(R.id.dd_battery_txt4, 50);
        sViewsWithIds.put(R.id.dd_battery_txt5, 51);
        sViewsWithIds.put(R.id.dd_battery1, 52);
        sViewsWithIds.put(R.id.dd_battery2, 53);
        sViewsWithIds.put(R.id.dd_battery3, 54);
        sViewsWithIds.put(R.id.dd_battery4, 55);
        sViewsWithIds.put(R.id.dd_sd_img1, 56);
        sViewsWithIds.put(R.id.dd_sd_img2, 57);
        sViewsWithIds.put(R.id.dd_sd_img3, 58);
        sViewsWithIds.put(R.id.dd_sd_lave, 59);
        sViewsWithIds.put(R.id.dd_sd_txt1, 60);
        sViewsWithIds.put(R.id.dd_sd_txt2, 61);
        sViewsWithIds.put(R.id.dd_sd_txt3, 62);
        sViewsWithIds.put(R.id.dd_sd_txt4, 63);
        sViewsWithIds.put(R.id.dd_sd1, 64);
        sViewsWithIds.put(R.id.dd_sd2, 65);
        sViewsWithIds.put(R.id.dd_sd3, 66);
    }

    public ActivityDeviceDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 67 is the highest slot (66) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, null, sViewsWithIds));
    }
    private ActivityDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters, not slot order. dd_baseInfo_android in
        // slot 17 is passed first, dd_baseInfo_cpu in 18 second and dd_baseInfo_down in 30 third.
        // Image and caption slots, such as 2 to 4 and 8 to 14, are found but not kept. Each view
        // passed must be a TextView or a subclass of it, or the cast throws ClassCastException
        // during construction.
        super(bindingComponent, root
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[30]
            , (TextView) bindings[15]
            , (TextView) bindings[31]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[46]
            , (TextView) bindings[24]
            , (TextView) bindings[29]
            , (TextView) bindings[40]
            , (TextView) bindings[42]
            , (TextView) bindings[35]
            , (TextView) bindings[64]
            , (TextView) bindings[65]
            , (TextView) bindings[66]
            , (TextView) bindings[59]
            );
        // bind the included top bar layout
        if (bindings[1] != null) {
            // Slot 1 holds the dd_top view. The null check lets construction continue when the
            // layout lacks it, and the returned binding is not stored.
            LayoutTopBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root so that a later lookup by root finds this same
        // instance.
        setRootTag(root);
        // Comes after the fields and tags are set, so the rebind it schedules runs against a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit this binding uses; it is set under the lock that the other
                // two methods also take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Starts true, because the field initializer sets every bit and the constructor then sets
        // bit 1. It stays true until executeBindings runs.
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
            // Nothing is bound here, so the rebind only resets the flag.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
