/*
 * A click closes AR through the bar's WalkUIController and does nothing when that controller is
 * null.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ArCloseClickListener implements View.OnClickListener {
    final ArBottomBar arBottomBar;

    ArCloseClickListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public void onClick(View v) {
        if (arBottomBar.walkUiController != null) {
            arBottomBar.walkUiController.closeAr();
        }
    }
}
