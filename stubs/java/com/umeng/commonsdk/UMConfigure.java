// Stand-in for Umeng's UMConfigure (not served): whether the analytics SDK is set up.
package com.umeng.commonsdk;

/** Whether the analytics SDK has been set up. Nothing here sets it up, so it stays false. */
public final class UMConfigure {

    public static boolean isInit = false;

    private UMConfigure() {
    }
}
