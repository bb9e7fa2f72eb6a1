// Stand-in for XXPermissions (com.hjq.permissions), not the real library: written for this project from its callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when the system will not ask again for one of these (denied for good) */
    void onDenied(List<String> permissions, boolean never);
}
