/*
 * A click hides the panel's tip view and then closes AR through the UI controller. When the
 * controller is null, neither step runs.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

import com.baidu.platform.comapi.wnplatform.ui.BaseUIController;

class ClosePanelClickListener implements View.OnClickListener {
    final ArNavPanel panel;
    final BaseUIController uiController;

    ClosePanelClickListener(ArNavPanel panel, BaseUIController uiController) {
        this.panel = panel;
        this.uiController = uiController;
    }

    @Override
    public void onClick(View v) {
        if (uiController != null) {
            panel.tipView.setVisibility(View.GONE);
            uiController.closeAr();
        }
    }
}
