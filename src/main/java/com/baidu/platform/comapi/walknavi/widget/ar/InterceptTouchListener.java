/*
 * Returns true for each touch, so the view it is attached to takes every touch event and none
 * passes on.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.MotionEvent;
import android.view.View;

class InterceptTouchListener implements View.OnTouchListener {
    final ArNavPanel panel;

    InterceptTouchListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
