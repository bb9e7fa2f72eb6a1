package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

import com.baidu.ar.ArController;

/**
 * Panel over the AR camera view: its tip, menu, status and new-user guide views, and the AR scene
 * they steer. Views left null are simply not touched by the listeners that check them.
 */
public class ArNavPanel {
    final View rootView;
    ArController arController;
    View tipView, menuLayout, statusView, newGuideView;
    boolean autoMode;
    boolean positioningAdded;
    /** 0 collapsed, 1 expanded. */
    int panelState;

    public ArNavPanel(View rootView, ArController arController) {
        this.rootView = rootView;
        this.arController = arController;
    }

    void hide() {
        rootView.setVisibility(View.GONE);
    }

    void setPanelState(int state) {
        panelState = state;
    }

    /** Adds the AR positioning module; PositioningResultListener records a success. */
    void startPositioning(boolean sixDof) {
        if (arController != null) {
            arController.addPositioningModule(sixDof, new PositioningResultListener(this));
        }
    }
}
