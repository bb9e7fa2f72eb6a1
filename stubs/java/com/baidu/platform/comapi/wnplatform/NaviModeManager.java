// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform;

public class NaviModeManager {
    private static final NaviModeManager INSTANCE = new NaviModeManager();
    public boolean arNaviMode = true, searchPoiSupported = true;
    private int uiMode;

    public static NaviModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isArNaviMode() {
        return arNaviMode;
    }

    public boolean isSearchPoiSupported() {
        return searchPoiSupported;
    }

    public int getUiMode() {
        return uiMode;
    }

    public void setUiMode(int mode) {
        uiMode = mode;
    }
}
