// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.sensor;

import com.baidu.platform.comapi.wnplatform.model.datastruct.SensorData;

public interface SensorListener {
    void onSensorChanged(SensorData data);
}
