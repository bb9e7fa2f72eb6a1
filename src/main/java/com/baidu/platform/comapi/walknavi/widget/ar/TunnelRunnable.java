/*
 * Sets the panel's AR controller to scene state 5 with true, and does nothing when there is no
 * controller.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

class TunnelRunnable implements Runnable {
    final TunnelListener listener;

    TunnelRunnable(TunnelListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.panel.arController != null) {
            listener.panel.arController.setSceneState(5, true);
        }
    }
}
