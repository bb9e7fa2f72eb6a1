// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

/** Describes an overlay; BaiduMap.addOverlay makes the overlay from it. */
public abstract class OverlayOptions {
    protected abstract Overlay newOverlay();
}
