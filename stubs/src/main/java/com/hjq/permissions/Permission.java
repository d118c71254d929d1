// Stand-in for XXPermissions (com.hjq.permissions, not served): the permission names the callers use.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;
}
