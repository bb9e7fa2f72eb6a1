/*
 * Resets the panel's AR controller and marks the small map closed. It is skipped when the panel
 * has no AR controller.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

class ArSmallMapCloseRunnable implements Runnable {
    final NavStateController controller;

    ArSmallMapCloseRunnable(NavStateController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.panel.arController != null) {
            controller.panel.arController.reset();
            controller.panel.arController.setSmallMapOpened(false);
        }
    }
}
