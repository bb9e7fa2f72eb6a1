/*
 * A click makes the panel's menu layout visible; HideLayoutClickListener reverses this.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ShowLayoutClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    ShowLayoutClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.menuLayout.setVisibility(View.VISIBLE);
    }
}
