/*
 * Puts the panel's AR controller into scene state 3 with false and marks the small map opened. It
 * does nothing without a controller.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

class ArSmallMapOpenRunnable implements Runnable {
    final NavStateController controller;

    ArSmallMapOpenRunnable(NavStateController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.panel.arController != null) {
            controller.panel.arController.setSceneState(3, false);
            controller.panel.arController.setSmallMapOpened(true);
        }
    }
}
