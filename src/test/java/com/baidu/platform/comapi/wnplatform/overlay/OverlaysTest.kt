package com.baidu.platform.comapi.wnplatform.overlay

import android.app.Activity
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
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
        fun positions() = map.overlays.map { (it as Marker).position }

        val nodes = NodeIndexOverlay.getInstance()
        nodes.addItems(activity, intArrayOf(116, 117), intArrayOf(39, 40), intArrayOf(1, 2))
        assertEquals(listOf(LatLng(39.0, 116.0), LatLng(40.0, 117.0)), positions())
        assertTrue(map.overlays.all { (it as Marker).icon.bitmap.width > 0 })

        nodes.addItems(activity, intArrayOf(118), intArrayOf(41), intArrayOf(3))
        // The last route type is past RouteGuideKind's values: no marker.
        RouteTypeOverlay.getInstance().addItems(activity, intArrayOf(1, 2, 3), intArrayOf(4, 5, 6), intArrayOf(0, 1, 99))
        assertEquals(listOf(LatLng(41.0, 118.0), LatLng(4.0, 1.0), LatLng(5.0, 2.0)), positions())

        // Icons are inflated from an Activity only.
        nodes.addItems(RuntimeEnvironment.getApplication(), intArrayOf(1), intArrayOf(2), intArrayOf(1))
        assertEquals(2, map.overlays.size)
    }
}
