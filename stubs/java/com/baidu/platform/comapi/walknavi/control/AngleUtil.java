// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.control;

public class AngleUtil {
    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }
}
