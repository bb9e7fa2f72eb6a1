package com.baidu.platform.comapi.walknavi.widget.ar;

import com.baidu.platform.comapi.util.ThreadUtil;

/** Keeps the panel's AR scene in step with the bottom bar's small map, on the main thread. */
public class NavStateController implements ArBottomBar.SmallMapCallback {
    final ArNavPanel panel;

    public NavStateController(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSmallMapOpened() {
        ThreadUtil.postDelayed(new ArSmallMapOpenRunnable(this), 0L);
    }

    @Override
    public void onSmallMapClosed() {
        ThreadUtil.postDelayed(new ArSmallMapCloseRunnable(this), 0L);
    }
}
