/*
 * Inflates the AR bottom bar layout in a Robolectric activity and checks ArBottomBar against real
 * views. It covers the bar's height at 55% of the screen, opening and closing the small map by
 * touch, and leaving AR through the close button. The WalkUIController and ArController are
 * created here so their flags can be asserted. The local helpers find views, read visibility as
 * booleans, and send a release and then idle the main looper.
 */
package com.baidu.platform.comapi.walknavi.widget.ar

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.baidu.R
import com.baidu.ar.ArController
import com.baidu.platform.comapi.walknavi.WalkNaviManager
import com.baidu.platform.comapi.walknavi.ui.WalkUIController
import com.baidu.platform.comapi.wnplatform.NaviModeManager
import com.baidu.platform.comapi.wnplatform.util.ScreenUtil
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArBottomBarTest {
    @Test
    fun bindsTheLayoutTogglesTheSmallMapAndLeavesAr() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = activity.layoutInflater.inflate(R.layout.wsdk_ar_bottom_bar, null) as ViewGroup
        activity.setContentView(root)
        val ui = WalkUIController()
        val scene = ArController()
        val bar = ArBottomBar(activity, root, ui)
        bar.attachCallback(NavStateController(ArNavPanel(root, scene)))
        fun view(id: Int) = root.findViewById<View>(id)
        fun shown(vararg ids: Int) = ids.map { view(it).visibility == View.VISIBLE }
        fun release(id: Int) {
            // Only an ACTION_UP at (0, 0) is sent. Idling the main looper for one second runs any
            // work posted up to that delay before the assertions.
            view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val height = ScreenUtil.getScreenHeight(activity)
        // The expected height is truncated to an int: on a 1920 px screen, 0.55 gives 1056.
        assertEquals((height * 0.55).toInt(), view(R.id.bnav_ar_bar_layout).layoutParams.height)

        release(R.id.small_map_up_arrow)
        assertEquals(listOf(true, true, true, false), shown(R.id.small_map_arc_layout, R.id.small_map_shadow,
            R.id.small_map_open_bottom_bar, R.id.small_map_close_bottom_bar))
        // Opening the map lifts user_npc by a tenth of the screen height, which is 192 px on a
        // 1920 px screen.
        assertEquals((height * 0.1).toInt(), (view(R.id.user_npc).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        assertTrue(scene.smallMapOpened)

        release(R.id.small_map_down_arrow)
        assertEquals(listOf(false, false, false, true), shown(R.id.small_map_arc_layout, R.id.small_map_shadow,
            R.id.small_map_open_bottom_bar, R.id.small_map_close_bottom_bar))
        assertEquals(0, (view(R.id.user_npc).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        assertEquals(false, scene.smallMapOpened)
        // shownCount is read through the class, so it is shared rather than per instance. One
        // open-close cycle is expected to leave it at 1.
        assertEquals(1, ArBottomBar.shownCount)

        view(R.id.ar_search_poi).performClick()
        assertTrue(ui.searchingPoi)
        // uiMode is set to 6 first, so the close click's switch to 5 shows up as a change.
        NaviModeManager.getInstance().uiMode = 6
        view(R.id.ar_normal_nav_small_map_close).performClick()
        assertEquals(5, NaviModeManager.getInstance().uiMode)
        assertEquals(View.GONE, view(R.id.bnav_ar_bar_layout).visibility)
        assertEquals(0, ui.arMode)
        // The close click also stores a flag in WalkNaviManager's preferences, which this reads
        // back.
        assertTrue(WalkNaviManager.getInstance().preferences.getBoolean("normal_nav_btn_has_click", false))
    }
}
