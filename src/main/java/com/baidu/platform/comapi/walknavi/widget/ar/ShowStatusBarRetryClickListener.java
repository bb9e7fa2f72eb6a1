/*
 * Behaves exactly like ShowStatusBarClickListener: a click makes the panel's status view visible
 * when the view exists.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ShowStatusBarRetryClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    ShowStatusBarRetryClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.statusView != null) {
            panel.statusView.setVisibility(View.VISIBLE);
        }
    }
}
