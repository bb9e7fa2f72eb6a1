/*
 * Drives each listener of the AR walk-navigation panel once, against a real ArNavPanel built on
 * Robolectric views, and checks what each one changes: view visibility, panel state, stored
 * preferences, the walk UI controller's mode and the AR scene's states. The panel and scene are
 * fields, so each test gets them new with its own test instance. The scene test relies on the
 * small-map callbacks posting their scene changes to the main looper. It therefore checks the
 * scene only after idling the looper.
 */
package com.baidu.platform.comapi.walknavi.widget.ar

import android.os.Looper
import android.view.View
import com.baidu.ar.ArController
import com.baidu.platform.comapi.walknavi.WalkNaviManager
import com.baidu.platform.comapi.walknavi.ui.WalkUIController
import com.baidu.platform.comapi.wnplatform.PlatformState
import com.baidu.platform.comapi.wnplatform.ui.BaseUIController
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArNavPanelListenersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scene = ArController()
    private val panel = ArNavPanel(View(context), scene).apply {
        tipView = View(context)
        menuLayout = View(context)
        // statusView starts GONE, so the later VISIBLE check shows that ShowStatusBarClickListener
        // changed it.
        statusView = View(context).apply { visibility = View.GONE }
        newGuideView = View(context)
    }
    /**
     * The preferences object the test reads back to check the auto-mode and new-guide flags that
     * the listeners store.
     */
    private val prefs = WalkNaviManager.getInstance().preferences

    @Test
    fun viewListenersShowHideAndCloseThePanel() {
        HideLayoutClickListener(panel).onClick(null)
        assertEquals(View.GONE, panel.menuLayout.visibility)
        ShowLayoutClickListener(panel).onClick(null)
        assertEquals(View.VISIBLE, panel.menuLayout.visibility)
        ShowStatusBarClickListener(panel).onClick(null)
        assertEquals(View.VISIBLE, panel.statusView.visibility)
        ExpandClickListener(panel).onClick(null)
        assertEquals(1, panel.panelState)
        AutoModeCheckedListener(panel).onCheckedChanged(null, true)
        assertTrue(panel.autoMode && prefs.getBoolean("six_dof_ar_auto", false))

        val ui = WalkUIController()
        ClosePanelClickListener(panel, ui).onClick(null)
        // Closing the panel hides the tip view and sets the walk controller's arMode to 0.
        assertEquals(listOf(View.GONE, 0), listOf(panel.tipView.visibility, ui.arMode))
        // The bottom bar's close ignores a controller that is not the walk one, or none
        panel.tipView.visibility = View.VISIBLE
        for (other in listOf(BaseUIController(), null)) BottomBarCloseClickListener(panel, other).onClick(null)
        assertEquals(View.VISIBLE, panel.tipView.visibility)
        CallbackHideClickListener(panel).onClick(null)
        // The root view is the View passed to the panel's constructor.
        assertEquals(View.GONE, panel.rootView.visibility)
    }

    @Test
    fun sceneListenersSteerTheArScene() {
        SixDofGuideClickListener(panel).onClick(null)
        assertEquals(View.GONE, panel.newGuideView.visibility)
        assertFalse(prefs.getBoolean("six_dof_ar_new_guide", true))
        // The guide click marks positioning as added in both the panel and the PlatformState
        // singleton.
        assertTrue(panel.positioningAdded && PlatformState.getInstance().positioningAdded)

        FootBridgeListener(panel).onReciveFootBridge(hashMapOf())
        TunnelListener(panel).onReciveTunnel(hashMapOf())
        val controller = NavStateController(panel)
        controller.onSmallMapOpened()
        // Straight after onSmallMapOpened the scene is unchanged, because the change waits on the
        // main looper until idle runs it.
        assertEquals(emptySet<Int>(), scene.sceneStates)
        shadowOf(Looper.getMainLooper()).idle()
        // The foot bridge, tunnel and small-map callbacks together leave the scene holding states
        // 4 and 5.
        assertEquals(setOf(4, 5), scene.sceneStates)
        assertTrue(scene.smallMapOpened)

        controller.onSmallMapClosed()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the small map clears both states, again only once the looper has run.
        assertEquals(emptySet<Int>(), scene.sceneStates)
        assertFalse(scene.smallMapOpened)
    }
}
