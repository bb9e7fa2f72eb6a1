// Stand-in for XXPermissions (com.hjq.permissions), not the real library: written for this project from its callers.
package com.hjq.permissions;

public final class Permission {
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
}
