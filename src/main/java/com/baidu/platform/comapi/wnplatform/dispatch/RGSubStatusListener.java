/*
 * Callbacks for route guidance sub-states, one per state such as yawing, recalculating or turning
 * back, each given the Message.
 */
package com.baidu.platform.comapi.wnplatform.dispatch;

import android.os.Message;

/** Receives the route guider's sub-status changes. */
public interface RGSubStatusListener {
    void onYawing(Message msg);

    void onRecalculating(Message msg);

    void onNewRouteSuccess(Message msg);

    void onSapaLess(Message msg);

    void onSapaHelp(Message msg);

    void onTurnBack(Message msg);
}
