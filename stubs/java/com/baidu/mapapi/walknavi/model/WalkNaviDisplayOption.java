// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {
    private boolean customRgBarLayout, showBottomSmallMap = true;

    public boolean getIsCustomWNaviRgBarLayout() {
        return customRgBarLayout;
    }

    public boolean getIsShowBottomSmallMapUI() {
        return showBottomSmallMap;
    }
}
