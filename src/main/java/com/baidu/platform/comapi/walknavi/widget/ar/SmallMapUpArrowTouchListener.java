/*
 * Consumes every touch and opens the small map only on ACTION_UP. Down and move events are
 * swallowed without any effect.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.MotionEvent;
import android.view.View;

class SmallMapUpArrowTouchListener implements View.OnTouchListener {
    final ArBottomBar arBottomBar;

    SmallMapUpArrowTouchListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            arBottomBar.showSmallMap();
        }
        return true;
    }
}
