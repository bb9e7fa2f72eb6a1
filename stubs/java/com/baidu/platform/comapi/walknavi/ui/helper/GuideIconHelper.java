// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.ui.helper;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public class GuideIconHelper {
    /** Upper (turn sign) and lower (pin) icon of a route-type marker; the stand-in has one pair. */
    public static int[] getIconResIds(RouteGuideKind kind) {
        return new int[]{android.R.drawable.ic_menu_directions, android.R.drawable.arrow_down_float};
    }
}
