// Stand-in for PermissionX's request chain (its members are private in the served library).
package com.permissionx.guolindev.request;

import java.util.ArrayList;
import java.util.List;

/**
 * One permission request step: execute asks for the builder's permissions, c asks again for the
 * ones still refused, finish ends the step.
 */
public class ChainTask {

    private static final int REQUEST_CODE = 0x5e1;

    private final InvisibleFragment fragment;
    private boolean finished;

    ChainTask(InvisibleFragment fragment) {
        this.fragment = fragment;
    }

    public void execute() {
        request(fragment.pb.j);
    }

    /** Goes on with the chain: the same as execute. */
    public void a() {
        execute();
    }

    /** Asks again for the given permissions. */
    public void c(List<String> permissions) {
        request(permissions);
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    private void request(List<String> permissions) {
        if (finished || permissions.isEmpty() || !fragment.isAdded()) {
            return;
        }
        fragment.requestPermissions(new ArrayList<>(permissions).toArray(new String[0]), REQUEST_CODE);
    }
}
