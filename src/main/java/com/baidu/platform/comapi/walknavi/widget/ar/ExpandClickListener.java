/*
 * A click moves the panel to panel state 1 through setPanelState.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    ExpandClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.setPanelState(1);
    }
}
