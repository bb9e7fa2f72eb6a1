package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

import com.baidu.platform.comapi.walknavi.ui.WalkUIController;
import com.baidu.platform.comapi.wnplatform.ui.BaseUIController;

class BottomBarCloseClickListener implements View.OnClickListener {
    final ArNavPanel panel;
    final BaseUIController walkOption;

    BottomBarCloseClickListener(ArNavPanel panel, BaseUIController walkOption) {
        this.panel = panel;
        this.walkOption = walkOption;
    }

    @Override
    public void onClick(View v) {
        ArBottomBar arBottomBar = walkOption instanceof WalkUIController
                ? ((WalkUIController) walkOption).getArBottomBar() : null;
        // Without the walk UI controller or its bottom bar nothing changes; otherwise the tip and
        // bar are hidden and AR mode is set to 0.
        if (arBottomBar != null) {
            panel.tipView.setVisibility(View.GONE);
            arBottomBar.hideNavBar();
            if (walkOption instanceof WalkUIController) {
                ((WalkUIController) walkOption).setArMode(0);
            }
        }
    }
}
