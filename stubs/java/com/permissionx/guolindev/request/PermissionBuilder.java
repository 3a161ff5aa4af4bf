// Stand-in for PermissionX's request builder (its members are private in the served library).
package com.permissionx.guolindev.request;

import java.util.ArrayList;
import java.util.List;

/** The permissions a request asks for. */
public class PermissionBuilder {
    public List<String> j = new ArrayList<>();
}
