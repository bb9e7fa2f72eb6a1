// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.ui;

/** The navigation screen's controller; arMode 0 is the plain (non-AR) view. */
public class BaseUIController {
    public int arMode = 1;
    public float ratio = 1;

    public float getRatio() {
        return ratio;
    }

    public void refreshGuide() {
    }

    public void closeAr() {
        arMode = 0;
    }
}
