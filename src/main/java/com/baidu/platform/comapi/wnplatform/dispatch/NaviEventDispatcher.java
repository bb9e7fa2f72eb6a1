/*
 * Bridges engine messages, location fixes and sensor readings to navigation listeners. ready()
 * binds one NaviMessageHandler to a set of message ids, choosing the set by engine type,
 * subscribes the location listener according to the configured locate mode and attaches the sensor
 * listener. release() undoes the same steps and drops both listener lists. The handler reads the
 * package-visible rgInfoListeners directly and hands message 4098 back through dispatchMessage.
 * Listener lists are created on the first add and set to null once emptied, so every reader checks
 * for null first.
 */
package com.baidu.platform.comapi.wnplatform.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.BaseNaviModule;
import com.baidu.platform.comapi.walknavi.NaviManager;
import com.baidu.platform.comapi.walknavi.control.NaviTipController;
import com.baidu.platform.comapi.walknavi.control.OrientationController;
import com.baidu.platform.comapi.walknavi.ui.helper.NaviConfig;
import com.baidu.platform.comapi.wnplatform.location.LocationListener;
import com.baidu.platform.comapi.wnplatform.sensor.SensorListener;

import java.util.LinkedList;
import java.util.List;

public class NaviEventDispatcher extends BaseNaviModule { //特殊事件派发者，对各种相关事件进行转发，主要指引擎接口层消息的转发

    /**
     * The same handler instance must reach unregistMessage as reached registMessage, so it is kept
     * here from ready() until release().
     */
    private Handler messageHandler;
    private SensorListener dataListener;

    //添加定位位置监听者
    private LocationListener locationListener;

    /**
     * Static, so one count is shared by every dispatcher; DataStatusListener increments it on each
     * sensor reading.
     */
    static int updateCount = 0;

    //引导消息监听者列表
    List<RGInfoListener> rgInfoListeners;

    //状态监听者列表
    private List<RGSubStatusListener> rgSubStatusListeners;//导航子状态监听

    /**
     * Each helper keeps a reference back to this dispatcher; none of them is registered anywhere
     * until ready() runs.
     */
    public NaviEventDispatcher() {
        messageHandler = new NaviMessageHandler(this);
        dataListener = new DataStatusListener(this);
        locationListener = new LocationUpdateListener(this);
    }

    @Override
    public void release() {
        // release must take the same branch as ready(), so that the handler is removed from
        // exactly the ids it was added to.
        if (NaviManager.getInstance().getEngineType() == 3) {
            unregisterWalkMessages();
        } else {
            unregisterMessages();
        }

        // Cleared only after the unregister calls above, which still need it.
        messageHandler = null;

        // With the lists set to null, the handler and dispatchMessage stop delivering to
        // listeners, because every delivery checks for null first.
        rgInfoListeners = null;

        rgSubStatusListeners = null;

        // The listener is removed from both providers, because ready() may have added it to either
        // one depending on the locate mode.
        NaviManager.getInstance().getLocationProvider().removeLocationListener(locationListener);
        NaviManager.getInstance().getSecondaryLocationProvider().removeLocationListener(locationListener);
        locationListener = null;
        NaviManager.getInstance().getSensorProvider().removeSensorListener(dataListener);
    }

    @Override
    public boolean ready() {
        if (NaviManager.getInstance().getEngineType() == 3) {
            registerWalkMessages();
        } else {
            registerMessages();
        }
        // Mode 1 subscribes to the primary provider and mode 3 to the secondary one; mode 2 only
        // tells the guider its mode, and any other value subscribes nothing and leaves the
        // guider's mode untouched.
        switch (NaviConfig.locateMode) {              //注册定位自己数据
            case 1:
                NaviManager.getInstance().getLocationProvider().addLocationListener(locationListener);
                NaviManager.getInstance().getRouteGuider().setLocateMode(1);
                break;
            case 2:
                NaviManager.getInstance().getRouteGuider().setLocateMode(2);
                break;
            case 3:
                NaviManager.getInstance().getSecondaryLocationProvider().addLocationListener(locationListener);
                NaviManager.getInstance().getRouteGuider().setLocateMode(3);
                break;
            default:
                break;
        }
        // The sensor listener is attached in every locate mode, including unknown ones.
        NaviManager.getInstance().getSensorProvider().addSensorListener(dataListener);

        // Always reports success; nothing above returns a result that is checked.
        return true;
    }

