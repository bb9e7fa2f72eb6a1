// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.model.datastruct;

/** One sensor sample; heading, pitch and roll in degrees. */
public class SensorData {
    public float x, y, z, heading, pitch, roll;
}
