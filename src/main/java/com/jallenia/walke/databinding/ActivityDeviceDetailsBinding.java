/*
 * Holds one TextView for each value label on the device details page, grouped by name prefix into
 * base info, battery, network, RAM and SD rows. The screen fills them as it reads each value;
 * nothing here formats or refreshes them.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the value labels of the device details page: base info, network, memory, battery and
 * storage rows. The captions and icons beside them are static and are not kept.
 */
public abstract class ActivityDeviceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView ddBaseInfoAndroid;
    @NonNull
    public final TextView ddBaseInfoCpu;
    @NonNull
    public final TextView ddBaseInfoDown;
    @NonNull
    public final TextView ddBaseInfoFirm;
    @NonNull
    public final TextView ddBaseInfoIp;
    /**
     * Resolution is split into two labels, H and W, so height and width are written separately.
     */
    @NonNull
    public final TextView ddBaseInfoResolutionH;
    @NonNull
    public final TextView ddBaseInfoResolutionW;
    @NonNull
    public final TextView ddBaseInfoRom;
    @NonNull
    public final TextView ddBaseInfoTime;
    @NonNull
    public final TextView ddBaseInfoType;
    /**
     * ddBattery1 to ddBattery4 are four labels of one type, so their order here and in the
     * constructor must stay matched.
     */
    @NonNull
    public final TextView ddBattery1;
    @NonNull
    public final TextView ddBattery2;
    @NonNull
    public final TextView ddBattery3;
    @NonNull
    public final TextView ddBattery4;
    @NonNull
    public final TextView ddBatteryLave;
    @NonNull
    public final TextView ddNetworkType;
    @NonNull
    public final TextView ddNetworkUp;
    /**
     * Memory and storage figures must be turned into text before they are set, because setText
     * with an Int is read as a string resource id and not shown as a number.
     */
    @NonNull
    public final TextView ddRam1;
    @NonNull
    public final TextView ddRam3;
    @NonNull
    public final TextView ddRamLave;
    @NonNull
    public final TextView ddSd1;
    @NonNull
    public final TextView ddSd2;
    @NonNull
    public final TextView ddSd3;
    @NonNull
    public final TextView ddSdLave;

    public ActivityDeviceDetailsBinding(Object _bindingComponent, View _root, TextView ddBaseInfoAndroid,
            TextView ddBaseInfoCpu, TextView ddBaseInfoDown, TextView ddBaseInfoFirm, TextView ddBaseInfoIp,
            TextView ddBaseInfoResolutionH, TextView ddBaseInfoResolutionW, TextView ddBaseInfoRom,
            TextView ddBaseInfoTime, TextView ddBaseInfoType, TextView ddBattery1, TextView ddBattery2,
            TextView ddBattery3, TextView ddBattery4, TextView ddBatteryLave, TextView ddNetworkType,
            TextView ddNetworkUp, TextView ddRam1, TextView ddRam3, TextView ddRamLave, TextView ddSd1,
            TextView ddSd2, TextView ddSd3, TextView ddSdLave) {
        // Count 0 means no observed fields, so the values shown come only from direct setText
        // calls.
        super(_bindingComponent, _root, 0);
        this.ddBaseInfoAndroid = ddBaseInfoAndroid;
        this.ddBaseInfoCpu = ddBaseInfoCpu;
        this.ddBaseInfoDown = ddBaseInfoDown;
        this.ddBaseInfoFirm = ddBaseInfoFirm;
        this.ddBaseInfoIp = ddBaseInfoIp;
        this.ddBaseInfoResolutionH = ddBaseInfoResolutionH;
        this.ddBaseInfoResolutionW = ddBaseInfoResolutionW;
        this.ddBaseInfoRom = ddBaseInfoRom;
        this.ddBaseInfoTime = ddBaseInfoTime;
        this.ddBaseInfoType = ddBaseInfoType;
        // All twenty-four parameters are TextViews, so a reordered argument compiles and silently
        // puts a value under the wrong caption.
        this.ddBattery1 = ddBattery1;
        this.ddBattery2 = ddBattery2;
        this.ddBattery3 = ddBattery3;
        this.ddBattery4 = ddBattery4;
        this.ddBatteryLave = ddBatteryLave;
        this.ddNetworkType = ddNetworkType;
        this.ddNetworkUp = ddNetworkUp;
        this.ddRam1 = ddRam1;
        this.ddRam3 = ddRam3;
        this.ddRamLave = ddRamLave;
        this.ddSd1 = ddSd1;
        this.ddSd2 = ddSd2;
        this.ddSd3 = ddSd3;
        this.ddSdLave = ddSdLave;
    }
}
