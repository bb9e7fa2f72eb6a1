/*
 * A click delegates directly to the panel's hide method and does nothing else.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class CallbackHideClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    CallbackHideClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.hide();
    }
}
