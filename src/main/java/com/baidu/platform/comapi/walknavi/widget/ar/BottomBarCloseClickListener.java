package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

import com.baidu.platform.comapi.walknavi.ui.WalkUIController;
import com.baidu.platform.comapi.wnplatform.ui.BaseUIController;

class BottomBarCloseClickListener implements View.OnClickListener {
    final ArNavPanel panel;
    final BaseUIController uiController;

    BottomBarCloseClickListener(ArNavPanel panel, BaseUIController uiController) {
        this.panel = panel;
        this.uiController = uiController;
    }

    @Override
    public void onClick(View v) {
        ArBottomBar arBottomBar = uiController instanceof WalkUIController
                ? ((WalkUIController) uiController).getArBottomBar() : null;
        // Without the walk UI controller or its bottom bar nothing changes; otherwise the tip and
        // bar are hidden and AR mode is set to 0.
        if (arBottomBar != null) {
            panel.tipView.setVisibility(View.GONE);
            arBottomBar.hideNavBar();
            ((WalkUIController) uiController).setArMode(0);
        }
    }
}
