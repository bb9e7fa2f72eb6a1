/*
 * Ignores the received map and posts a TunnelRunnable through ThreadUtil with zero delay, so the
 * scene change runs outside this callback.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import com.baidu.ar.OnReciveTunnelFormLuaListener;
import com.baidu.platform.comapi.util.ThreadUtil;

import java.util.HashMap;

class TunnelListener implements OnReciveTunnelFormLuaListener {
    final ArNavPanel panel;

    TunnelListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onReciveTunnel(HashMap<String, Object> obj) {
        ThreadUtil.postDelayed(new TunnelRunnable(this), 0L);
    }
}