    private void registerMessages() {
        // The full set is the walk set plus 65301, 4102, 4105, 4107, 4108, 4110 and 4111, all
        // bound to the same handler.
        MessageCenter.registMessage(65301, messageHandler);
        MessageCenter.registMessage(4098, messageHandler);
        MessageCenter.registMessage(4100, messageHandler);
        MessageCenter.registMessage(4101, messageHandler);
        MessageCenter.registMessage(4102, messageHandler);
        MessageCenter.registMessage(4105, messageHandler);
        MessageCenter.registMessage(4106, messageHandler);
        MessageCenter.registMessage(4107, messageHandler);
        MessageCenter.registMessage(4111, messageHandler);
        MessageCenter.registMessage(4110, messageHandler);
        MessageCenter.registMessage(4108, messageHandler);
        MessageCenter.registMessage(4113, messageHandler);
    }

    private void unregisterMessages() {
        // Must mirror registerMessages id for id; any id left out here stays bound to the handler
        // after release.
        MessageCenter.unregistMessage(65301, messageHandler);
        MessageCenter.unregistMessage(4098, messageHandler);
        MessageCenter.unregistMessage(4100, messageHandler);
        MessageCenter.unregistMessage(4101, messageHandler);
        MessageCenter.unregistMessage(4102, messageHandler);
        MessageCenter.unregistMessage(4105, messageHandler);
        MessageCenter.unregistMessage(4106, messageHandler);
        MessageCenter.unregistMessage(4107, messageHandler);
        MessageCenter.unregistMessage(4111, messageHandler);
        MessageCenter.unregistMessage(4110, messageHandler);
        MessageCenter.unregistMessage(4108, messageHandler);
        MessageCenter.unregistMessage(4113, messageHandler);
    }

    private void registerWalkMessages() {
        // On this engine type, only these five ids reach the handler; the other cases in
        // NaviMessageHandler are not registered.
        MessageCenter.registMessage(4098, messageHandler);
        MessageCenter.registMessage(4100, messageHandler);
        MessageCenter.registMessage(4101, messageHandler);
        MessageCenter.registMessage(4106, messageHandler);
        MessageCenter.registMessage(4113, messageHandler);
    }

    private void unregisterWalkMessages() {
        // Must mirror registerWalkMessages so that nothing stays bound after release.
        MessageCenter.unregistMessage(4098, messageHandler);
        MessageCenter.unregistMessage(4100, messageHandler);
        MessageCenter.unregistMessage(4101, messageHandler);
        MessageCenter.unregistMessage(4106, messageHandler);
        MessageCenter.unregistMessage(4113, messageHandler);
    }

    public void addRgInfoListener(RGInfoListener rgInfoListener) {
        // Duplicates are not checked, so a listener added twice receives each message twice.
        if (rgInfoListeners == null) {
            rgInfoListeners = new LinkedList<>();
        }
        rgInfoListeners.add(rgInfoListener);
    }

    public void removeRgInfoListener(RGInfoListener rgInfoListener) {
        // Null listeners, and calls made before any add, are ignored; LinkedList.remove drops only
        // the first occurrence, so a listener added twice needs two removals.
        if (rgInfoListeners == null || rgInfoListener == null) {
            return;
        }
        // The list is dropped once its last listener is removed; the others keep receiving.
        rgInfoListeners.remove(rgInfoListener);
        if (rgInfoListeners.isEmpty()) {
            rgInfoListeners = null;
        }
    }

