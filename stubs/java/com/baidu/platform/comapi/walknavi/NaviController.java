// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi;

public class NaviController {
    public static final int MODE_SPEAK_ALL = 1, MODE_SOUND_CUES = 2;
    private static final NaviController INSTANCE = new NaviController();
    private int naviMode = MODE_SPEAK_ALL;

    public static NaviController getInstance() {
        return INSTANCE;
    }

    public int getNaviMode() {
        return naviMode;
    }

    public void setNaviMode(int mode) {
        naviMode = mode;
    }
}
