/*
 * A click cancels any running status-bar animation before hiding the bar, but only when the bar
 * has a WalkUIController.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ClearPoiClickListener implements View.OnClickListener {
    final ArBottomBar arBottomBar;

    ClearPoiClickListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public void onClick(View v) {
        if (arBottomBar.walkUiController != null) {
            arBottomBar.statusBar.clearAnimation();
            arBottomBar.statusBar.setVisibility(View.GONE);
        }
    }
}
