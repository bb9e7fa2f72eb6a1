/*
 * Copies the checkbox state to the panel's autoMode field and persists it under the
 * six_dof_ar_auto preference. Both are written on every change, so the stored preference and the
 * in-memory flag stay equal.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import android.widget.CompoundButton;

import com.baidu.platform.comapi.walknavi.WalkNaviManager;

class AutoModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ArNavPanel panel;

    AutoModeCheckedListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            WalkNaviManager.getInstance().getPreferences().putBoolean("six_dof_ar_auto", true);
            panel.autoMode = true;
        } else {
            WalkNaviManager.getInstance().getPreferences().putBoolean("six_dof_ar_auto", false);
            panel.autoMode = false;
        }
    }
}
