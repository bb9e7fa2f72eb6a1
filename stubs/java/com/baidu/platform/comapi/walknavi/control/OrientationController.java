// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.control;

/** Holds the camera orientation (radians) the engine renders with. */
public class OrientationController {
    private static final OrientationController INSTANCE = new OrientationController();
    public boolean enabled;
    public double pitch, yaw, roll;

    public static OrientationController getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOrientation(double pitch, double yaw, double roll) {
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }
}
