/*
 * Tap handler that removes the bottom bar's status view at once, without an exit animation.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class StatusCloseClickListener implements View.OnClickListener {
    final ArBottomBar arBottomBar;

    StatusCloseClickListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public void onClick(View v) {
        // Closes the status bar.
        arBottomBar.statusBar.clearAnimation();
        // This runs after clearAnimation, so no animation is left running on the view it hides.
        arBottomBar.statusBar.setVisibility(View.GONE);
    }
}
