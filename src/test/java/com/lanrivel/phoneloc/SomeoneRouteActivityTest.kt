/*
 * Robolectric tests for the track screen, which shows a friend's fixes within a time window as
 * numbered segments on a Baidu map. Helpers set up bound users and friendships on the backend,
 * report fixes to it or write them straight to locationHistory, open the screen as the home list
 * does, and set the window through its own date-time picker. Queries whose window ends are both
 * covered by local rows are answered at once. Otherwise the server is asked, and its answer is
 * stored locally, which the tests check by reading the table back. They also check how fixes split
 * into segments and how the map and list respond to taps.
 */
package com.lanrivel.phoneloc

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.track.TraceOverlay
import com.baidu.mapapi.model.LatLng
import com.google.gson.JsonElement
import com.lanrivel.phoneloc.adapter.lzy.ItemSomeoneRoute
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.bean.lzy.LocationRecordBean
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.SomeoneRouteActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The track screen, opened on a friend as the home list does, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SomeoneRouteActivityTest {
    /**
     * Runs before the property initialisers, so the backend is up before anything else in the
     * instance is built.
     */
    init { TestBackend.start() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Parses in the default time zone, matching the labels the screen shows.
     */
    private val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /** Local time; a bare "HH:mm:ss" is on 2024-06-15 (no clock change near it). */
    private fun t(s: String) = fmt.parse(if (s.length > 8) s else "2024-06-15 $s")!!.time

    /**
     * Every record sits at longitude 120.0 with no row id, so only latitude and time tell records
     * apart.
     */
    private fun rec(uid: Int, time: String, lat: Double, address: String) =
        LocationRecordBean(null, uid.toLong(), lat, 120.0, address, t(time))

    private fun ll(r: LocationRecordBean) = LatLng(r.lat, r.lng)

    /**
     * Fails with the whole answer as the message unless code is 200, then returns only data.
     */
    private fun call(path: String, vararg kv: Pair<String, Any>): JsonElement {
        val answer = TestBackend.call(path, mapOf(*kv))
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer["data"]
    }

    /** Makes a bound app user with an accepted friend on the server; returns the friend's id. */
    private fun friendOfBoundUser(tag: String): Int {
        // Binds two devices, djId tag+"v" and tag+"f", using the same strings as phone numbers.
        val (viewer, friend) = listOf("v", "f").map {
            call("bindingPhone", "djId" to tag + it, "appId" to "1", "phone" to tag + it).asJsonObject["userId"].asInt
        }
        call("addFriends", "userId" to viewer, "phone" to tag + "f")
        // The friend's newest message is the viewer's request; status 1 accepts it.
        val msg = call("getMsgList", "userId" to friend, "page" to 1, "size" to 10).asJsonArray[0].asJsonObject
        call("msgProcessing", "msgId" to msg["msgId"].asInt, "status" to 1, "userId" to friend)
        // Only the viewer is bound on this device, so the screen queries as the viewer.
        bind(viewer)
        return friend
    }

    private fun bind(userId: Int) = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
        .putString("phoneNum", "13800000000").putInt("userId", userId).commit()

    /**
     * Latitude and longitude go up as text and reportTime as epoch milliseconds.
     */
    private fun report(friend: Int, recs: List<LocationRecordBean>) = call("reportLocateInfo", "userId" to friend,
        "locateInfoDTOList" to recs.map { mapOf("reportTime" to it.time, "latitude" to "${it.lat}", "longitude" to "${it.lng}", "address" to it.address) })

    /**
     * Writing straight to locationHistory, without the server, lets a query's window be covered by
     * local rows.
     */
    private fun insert(recs: List<LocationRecordBean>) = MySQLiteHelper(app).writableDatabase.run {
        recs.forEach { execSQL("INSERT INTO locationHistory (uid, lat, lng, address, time) VALUES (?, ?, ?, ?, ?)", arrayOf(it.uid, it.lat, it.lng, it.address, it.time)) }
    }

    /**
     * Columns 1 to 5 are read as uid, lat, lng, address and time, with a null id to match the
     * beans built by rec.
     */
    private fun rows(uid: Int) = MySQLiteHelper(app).readableDatabase
        .rawQuery("SELECT * FROM locationHistory WHERE uid=? ORDER BY time", arrayOf("$uid")).use { c ->
            generateSequence { if (c.moveToNext()) LocationRecordBean(null, c.getLong(1), c.getDouble(2), c.getDouble(3), c.getString(4), c.getLong(5)) else null }.toList()
        }

    private fun open(friend: Int): SomeoneRouteActivity {
        // The friend's id sits in the position the screen uses to load that friend's fixes.
        val people = PeopleInfoBean("家", "30.0", "120.0", "13900000000", null, friend, null)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SomeoneRouteActivity.forward(from, people)
        return Robolectric.buildActivity(SomeoneRouteActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** Sets the window's start or end (label id) with the screen's date-time picker. */
    private fun pick(a: SomeoneRouteActivity, label: Int, time: String) {
        // Tapping the label opens the picker dialog.
        a.findViewById<View>(label).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val wheels = mutableListOf<NumberPicker>()
        // Collects the NumberPickers depth-first in layout order, taken as year, month, day, hour,
        // minute and second.
        fun walk(v: View) {
            if (v is NumberPicker) wheels += v else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(dialog.window!!.decorView)
        val c = Calendar.getInstance().apply { timeInMillis = t(time) }
        listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
            .forEachIndexed { i, field -> wheels[i].value = c.get(field) + if (i == 1) 1 else 0 }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed choice update the labels before they are read.
        ShadowLooper.idleMainLooper()
    }

    private fun labels(a: SomeoneRouteActivity) =
        listOf(R.id.someone_route_start_time, R.id.someone_route_end_time).map { a.findViewById<TextView>(it).text.toString() }

    private fun query(a: SomeoneRouteActivity) = a.findViewById<View>(R.id.someone_route_get).performClick()

    private fun list(a: SomeoneRouteActivity) = a.findViewById<RecyclerView>(R.id.someone_route_itemRecyclerView)

    /**
     * The adapter is set only once a query has answered, so until then the count is 0.
     */
    private fun count(a: SomeoneRouteActivity) = list(a).adapter?.itemCount ?: 0

    /** The map's overlays: a marker as its position, a trace as its points. */
    private fun drawn(a: SomeoneRouteActivity) = a.findViewById<MapView>(R.id.someone_route_mapView).map.overlays
        .map { if (it is Marker) it.position else (it as TraceOverlay).points }

    /** Each listed segment as "title start-time start-place end-time end-place". */
    private fun segments(a: SomeoneRouteActivity): List<String> {
        // Binding a fresh holder for each index reads every item, laid out or not.
        val adapter = list(a).adapter as ItemSomeoneRoute
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list(a), 0).also { adapter.bindViewHolder(it, i) }.binding.run {
                listOf(itemSomeoneRouteTitle, itemSomeoneRouteStartTitleTime, itemSomeoneRouteStartContentLocation,
                    itemSomeoneRouteEndTitleTime, itemSomeoneRouteEndContentLocation).joinToString(" ") { it.text }
            }
        }
    }

    @Test
    fun queryDrawsAndListsSegmentsTapRedrawsAndRepeatIsAnsweredLocally() {
        val friend = friendOfBoundUser("segments")
        val pts = listOf(rec(friend, "08:00:40", 30.0, "东门"), rec(friend, "08:01:40", 30.0005, "东门"),
            rec(friend, "10:00:30", 30.01, "西站"), rec(friend, "12:00:20", 30.0104, "西站"))
        // The extra fix at 08:00:29 lies before the window start of 08:00:30, so it must not
        // appear.
        report(friend, pts + rec(friend, "08:00:29", 29.0, "窗外"))
        val a = open(friend)
        pick(a, R.id.someone_route_start_time, "08:00:30")
        // Picking the start moved the end to four hours later.
        assertEquals(listOf("2024-06-15 08:00:30", "2024-06-15 12:00:30"), labels(a))

        query(a)
        TestBackend.waitUntil { count(a) > 0 }
        // The first segment is drawn on its own: markers at its two ends and a trace through both
        // points.
        assertEquals(listOf(ll(pts[0]), ll(pts[1]), listOf(ll(pts[0]), ll(pts[1]))), drawn(a))
        // The two-hour gap between 08:01:40 and 10:00:30 splits the fixes into two segments.
        assertEquals(listOf("路线1 2024-06-15 08:00:40 东门 2024-06-15 08:01:40 东门",
            "路线2 2024-06-15 10:00:30 西站 2024-06-15 12:00:20 西站"), segments(a))

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Tapping the second segment redraws the map with that segment.
        list(a).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) // the list relays out, the trace animation ends
        assertEquals(listOf(ll(pts[2]), ll(pts[3]), listOf(ll(pts[2]), ll(pts[3]))), drawn(a))
        // The map centres on the midpoint of the segment's ends: (30.01 + 30.0104) / 2 = 30.0102,
        // at longitude 120.0.
        assertEquals(LatLng((30.01 + 30.0104) / 2, 120.0), a.findViewById<MapView>(R.id.someone_route_mapView).map.mapStatus.target)
        // Only the tapped item shows its mark.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map {
            (list(a).findViewHolderForAdapterPosition(it) as ItemSomeoneRoute.MyViewHolder).binding.itemSomeoneRouteMark.visibility
        })
        // The server's answer is stored in locationHistory, and the out-of-window fix is left out.
        assertEquals(pts, rows(friend))

        query(a) // answered at once from locationHistory: a server answer would need the looper
        assertEquals(2, count(a))
        assertEquals(listOf(ll(pts[0]), ll(pts[1]), listOf(ll(pts[0]), ll(pts[1]))), drawn(a))
    }

    @Test
    fun pointsSplitAt100MetresOr120SecondsButNotOnTheSameSpot() {
        // User 1 exists only locally; every fix is inserted locally, so the query is answered
        // without the server.
        bind(1)
        val names = "abcdefghi".map { "$it" }
        val times = listOf("08:00:40", "08:01:40", "08:01:50", "08:03:49", "08:05:49", "09:05:49", "09:05:59", "09:06:09", "12:00:20")
        val lats = listOf(30.0, 30.00089, 30.00179, 30.0018, 30.00181, 30.00181, 30.1, 30.2, 30.3)
        // a-b 99 m in 60 s stay; c is 100.1 m on; d 119 s after c stays; e 120 s after d starts anew; f, an hour
        // later on e's spot, stays; g alone is dropped; the last point always closes the last segment.
        insert(names.indices.map { rec(1, times[it], lats[it], names[it]) })
        val a = open(1)
        pick(a, R.id.someone_route_end_time, "12:00:30")
        assertEquals(listOf("2024-06-15 08:00:30", "2024-06-15 12:00:30"), labels(a))
        // No waiting is needed, because local rows cover both ends of the window.
        query(a)
        assertEquals(listOf("路线1 2024-06-15 08:00:40 a 2024-06-15 08:01:40 b", "路线2 2024-06-15 08:01:50 c 2024-06-15 08:03:49 d",
            "路线3 2024-06-15 08:05:49 e 2024-06-15 09:05:49 f", "路线4 2024-06-15 09:06:09 h 2024-06-15 12:00:20 i"), segments(a))
    }

    @Test
    fun serverFillsAMissingStartOrEndAndSingleOrNoPointsAreHandled() {
        val friend = friendOfBoundUser("ends")
        // Nine hourly fixes from 08:00:30 to 16:00:30, each 0.01 degrees further north, far more
        // than 100 m apart.
        val hours = (0..8).map { rec(friend, "%02d:00:30".format(8 + it), 30 + it * 0.01, "h$it") }
        val lone = rec(friend, "2024-06-14 12:00:30", 31.0, "孤点")
        report(friend, hours + lone)
        // Locally only the fixes from 10:00:30 to 14:00:30 are stored.
        insert(hours.subList(2, 7))
        val a = open(friend)

        pick(a, R.id.someone_route_start_time, "12:00:30") // local rows hold the start, not the end
        query(a)
        // The list stays empty until the server answers.
        assertEquals(0, count(a)) // waits for the server
        TestBackend.waitUntil { count(a) > 0 }
        // In the window 12:00:30 to 16:00:30 each fix is more than 100 m from the previous one, so
        // only the last pair, which closes the last segment, is drawn.
        assertEquals(listOf(ll(hours[7]), ll(hours[8]), listOf(ll(hours[7]), ll(hours[8]))), drawn(a))
        // The server's answer fills the local rows up to 16:00:30.
        assertEquals(hours.subList(2, 9), rows(friend))

        pick(a, R.id.someone_route_start_time, "08:00:30") // local rows hold the end, not the start
        query(a)
        assertEquals(0, count(a))
        TestBackend.waitUntil { count(a) > 0 }
        // Now all nine fixes are stored locally.
        assertEquals(hours, rows(friend))
        query(a)
        // The repeated query is answered locally; of the fixes from 08:00:30 to 12:00:30, only the
        // last pair makes a segment.
        assertEquals(1, count(a))

        pick(a, R.id.someone_route_start_time, "2024-06-14 10:00:30")
        query(a)
        TestBackend.waitUntil { count(a) > 0 }
        // A window holding just the lone fix gives two markers at the same spot and a one-point
        // trace.
        assertEquals(listOf(ll(lone), ll(lone), listOf(ll(lone))), drawn(a))

        pick(a, R.id.someone_route_start_time, "2024-06-13 10:00:30")
        query(a)
        // A window with no fixes shows a toast and leaves the list empty.
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() == "没有获取到位置信息！" }
        assertEquals(0, count(a))
    }
}
