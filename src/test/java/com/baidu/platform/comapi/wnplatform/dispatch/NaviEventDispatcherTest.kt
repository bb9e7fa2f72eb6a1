/*
 * Checks that NaviEventDispatcher, after ready(), turns engine messages posted through
 * MessageCenter into calls on the registered route-guide listeners. It also checks that the
 * dispatcher passes location fixes and sensor samples from NaviManager's providers on to the route
 * guider. The listeners are dynamic proxies that log each method name, with an optional tag in
 * front, into the shared calls list, so the order of callbacks can be compared as one list. Each
 * post idles the main looper, so a message is delivered before the next step. Both tests then call
 * release() and post again, expecting no calls and an unchanged guider.
 */
package com.baidu.platform.comapi.wnplatform.dispatch

import android.os.Looper
import com.baidu.mapsdkplatform.comapi.map.MessageCenter
import com.baidu.platform.comapi.walknavi.NaviManager
import com.baidu.platform.comapi.walknavi.ui.helper.NaviConfig
import com.baidu.platform.comapi.wnplatform.model.datastruct.SensorData
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData
import com.baidu.platform.comapi.wnplatform.ui.BaseUIController
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NaviEventDispatcherTest {
    private val calls = mutableListOf<String>()

    /**
     * equals answers by identity, so a remove call can match this exact proxy. Every other method
     * appends tag plus its name to calls and returns null.
     */
    private fun <T> recorder(type: Class<T>, tag: String = ""): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            if (m.name == "equals") proxy === args[0] else { calls += tag + m.name; null }
        })

    /**
     * Runs the main looper until it is idle, so the dispatcher's handler has delivered the message
     * before the caller asserts.
     */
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

        // Sub-status messages carry the status in arg1. Statuses 2 to 7 account for the first six
        // expected callbacks, in order, and the seven info ids account for the last seven.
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
        // The fix's coordinates and the sensor's heading reach the route guider unchanged.
        assertEquals(116.4, navi.routeGuider.longitude, 0.0)
        assertEquals(39.9, navi.routeGuider.latitude, 0.0)
        assertEquals(30f, navi.routeGuider.heading, 0f)

        dispatcher.release()
        calls.clear()
        post(4100)
        navi.locationProvider.onLocation(WLocData().apply { longitude = 1.0 })
        assertEquals(emptyList<String>(), calls)
        // The guider still holds the fix it had before release.
        assertEquals(116.4, navi.routeGuider.longitude, 0.0)
    }

    @Test
    fun removingOneListenerKeepsTheOthersAndReleaseLetsGoOfAllThatReadyTook() {
        val navi = NaviManager.getInstance()
        navi.uiController = object : BaseUIController() {
            override fun refreshGuide() { calls += "refreshGuide" }
        }
        // Mode 3 makes the dispatcher read fixes from secondaryLocationProvider. The finally block
        // restores mode 1 and clears the UI controller, because NaviManager is a singleton and
        // would keep them.
        NaviConfig.locateMode = 3 // the secondary location source
        try {
            val dispatcher = NaviEventDispatcher()
            dispatcher.ready()
            navi.routeDisplay.route = null
            post(4098, 4) // a new route with no sub-status listener is still shown
            assertNotNull(navi.routeDisplay.route)

            val info = listOf("a.", "b.").map { recorder(RGInfoListener::class.java, it) }
            val status = listOf("a.", "b.").map { recorder(RGSubStatusListener::class.java, it) }
            info.forEach(dispatcher::addRgInfoListener)
            status.forEach(dispatcher::addRgSubStatusListener)
            // Removing the first of each pair leaves only the "b." proxies, so each expected
            // callback appears once, with that prefix.
            dispatcher.removeRgInfoListener(info[0])
            dispatcher.removeRgSubStatusListener(status[0])
            post(4100)
            post(4098, 2)
            // 65301 reaches the UI controller's refreshGuide, which the overriding controller
            // logs.
            post(65301)
            navi.secondaryLocationProvider.onLocation(WLocData().apply { longitude = 100.0 })
            navi.sensorProvider.onSensor(SensorData().apply { heading = 45f })
            assertEquals(listOf("b.onNaviInfo", "b.onYawing", "refreshGuide"), calls)
            // The fix arrived through the secondary provider, as locateMode 3 selects.
            assertEquals(100.0 to 45f, navi.routeGuider.longitude to navi.routeGuider.heading)

            dispatcher.release()
            calls.clear()
            post(65301)
            navi.secondaryLocationProvider.onLocation(WLocData().apply { longitude = 1.0 })
            navi.sensorProvider.onSensor(SensorData().apply { heading = 1f })
            assertEquals(emptyList<String>(), calls)
            // After release the 65301 message, the fix and the sample all leave calls and the
            // guider unchanged.
            assertEquals(100.0 to 45f, navi.routeGuider.longitude to navi.routeGuider.heading)
        } finally {
            NaviConfig.locateMode = 1
            navi.uiController = null
        }
    }
}
