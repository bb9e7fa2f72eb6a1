/*
 * Feeds each sensor reading to the route guider and, when the map has a status, turns the reading
 * into a camera orientation. The yaw is the device heading taken relative to the map rotation,
 * moved into non-negative degrees, and passed on together with the map's tilt (overlook).
 */
package com.baidu.platform.comapi.wnplatform.dispatch;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.platform.comapi.walknavi.NaviManager;
import com.baidu.platform.comapi.walknavi.control.AngleUtil;
import com.baidu.platform.comapi.walknavi.control.OrientationController;
import com.baidu.platform.comapi.wnplatform.model.datastruct.SensorData;
import com.baidu.platform.comapi.wnplatform.sensor.SensorListener;

class DataStatusListener implements SensorListener {

    final NaviEventDispatcher dispatcher;

    DataStatusListener(NaviEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSensorChanged(SensorData data) {
        dispatcher.updateCount++;
        double mapRotation = NaviManager.getInstance().getMapController().getRotation();

        NaviManager.getInstance().getRouteGuider().updateSensorData(data.x, data.y, data.z,
                data.heading, data.pitch, data.roll);
        MapStatus mapStatus = NaviManager.getInstance().getMapController().getMapStatus();
        if (mapStatus != null) {

            // Example: a heading of 30 with a map rotation of 90 gives -60, which the next step
            // turns into 300; a heading at or above the rotation passes unchanged.
            double yaw = data.heading - mapRotation;
            if (yaw < 0) {
                yaw = 360 + yaw;
            }

            // Both angles go in as radians, and pi is taken off the yaw, so 300 degrees (about
            // 5.24 radians) ends up near 2.09 radians.
            OrientationController.getInstance().setOrientation(
                    AngleUtil.toRadians(mapStatus.overlook),
                    AngleUtil.toRadians(yaw) - Math.PI,
                    0);

        }
    }
}
