// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    /** @param percent progress of the animation, 0 to 100 */
    void onTraceAnimationUpdate(int percent);

    void onTraceUpdatePosition(LatLng position);

    void onTraceAnimationFinish();
}
