/*
 * Routes engine messages by their what id. Most cases fill a Bundle from the route guider or the
 * navigation manager and hand it to every non-null info listener held by the dispatcher; some
 * relay the message on through EngineMessageRelay; the rest update tips or the UI. Message 4098
 * alone goes back to the dispatcher for sub-status handling.
 */
package com.baidu.platform.comapi.wnplatform.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.NaviManager;
import com.baidu.platform.comapi.walknavi.control.NaviTipController;
import com.baidu.platform.comapi.walknavi.ui.WalkUIController;
import com.baidu.platform.comapi.walknavi.ui.helper.GuideDataHelper;
import com.baidu.platform.comapi.wnplatform.model.EngineMessageRelay;

class NaviMessageHandler extends Handler {

    final NaviEventDispatcher dispatcher;

    NaviMessageHandler(NaviEventDispatcher dispatcher) {
        // The no-argument Handler constructor binds to the looper of the creating thread, so the
        // dispatcher must be built on a thread that has a looper.
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4098:
                // Listeners and tips react first; then the same what, arg1 and arg2 are relayed
                // with no bundle.
                dispatcher.dispatchMessage(msg);

                EngineMessageRelay.getInstance().send(msg.what, msg.arg1, msg.arg2, null);

                break;
            case 4100:
                // Like most info cases, this one skips even the guider query when no info listener
                // is registered.
                if (dispatcher.rgInfoListeners != null) {
                    Bundle b = new Bundle();
                    // The guider fills this Bundle, and the one instance goes to every listener,
                    // so a change made by one listener is seen by the listeners after it.
                    NaviManager.getInstance().getRouteGuider().getNaviInfo(b);
                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            listener.onNaviInfo(b);
                        }
                    }
                }
                break;
            case 4101:
                if (dispatcher.rgInfoListeners != null) {
                    Bundle b = new Bundle();
                    // Guide data is built from arg1 and arg2 and relayed before any listener sees
                    // it, but only when at least one info listener exists.
                    GuideDataHelper.fillData(
                            b,
                            2,
                            msg.arg1,
                            msg.arg2);
                    EngineMessageRelay.getInstance().send(msg.what, msg.arg1, msg.arg2, b);

                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            listener.onGuideData(b);
                        }
                    }
                }
                break;
            case 4102:
                if (dispatcher.rgInfoListeners != null) {
                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            // A reset carries no data.
                            listener.onGuideReset(null);
                        }
                    }
                }
                break;
            case 4105:
                if (dispatcher.rgInfoListeners != null) {
                    // Every listener receives the same byte array.
                    byte buff[] = NaviManager.getInstance().getRouteGuider().getVectorData();
                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            listener.onVectorData(buff);
                        }
                    }
                }
                break;
            case 4106:
                if (dispatcher.rgInfoListeners != null) {
                    Bundle b = NaviManager.getInstance().getRouteGuider().getRouteGuideInfo();
                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            listener.onRouteGuideInfo(b);
                        }
                    }
                }
                break;
            case 4107:
                if (dispatcher.rgInfoListeners != null) {
                    Bundle b = new Bundle();
                    NaviManager.getInstance().getLocationInfo(b);
                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            listener.onLocationInfo(b);
                        }
                    }
                }
                // The tip state is refreshed on every location-info message, even with no
                // listeners, unless tips are suspended; message 4110 lifts the suspension.
                if (!NaviTipController.isSuspended()) {
                    dispatcher.updateVoiceState();
                }
                break;
            case 4108:
                if (dispatcher.rgInfoListeners != null) {
                    Bundle b = new Bundle();
                    NaviManager.getInstance().getRouteGuider().getGuideIntervalInfo(b);
                    for (RGInfoListener listener : dispatcher.rgInfoListeners) {
                        if (listener != null) {
                            listener.onGuideIntervalInfo(b);
                        }
                    }
                }
                break;
            case 4110:
                NaviTipController.setSuspended(false);
                break;
            case 4111:
                // arg1 indexes RouteGuideKind.values(); the UI is updated only when the controller
                // is a WalkUIController.
                int index = msg.arg1;
                if (NaviManager.getInstance().getUIController() instanceof WalkUIController) {
                    WalkUIController walkUIController = (WalkUIController) NaviManager.getInstance().getUIController();
                    if (walkUIController != null) {
                        walkUIController.updateGuideKind(RouteGuideKind.values()[index]);
                    }
                }
                break;
            case 4113:
                Bundle bundle = new Bundle();
                // The relay is sent only when the guider reports that it filled the bundle.
                boolean status = NaviManager.getInstance().getRouteGuider().getGuideImage(bundle);
                if (status) {
                    EngineMessageRelay.getInstance().send(msg.what, msg.arg1, msg.arg2, bundle);
                }
                break;
            case 65301:
                // Only arg1 equal to 0 refreshes the guide; any other value is ignored.
                if (msg.arg1 != 0) {
                    break;
                }
                if (NaviManager.getInstance().getUIController() != null) {
                    NaviManager.getInstance().getUIController().refreshGuide();
                }
                break;
            default:
                break;
        }
    }
}
