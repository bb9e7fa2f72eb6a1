/*
 * Ignores the map it receives and posts a FootBridgeRunnable through ThreadUtil with zero delay,
 * so the scene change runs outside this callback.
 */
package com.baidu.platform.comapi.walknavi.widget.ar;

import com.baidu.ar.OnReciveFootBridgeFormLuaListener;
import com.baidu.platform.comapi.util.ThreadUtil;

import java.util.HashMap;

class FootBridgeListener implements OnReciveFootBridgeFormLuaListener {
    final ArNavPanel panel;

    FootBridgeListener(ArNavPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onReciveFootBridge(HashMap<String, Object> obj) {
        ThreadUtil.postDelayed(new FootBridgeRunnable(this), 0L);
    }
}
