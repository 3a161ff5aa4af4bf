// Stand-in for XXPermissions' OnPermissionCallback (not served): the outcome of a request.
package com.hjq.permissions;

import java.util.List;

/** Told which of the requested permissions were granted and which denied. */
public interface OnPermissionCallback {

    /** Some permissions were granted; all is true when every one requested was. */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some permissions were denied; never is true when one of them can no longer be asked for
     * (the user chose not to be asked again), so only the app's settings page can grant it.
     */
    void onDenied(List<String> permissions, boolean never);
}
