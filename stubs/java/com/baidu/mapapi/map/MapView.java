// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain frame holding a BaiduMap; it draws no map tiles. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BaiduMap getMap() { return map; }

    /** The stand-in has no zoom buttons to show or hide. */
    public void showZoomControls(boolean show) {}

    /** Nothing renders, so there is nothing to resume or pause. */
    public void onResume() {}

    public void onPause() {}

    public void onDestroy() { map.clear(); }
}
