/*
 * A click shows the panel's status view, and is a no-op while that view is null.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ShowStatusBarClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    ShowStatusBarClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.statusView != null) {
            panel.statusView.setVisibility(View.VISIBLE);
        }
    }
}
