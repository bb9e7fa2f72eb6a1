/*
 * A single Robolectric test of MainActivity's first and later launches. It checks the theme, the
 * four tab labels with the first tab checked, that Umeng has only had its pre-init, that a
 * userTime is stored, and that the notification permission is requested. Clicking the message tab
 * must move the ViewPager to page 2 and swap the tab colours and the icon. Denying the permission
 * stores a flag so a second activity does not ask again. Calling the application's onCreate again
 * must complete Umeng's init.
 */
package com.lanrivel.phoneloc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.lanrivel.phoneloc.ui.activity.MainActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchShowsFourTabsAndTheMessageTabSwitchesPage() {
        TestBackend.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.style.Theme_Phoneloc, activity.themeResId)
        val tabs = listOf(R.id.button_index, R.id.button_location, R.id.button_message, R.id.button_mine)
            .map { activity.findViewById<RadioButton>(it) }
        assertEquals(listOf("首页", "位置", "消息", "我的"), tabs.map { it.text.toString() })
        assertTrue(tabs[0].isChecked)
        assertFalse(UMConfigure.isInit) // first launch: Umeng pre-init only
        // The first launch stores a positive userTime in the userInfo preferences.
        assertTrue(activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getLong("userTime", 0) > 0)
        // lastRequestedPermission holds the request code and permission list, which are replayed
        // below as the user's answer.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        tabs[2].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // The checked tab turns blue while the others turn gray.
        assertEquals(activity.getColor(R.color.default_blue), tabs[2].currentTextColor)
        assertEquals(activity.getColor(R.color.default_gray), tabs[0].currentTextColor)
        // Index 1 of compoundDrawables is the top drawable; comparing constantState matches the
        // icon resource even though the instances differ.
        assertEquals(
            ContextCompat.getDrawable(activity, R.drawable.icon_tab_message_checked)!!.constantState,
            tabs[2].compoundDrawables[1].constantState
        )

        // Asked on every launch until denied once.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // The denial is stored as notification=true.
        assertTrue(activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("notification", false))
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A second activity in the same app makes no permission request.
        assertNull(shadowOf(next).lastRequestedPermission)

        // A later launch completes Umeng's full init (on its own thread).
        (activity.application as APP).onCreate()
        TestBackend.waitUntil { UMConfigure.isInit }
    }
}
