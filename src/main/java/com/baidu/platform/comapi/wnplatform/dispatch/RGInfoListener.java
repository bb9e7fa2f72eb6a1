/*
 * Callbacks for route guidance data: navigation, guide, reset, route, location and interval info
 * arrive as Bundles, and vector data as raw bytes.
 */
package com.baidu.platform.comapi.wnplatform.dispatch;

import android.os.Bundle;

/** Receives the route guider's information messages. */
public interface RGInfoListener {
    void onNaviInfo(Bundle b);

    void onGuideData(Bundle b);

    void onGuideReset(Bundle b);

    void onVectorData(byte[] data);

    void onRouteGuideInfo(Bundle b);

    void onLocationInfo(Bundle b);

    void onGuideIntervalInfo(Bundle b);
}
