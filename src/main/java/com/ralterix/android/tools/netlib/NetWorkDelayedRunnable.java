/*
 * Runnable that, when run, calls one of two activity callbacks picked by the stored kind, passing
 * the stored activity cast to that callback's type.
 */
package com.ralterix.android.tools.netlib;

import com.ralterix.android.tools.base.BaseLibActivity;

public final class NetWorkDelayedRunnable implements Runnable {
    public final int kind;
    public final BaseLibActivity target;

    public NetWorkDelayedRunnable(BaseLibActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RemoveObstaclesActivity$startRemoveObstacles$1$1$1$1$1$1$1$1.afterSetHeader((RemoveObstaclesActivity) this.target);
                return;
            // Reached by every kind but 0; the activity must then be a NetWorkLibActivity.
            default:
                NetWorkLibActivity.afterShowAuthenticated((NetWorkLibActivity) this.target);
                return;
        }
    }
}
