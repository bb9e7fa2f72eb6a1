/*
 * Consumes every touch it receives by returning true, so the touches do not pass to views
 * underneath.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final ArNavPanel panel;

    ConsumeTouchListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
