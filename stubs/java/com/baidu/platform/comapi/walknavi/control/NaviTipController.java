// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.control;

/** Voice/text tips; the stand-in shows nothing and only keeps the state. */
public class NaviTipController {
    private static final NaviTipController INSTANCE = new NaviTipController();
    private static boolean suspended;
    public boolean shown;

    public static NaviTipController getInstance() {
        return INSTANCE;
    }

    public static boolean isSuspended() {
        return suspended;
    }

    public static void setSuspended(boolean value) {
        suspended = value;
    }

    public void showTip() {
        shown = true;
    }

    public void hideTip() {
        shown = false;
    }

    public void onYaw() {
    }

    public void onRecalculate() {
    }

    public void onTurnBack() {
    }
}
