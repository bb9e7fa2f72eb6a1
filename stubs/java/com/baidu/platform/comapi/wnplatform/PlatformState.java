// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform;

public class PlatformState {
    private static final PlatformState INSTANCE = new PlatformState();
    public boolean positioningAdded;

    public static PlatformState getInstance() {
        return INSTANCE;
    }

    public void setPositioningAdded(boolean added) {
        positioningAdded = added;
    }
}
