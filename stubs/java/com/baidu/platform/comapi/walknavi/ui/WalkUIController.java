// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.ui;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.widget.ar.ArBottomBar;
import com.baidu.platform.comapi.wnplatform.ui.BaseUIController;

public class WalkUIController extends BaseUIController {
    public RouteGuideKind guideKind;
    public ArBottomBar arBottomBar;
    public boolean searchingPoi;

    public void updateGuideKind(RouteGuideKind kind) {
        guideKind = kind;
    }

    public void setArMode(int mode) {
        arMode = mode;
    }

    public ArBottomBar getArBottomBar() {
        return arBottomBar;
    }

    public void searchPoi() {
        searchingPoi = true;
    }
}
