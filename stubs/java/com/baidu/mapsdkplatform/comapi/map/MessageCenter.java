// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.mapsdkplatform.comapi.map;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Engine message registry: handlers registered for a message id get the messages sent for it. */
public class MessageCenter {
    private static final Map<Integer, List<Handler>> HANDLERS = new HashMap<>();

    public static synchronized void registMessage(int what, Handler handler) {
        List<Handler> list = HANDLERS.computeIfAbsent(what, k -> new ArrayList<>());
        if (handler != null && !list.contains(handler)) list.add(handler);
    }

    public static synchronized void unregistMessage(int what, Handler handler) {
        List<Handler> list = HANDLERS.get(what);
        if (list != null) list.remove(handler);
    }

    /** Sends the message to every handler registered for what, on each handler's looper. */
    public static synchronized void postMessage(int what, int arg1, int arg2) {
        List<Handler> list = HANDLERS.get(what);
        if (list != null) {
            for (Handler h : list) h.obtainMessage(what, arg1, arg2).sendToTarget();
        }
    }
}
