package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

import com.baidu.platform.comapi.wnplatform.ui.BaseUIController;

class ClosePanelClickListener implements View.OnClickListener {
    final ArNavPanel panel;
    final BaseUIController walkOption;

    ClosePanelClickListener(ArNavPanel panel, BaseUIController walkOption) {
        this.panel = panel;
        this.walkOption = walkOption;
    }

    @Override
    public void onClick(View v) {
        // With no controller the click does nothing; otherwise the tip is hidden before AR is
        // closed.
        if (walkOption != null) {
            panel.tipView.setVisibility(View.GONE);
            walkOption.closeAr();
        }
    }
}
