/*
 * Checks that the node-index and route-type overlays put one marker for each given point on the
 * map that NaviManager's map controller holds, converting engine coordinates to degrees. It also
 * checks that a new addItems call on an overlay removes that overlay's own earlier markers while
 * leaving the other overlay's markers in place. The three int arrays are parallel: x, y, and an
 * index or route type for each point.
 */
package com.baidu.platform.comapi.wnplatform.overlay

import android.app.Activity
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.platform.comapi.walknavi.NaviManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OverlaysTest {
    @Test
    fun overlaysAddOneMarkerPerPointAndReplaceTheirOwn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val map = MapView(activity).also { NaviManager.getInstance().mapController.mapView = it }.map
        // Marker positions in degrees, to 4 places: the engine's points are whole Mercator metres.
        fun positions() = map.overlays.map { (it as Marker).position.let { p -> "%.4f,%.4f".format(p.latitude, p.longitude) } }

        val nodes = NodeIndexOverlay.getInstance()
        nodes.addItems(activity, intArrayOf(12957589, 13024380), intArrayOf(4851421, 4865942), intArrayOf(1, 2))
        assertEquals(listOf("39.9000,116.4000", "40.0000,117.0000"), positions())
        assertTrue(map.overlays.all { (it as Marker).icon.bitmap.width > 0 })

        nodes.addItems(activity, intArrayOf(13135700), intArrayOf(5012342), intArrayOf(3))
        // The last route type is past RouteGuideKind's values: no marker.
        RouteTypeOverlay.getInstance().addItems(activity, intArrayOf(111319, 222639, 333958), intArrayOf(445640, 557305, 669141), intArrayOf(0, 1, 99))
        // The node overlay's first two markers are gone and replaced by its one new marker. The
        // route-type overlay adds two markers for its three points.
        assertEquals(listOf("41.0000,118.0000", "4.0000,1.0000", "5.0000,2.0000"), positions())

        // Icons are inflated from an Activity only.
        nodes.addItems(RuntimeEnvironment.getApplication(), intArrayOf(1), intArrayOf(2), intArrayOf(1))
        // With an Application context the node overlay still removes its previous marker but adds
        // none, which leaves the route-type overlay's two.
        assertEquals(2, map.overlays.size)
    }
}
