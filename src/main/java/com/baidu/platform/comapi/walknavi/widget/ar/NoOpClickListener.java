/*
 * A click handler with an empty body, attached so that clicks are taken by this view.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    NoOpClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Stop bubbling
    }
}
