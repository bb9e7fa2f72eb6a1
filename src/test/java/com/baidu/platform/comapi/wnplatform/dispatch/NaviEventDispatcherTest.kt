package com.baidu.platform.comapi.wnplatform.dispatch

import android.os.Looper
import com.baidu.mapsdkplatform.comapi.map.MessageCenter
import com.baidu.platform.comapi.walknavi.NaviManager
import com.baidu.platform.comapi.wnplatform.model.datastruct.SensorData
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NaviEventDispatcherTest {
    private val calls = mutableListOf<String>()

    private fun <T> recorder(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> calls += m.name; null })

    private fun post(what: Int, arg1: Int = 0) {
        MessageCenter.postMessage(what, arg1, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun relaysEngineMessagesLocationFixesAndSensorSamples() {
        val dispatcher = NaviEventDispatcher()
        assertTrue(dispatcher.ready())
        dispatcher.addRgSubStatusListener(recorder(RGSubStatusListener::class.java))
        dispatcher.addRgInfoListener(recorder(RGInfoListener::class.java))

        for (status in 2..7) post(4098, status)
        for (what in listOf(4100, 4101, 4102, 4105, 4106, 4107, 4108)) post(what)
        assertEquals(
            listOf("onYawing", "onRecalculating", "onNewRouteSuccess", "onSapaLess", "onSapaHelp", "onTurnBack",
                "onNaviInfo", "onGuideData", "onGuideReset", "onVectorData", "onRouteGuideInfo", "onLocationInfo",
                "onGuideIntervalInfo"),
            calls)

        val navi = NaviManager.getInstance()
        navi.locationProvider.onLocation(WLocData().apply { longitude = 116.4; latitude = 39.9 })
        navi.sensorProvider.onSensor(SensorData().apply { heading = 30f })
        assertEquals(116.4, navi.routeGuider.longitude, 0.0)
        assertEquals(39.9, navi.routeGuider.latitude, 0.0)
        assertEquals(30f, navi.routeGuider.heading, 0f)

        dispatcher.release()
        calls.clear()
        post(4100)
        navi.locationProvider.onLocation(WLocData().apply { longitude = 1.0 })
        assertEquals(emptyList<String>(), calls)
        assertEquals(116.4, navi.routeGuider.longitude, 0.0)
    }
}
