// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform;

public class WNaviSettings {
    private static final WNaviSettings INSTANCE = new WNaviSettings();
    public int routePlanMode;

    public static WNaviSettings getInstance() {
        return INSTANCE;
    }

    public int getRoutePlanMode() {
        return routePlanMode;
    }
}
