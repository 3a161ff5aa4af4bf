/*
 * Runnable that, by its stored kind, calls afterWifiInfoLoad on a RemoveObstaclesActivity (kind 0)
 * or onCreateTask on a NetWorkLibActivity (every other kind).
 */
package com.ralterix.android.tools.netlib;

import com.ralterix.android.tools.base.BaseLibActivity;

public final class NetWorkRunnable implements Runnable {
    public final int kind;
    public final BaseLibActivity target;

    /**
     * The activity must have the type its kind's case casts to, or run throws a
     * ClassCastException.
     */
    public NetWorkRunnable(BaseLibActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RemoveObstaclesActivity$startRemoveObstacles$1$1$1$1.afterWifiInfoLoad((RemoveObstaclesActivity) this.target);
                return;
            default:
                NetWorkLibActivity.onCreateTask((NetWorkLibActivity) this.target);
                return;
        }
    }
}
