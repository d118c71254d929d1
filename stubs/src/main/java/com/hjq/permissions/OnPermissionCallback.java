// Stand-in for XXPermissions (not served): the answer to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the system will not ask again for a permission denied here. */
    void onDenied(List<String> permissions, boolean never);
}