    public void addRgSubStatusListener(RGSubStatusListener rgSubStatusListener) {
        // Created on first use, like the info list, and also accepts duplicates.
        if (rgSubStatusListeners == null) {
            rgSubStatusListeners = new LinkedList<>();
        }
        rgSubStatusListeners.add(rgSubStatusListener);
    }

    public void removeRgSubStatusListener(RGSubStatusListener rgSubStatusListener) {
        // Returns early when nothing was ever added or the argument is null.
        if (rgSubStatusListeners == null || rgSubStatusListener == null) {
            return;
        }
        // As with info listeners, the list is dropped once it is empty.
        rgSubStatusListeners.remove(rgSubStatusListener);
        if (rgSubStatusListeners.isEmpty()) {
            rgSubStatusListeners = null;
        }
    }

    /**
     * Shows the navigation tip while the UI controller's ratio is above 0.2 and hides it
     * otherwise, so 0.25 shows it and 0.2 hides it; with no UI controller, nothing changes. The
     * handler calls this on message 4107 while tips are not suspended.
     */
    final void updateVoiceState() {
        if (NaviManager.getInstance().getUIController() != null) {
            if (NaviManager.getInstance().getUIController().getRatio() > 0.2) {
                NaviTipController.getInstance().showTip();
            } else {
                NaviTipController.getInstance().hideTip();
            }
        }
    }

    /**
     * Reached only through message 4098; arg1 is read as a sub-status code. Codes 2 to 7 go to the
     * matching sub-status callback, and other codes do nothing. Null entries in the list are
     * skipped.
     */
    void dispatchMessage(Message message) {
        // With no sub-status listeners, the tip calls and the route update below still run.
        switch (message.arg1) {
            case 2:
                if (rgSubStatusListeners != null) {
                    for (RGSubStatusListener listener : rgSubStatusListeners) {
                        if (listener != null) {
                            listener.onYawing(message);
                        }
                    }
                }
                // The tip reacts only after every listener has been told.
                NaviTipController.getInstance().onYaw();
                break;
            case 3:
                if (rgSubStatusListeners != null) {
                    for (RGSubStatusListener listener : rgSubStatusListeners) {
                        if (listener != null) {
                            listener.onRecalculating(message);
                        }
                    }
                }
                NaviTipController.getInstance().onRecalculate();
                break;
            case 4:
                // The route display is refreshed from the guider's result first, so it already
                // holds the new route when onNewRouteSuccess runs.
                NaviManager.getInstance().getRouteDisplay().updateRoute(getRouteBundle(1), 1);
                if (rgSubStatusListeners != null) {
                    for (RGSubStatusListener listener : rgSubStatusListeners) {
                        if (listener != null) {
                            listener.onNewRouteSuccess(message);
                        }
                    }
                }
                break;
            case 5:
                if (rgSubStatusListeners != null) {
                    for (RGSubStatusListener listener : rgSubStatusListeners) {
                        if (listener != null) {
                            listener.onSapaLess(message);
                        }
                    }
                }
                break;
            case 6:
                if (rgSubStatusListeners != null) {
                    for (RGSubStatusListener listener : rgSubStatusListeners) {
                        if (listener != null) {
                            listener.onSapaHelp(message);
                        }
                    }
                }
                break;
            case 7:
                // While orientation control is on, the turn-back tip replaces the callbacks, and
                // the method returns without notifying any sub-status listener.
                if (OrientationController.getInstance().isEnabled()) {
                    NaviTipController.getInstance().onTurnBack();
                    return;
                }
                if (rgSubStatusListeners != null) {
                    for (RGSubStatusListener listener : rgSubStatusListeners) {
                        if (listener != null) {
                            listener.onTurnBack(message);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * calcMod goes to getRouteResult unchanged; the only caller here passes 1.
     */
    private Bundle getRouteBundle(int calcMod) {
        return NaviManager.getInstance().getRouteGuider().getRouteResult(calcMod);
    }
}
