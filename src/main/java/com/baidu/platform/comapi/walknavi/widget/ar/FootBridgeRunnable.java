/*
 * Sets the panel's AR controller to scene state 4 with true, and skips this when no controller
 * exists.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

class FootBridgeRunnable implements Runnable {
    final FootBridgeListener listener;

    FootBridgeRunnable(FootBridgeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.panel.arController != null) {
            listener.panel.arController.setSceneState(4, true);
        }
    }
}
