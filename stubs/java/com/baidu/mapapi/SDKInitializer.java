// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi;

import android.content.Context;

/** There is no engine to start: coordinates are used as given, so these calls have nothing to do. */
public final class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {}

    public static void initialize(Context context) {}

    public static void setCoordType(CoordType type) {}
}
