// Stand-in for PermissionX's request fragment: the app's merged permission callbacks reach members
// that the served library keeps private, so these few are written here from those callers.
package com.permissionx.guolindev.request;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The headless fragment a permission request runs in: task is the request chain, pb the
 * permissions asked for. Callbacks go through r, which drops them once the fragment is gone.
 */
public class InvisibleFragment extends Fragment {

    public ChainTask task = new ChainTask(this);

    public PermissionBuilder pb = new PermissionBuilder();

    /** Whether the request is still alive: the fragment is attached to its activity. */
    public boolean p() {
        return isAdded();
    }

    /** Ends the request chain. */
    public void q() {
        task.finish();
    }

    /** Runs callback if the request is still alive. */
    public void r(Function0<Unit> callback) {
        if (p()) {
            callback.invoke();
        }
    }
}
