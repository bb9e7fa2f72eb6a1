/*
 * A click stores the six_dof_ar_new_guide preference as false and hides the guide view if present.
 * It starts positioning only while PositioningResultListener has not yet set positioningAdded.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

import com.baidu.platform.comapi.walknavi.WalkNaviManager;

class SixDofGuideClickListener implements View.OnClickListener {
    final ArNavPanel panel;

    SixDofGuideClickListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        WalkNaviManager.getInstance().getPreferences().putBoolean("six_dof_ar_new_guide", false);
        if (panel.newGuideView != null) {
            panel.newGuideView.setVisibility(View.GONE);
        }
        if (!panel.positioningAdded) {
            panel.startPositioning(true);
        }
    }
}
