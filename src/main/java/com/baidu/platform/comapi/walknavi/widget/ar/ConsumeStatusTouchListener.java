/*
 * Returns true for every touch, so the status bar absorbs all touches and views behind it never
 * receive them.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.MotionEvent;
import android.view.View;

class ConsumeStatusTouchListener implements View.OnTouchListener {
    final ArBottomBar arBottomBar;

    ConsumeStatusTouchListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
