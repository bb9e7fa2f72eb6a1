/*
 * A click hides the panel's menu layout; ShowLayoutClickListener makes it visible again.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class HideLayoutClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    HideLayoutClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.menuLayout.setVisibility(View.GONE);
    }
}
