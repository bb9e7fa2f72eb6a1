// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.model;

import android.os.Bundle;
import android.os.Handler;

/** Relays engine messages to the app's handler, if one is set. */
public class EngineMessageRelay {
    private static final EngineMessageRelay INSTANCE = new EngineMessageRelay();
    public Handler target;

    public static EngineMessageRelay getInstance() {
        return INSTANCE;
    }

    public void send(int what, int arg1, int arg2, Bundle data) {
        if (target != null) {
            target.obtainMessage(what, arg1, arg2, data).sendToTarget();
        }
    }
}
