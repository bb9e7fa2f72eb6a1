// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

/** Something drawn on a BaiduMap; it stays there until removed or the map is cleared. */
public class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) map.remove(this);
    }
}
