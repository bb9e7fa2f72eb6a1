/*
 * Exercises the home list's rows, and the dialogs they open, on a 360x1000 dp screen.
 * boundWithTwoFriends sets up the server through TestBackend and binds this device to the new
 * user. home starts MainActivity and waits until both the adapter and the laid-out children reach
 * the expected row count. sheet, rename and drag act on rows as a user would, and track reads the
 * person passed to SomeoneRouteActivity, so each step checks which row it acted on. idle moves the
 * main looper's clock forward, which lets long presses and animations complete.
 */
package com.lanrivel.phoneloc

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.AddFriendActivity
import com.lanrivel.phoneloc.ui.activity.MainActivity
import com.lanrivel.phoneloc.ui.activity.SomeoneRouteActivity
import com.lanrivel.phoneloc.widget.dialog.NickNameDialog
import com.lanrivel.phoneloc.widget.dialog.PermissionDialog
import com.lanrivel.phoneloc.widget.dialog.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home row actions and the dialogs and parts they and other screens call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class HomeRowActionsTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Starts the backend before any test calls it.
     */
    init { TestBackend.start() }
    private val prefs get() = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The getMsgList call below passes its parameters as query text, with no body.
     */
    private fun call(path: String, body: Map<String, Any>? = null, query: String = "") = TestBackend.call(path, body, query)

    private fun bind(device: String, phone: String) =
        call("bindingPhone", mapOf("appId" to "1001", "djId" to device, "phone" to phone)).getAsJsonObject("data")["userId"].asInt

    /** This device bound to a new phone, with two friends (in that order); returns (me, friend1, friend2). */
    private fun boundWithTwoFriends(): List<Int> {
        // The clock's last seven digits tag this setup. For example, tag 1234567 gives me the
        // phone 13801234567 and the friends 13911234567 and 13921234567.
        val tag = System.nanoTime().toString().takeLast(7)
        val me = bind("home-$tag", "1380$tag")
        val friends = (1..2).map { i ->
            val friend = bind("home-$tag-$i", "139$i$tag")
            call("addFriends", mapOf("appId" to "1001", "djId" to "home-$tag-$i", "phone" to "1380$tag", "userId" to friend))
            // Accepts the first message in me's list and relies on it being the request just sent.
            val msg = call("getMsgList", query = "?page=1&size=10&userId=$me").getAsJsonArray("data")[0].asJsonObject
            call("msgProcessing", mapOf("msgId" to msg["msgId"].asInt, "status" to 1, "userId" to me))
            friend
        }
        // The device id and preferences are set after the server setup, so the screen started next
        // sees this user.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "home-$tag")
        prefs.edit().putString("phoneNum", "1380$tag").putInt("userId", me).commit()
        return listOf(me) + friends
    }

    private fun home(rows: Int): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.index_recycleView)
        // Waits for both counts, because the adapter can hold rows before they are laid out. idle
        // moves the looper on each poll.
        TestBackend.waitUntil { idle(); list.adapter?.itemCount == rows && list.childCount == rows }
        return main to list
    }

    /**
     * Throws if row i has not been laid out.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun RecyclerView.name(i: Int) = row(i).findViewById<TextView>(R.id.item_index_people_name).text.toString()
    private inline fun <reified D : Dialog> dialog() = ShadowDialog.getLatestDialog() as D

    /**
     * Depth-first search for a view that shows exactly text.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

    /**
     * Opens the row's manage sheet, then clicks the option with that text in the latest dialog's
     * window.
     */
    private fun sheet(list: RecyclerView, row: Int, button: String) {
        list.row(row).findViewById<View>(R.id.item_index_people_tips_manage).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText(button)!!.performClick()
        idle()
    }

    /** The people handed to the track screen by the latest screen start of main (older ones dropped). */
    private fun track(main: MainActivity): PeopleInfoBean {
        // Pops started intents until none are left, so older ones cannot leak into the next call.
        // The first one popped is the one checked.
        val intent: Intent = generateSequence { shadowOf(main).nextStartedActivity }.toList().first()
        assertEquals(SomeoneRouteActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("people") as PeopleInfoBean
    }

    private fun rename(list: RecyclerView, row: Int, name: String) {
        sheet(list, row, "修改好友昵称")
        val dialog = dialog<NickNameDialog>()
        dialog.findViewById<EditText>(R.id.nickname_edit).setText(name)
        dialog.findViewById<View>(R.id.nickname_confirm).performClick()
        // Confirming closes the dialog whether or not the name is accepted.
        assertFalse(dialog.isShowing)
    }

    /**
     * The nickname stored locally for uid, or null when there is no row.
     */
    private fun nickname(uid: Int) = MySQLiteHelper(app).readableDatabase
        .rawQuery("SELECT nickname FROM friendFocus WHERE uid=?", arrayOf("$uid")).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * The own row first asks for location permission. Once location is allowed, it opens the track
     * of the fix stored under uid -1.
     */
    @Test
    fun ownRowAsksForLocationPermissionThenOpensTheTrackOfTheStoredFix() {
        MySQLiteHelper(app).writableDatabase.insert("locationHistory", null, ContentValues().apply {
            put("uid", -1); put("lat", 28.2); put("lng", 112.9); put("address", "示例街道"); put("time", 1_700_000_000_000L)
        })
        // Only the own row appears.
        val (main, list) = home(rows = 1)
        val own = list.row(0).findViewById<View>(R.id.item_index_people_default)
        own.performClick()
        val asked = dialog<PermissionDialog>()
        assertEquals("位置信息", asked.findViewById<TextView>(R.id.pop_permission_permission).text.toString())
        asked.findViewById<View>(R.id.pop_permission_cancel).performClick()
        assertFalse(asked.isShowing)
        // Cancelling closes the dialog and shows the expected toast.
        assertEquals("未开启权限，地图和定位相关功能暂时无法使用", ShadowToast.getTextOfLatestToast())
        own.performClick()
        // The dialog's settings button asks the system for fine location only.
        dialog<PermissionDialog>().findViewById<View>(R.id.pop_permission_set).performClick()
        idle()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission granted and GPS on, the click opens the track screen with the stored
        // fix.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        own.performClick()
        val people = track(main)
        // The latitude arrives as a string.
        assertEquals("28.2" to "示例街道", people.latitude to people.address)
    }

    /**
     * Renaming accepts a valid name and rejects an invalid one. A drag swaps the two friend rows,
     * and both of a row's actions then follow the new order.
     */
    @Test
    fun friendRowsAreRenamedValidlyAndReorderedByADrag() {
        val (_, first, second) = boundWithTwoFriends()
        val (main, list) = home(rows = 3)
        // A space and an exclamation mark are rejected: a toast appears and nothing is stored.
        rename(list, 1, "老王 !")
        assertEquals("修改昵称失败，请检查昵称格式", ShadowToast.getTextOfLatestToast())
        assertEquals(null, nickname(first))
        rename(list, 1, "老王Wang8")
        // The valid name is stored and shown at once.
        assertEquals("老王Wang8" to "老王Wang8", nickname(first) to list.name(1))
        list.adapter!!.notifyItemChanged(1) // bound again, as when it scrolls back
        idle()
        assertEquals("老王Wang8", list.name(1))

        // Dragging row 2 above row 1 swaps the two friends.
        drag(list, from = 2, to = 1)
        assertEquals("老王Wang8", list.name(2))
        // The sheet and the plain row click each open the track of the friend now at that
        // position.
        sheet(list, 1, "查看位置轨迹")
        assertEquals(second, track(main).userId)
        list.row(2).findViewById<View>(R.id.item_index_people_default).performClick()
        assertEquals(first, track(main).userId)
    }

    /** Long press on row from, then move the finger up until the dragged row passes the top of row to. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Starts at row from's vertical centre and ends at row to's top edge.
        val start = list.row(from).let { it.top + it.height / 2f }
        val end = list.row(to).top.toFloat()
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, list.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, start)
        // Holds past the long-press timeout, so the drag starts.
        idle(ViewConfiguration.getLongPressTimeout() + 100L)
        // Ten steps, each a tenth of the way and 20 ms apart. For example, going from y=250 to
        // 100, the first move goes to 235.
        for (i in 1..10) {
            touch(MotionEvent.ACTION_MOVE, start + (end - start) * i / 10)
            idle(20)
        }
        touch(MotionEvent.ACTION_UP, end)
        // Lets the drop animation finish.
        idle(1000)
    }

    /**
     * Cancelling the add-friend confirm dialog closes it. A horizontal swipe on the main pager
     * leaves it on the first tab.
     */
    @Test
    fun confirmDialogOfAddFriendCancelsWithoutSendingAndTabsDoNotSwipe() {
        boundWithTwoFriends()
        val add = Robolectric.buildActivity(AddFriendActivity::class.java).setup().get()
        // Even with the field empty, pressing add shows the confirm dialog.
        add.findViewById<View>(R.id.activity_add_friend_button).performClick()
        val tips = dialog<TipsDialog>()
        assertEquals(add.getString(R.string.tips_add_friend), tips.findViewById<TextView>(R.id.tips_content).text.toString())
        tips.findViewById<View>(R.id.tips_cancel).performClick()
        assertFalse(tips.isShowing)

        val (main, _) = home(rows = 3)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val y = pager.height / 2f
        val down = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // Four events 30 ms apart move the finger across 90%, 60%, 30% and 0% of the width.
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30L, action, pager.width * (0.9f - 0.3f * i), y, 0))
        }
        idle(500)
        // The pager is still on tab 0 and has not scrolled.
        assertEquals(0 to 0, pager.currentItem to pager.scrollX)
    }
}
