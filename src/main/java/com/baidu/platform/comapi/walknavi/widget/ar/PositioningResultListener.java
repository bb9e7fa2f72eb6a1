/*
 * Acts only on a true result. It logs, then sets the panel's positioningAdded flag and the
 * matching PlatformState flag. A false result leaves both flags unchanged.
 * SixDofGuideClickListener reads the panel flag.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import com.baidu.ar.marker.PositioningModuleAddListener;
import com.baidu.platform.comapi.walknavi.WalkNaviManager;
import com.baidu.platform.comapi.wnplatform.PlatformState;

class PositioningResultListener implements PositioningModuleAddListener {
    final ArNavPanel panel;

    PositioningResultListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void addPositioningResult(boolean result) {
        if (result) {
            WalkNaviManager.getInstance().log("run IMU callback!!!" + result);
            panel.positioningAdded = true;
            PlatformState.getInstance().setPositioningAdded(true);
        }
    }
}
