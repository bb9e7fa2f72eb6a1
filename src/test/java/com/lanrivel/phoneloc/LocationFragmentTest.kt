/*
 * Robolectric tests for the location tab of MainActivity. Each test launches the activity with its
 * own device id and a chosen permission state, then feeds fixes through the shadowed
 * LocationManager. It then reads back the card views, the Baidu map overlays, the rows of the
 * locationTemporary and locationHistory tables, and the reports the backend returns. All fix times
 * are offsets from two per-test instants: base, on the elapsed-realtime clock, and t1, a
 * whole-second wall time ten minutes in the past. RxJavaPlugins hooks installed by a test are
 * cleared after it.
 */
package com.lanrivel.phoneloc

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.event.lzy.PeopleInfoEvent
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.LoginActivity
import com.lanrivel.phoneloc.ui.activity.MainActivity
import com.lanrivel.phoneloc.ui.fragment.LocationFragment
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/** Geocoder answering every position with one address line naming it. */
@Implements(Geocoder::class)
class AddressGeocoder {
    /**
     * Ignores lng and max; the one address line is the fixed prefix followed by the latitude's
     * Double text, so 31.23 gives "人民大道31.23", the string the tests expect on the card and in the
     * table rows.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, "人民大道$lat") })

    companion object {
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}

@RunWith(RobolectricTestRunner::class)
class LocationFragmentTest {
    /**
     * base is read once per test instance, so every simulated fix's elapsed time grows with its
     * sec offset from the same start.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val base = SystemClock.elapsedRealtimeNanos()
    /**
     * Dividing and then multiplying by 1000 drops the milliseconds before going 600 s back, e.g.
     * 1_700_000_123_456 becomes 1_699_999_523_000, so t1 + sec * 1000 stays on whole seconds when
     * compared with stored times and the formatted card time.
     */
    private val t1 = System.currentTimeMillis() / 1000 * 1000 - 600_000

    /**
     * Two tests install an io-scheduler handler or an assembly hook; resetting here keeps them
     * from leaking into later tests in the same JVM.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Only this test installs AddressGeocoder, so only here do the stored rows carry a non-empty
     * address.
     */
    @Test
    @Config(shadows = [AddressGeocoder::class])
    fun locationTabShowsAndRecordsFixesUploadsThemOnceBoundAndListsFriends() {
        TestBackend.start()
        val (activity, _) = launch("loc-own", grant = true)

        // The first fix arrives with permission granted but no user bound yet.
        fix(31.23, 121.47, 0)
        assertEquals("我自己", activity.text(R.id.location_name))
        assertEquals(fmt(t1), activity.text(R.id.location_time))
        assertEquals("人民大道31.23", activity.text(R.id.location_location))
        val map = activity.findViewById<MapView>(R.id.location_mapView).map
        assertEquals(LatLng(31.23, 121.47), (map.overlays.single() as Marker).position)
        assertEquals(LatLng(31.23, 121.47), map.mapStatus.target)
        // Same layout as rows(): uid, lat, lng, address, time; the uid is -1 because no userId is
        // stored yet, and the one fix is written to both tables.
        val row = "-1 31.23 121.47 人民大道31.23 $t1"
        assertEquals(listOf(row), rows("locationTemporary"))
        assertEquals(listOf(row), rows("locationHistory"))

        // Bind as a user does; the next fix uploads both pending rows.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Drives the real login screen, so binding stores the userId in the userInfo preferences
        // read below.
        login.findViewById<View>(R.id.login_bottom_img).performClick()
        login.findViewById<EditText>(R.id.login_content_pnum).setText("13800005501")
        login.findViewById<View>(R.id.login_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tips_confirm).performClick()
        // The login screen finishes once binding has completed.
        TestBackend.waitUntil { login.isFinishing }
        val userId = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getInt("userId", -1)
        // The first fix after binding carries the pending row from before binding along with its
        // own.
        fix(31.24, 121.48, 60)
        // locationTemporary emptying is the sign that the upload was accepted.
        TestBackend.waitUntil { rows("locationTemporary").isEmpty() }
        assertEquals("人民大道31.24", activity.text(R.id.location_location))
        // locationHistory keeps both rows, and the earlier one now carries the bound userId in
        // place of -1.
        assertEquals(listOf(row.replace("-1", "$userId"), "$userId 31.24 121.48 人民大道31.24 ${t1 + 60_000}"),
            rows("locationHistory"))
        // The server holds both reports in fix order, with latitude and address as text and
        // reportTime in milliseconds.
        assertEquals(listOf("31.23 人民大道31.23 $t1", "31.24 人民大道31.24 ${t1 + 60_000}"),
            reports(userId).map { "${it["latitude"].asString} ${it["address"].asString} ${it["reportTime"].asLong}" })

        // The first friend has a null fifth-from-last field and the second has "老王"; the list
        // check below shows which text each row displays.
        EventBus.getDefault().post(PeopleInfoEvent(listOf(
            PeopleInfoBean("北京路1号", "23.1", "113.2", "13800005502", t1, 90, null),
            PeopleInfoBean("南京路2号", "31.2", "121.4", "13800005503", t1, 91, "老王"))))
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.location_friendRecycleView)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.location_empty_View).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1200)
        // The friend without a name is listed by phone number, the other by that name.
        assertEquals(listOf("13800005502", "老王"), (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_location_friend_name).text.toString()
        })
    }

    @Test
    fun beforeAFixTheCardIsBareLocatingStartsOnceAllowedAndStopsWithTheView() {
        TestBackend.start()
        val (activity, controller) = launch("loc-nofix", grant = false)
        // With permission refused, this fix must leave the card, the map and the tables untouched.
        fix(30.5, 114.3, 0)
        assertEquals("我自己", activity.text(R.id.location_name))
        assertEquals("", activity.text(R.id.location_time))
        assertTrue(activity.findViewById<MapView>(R.id.location_mapView).map.overlays.isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.location_empty_View).visibility)
        assertEquals(emptyList<String>(), rows("locationHistory"))

        // Granted later: the next resume of the tab starts locating with the newest known fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Switching to the home tab and back resumes the location tab, which is where locating
        // starts once permission is held.
        activity.findViewById<RadioButton>(R.id.button_index).performClick()
        activity.findViewById<RadioButton>(R.id.button_location).performClick()
        ShadowLooper.idleMainLooper()
        // The card shows the fix simulated before the grant, the newest one the location manager
        // knows.
        assertEquals(fmt(t1), activity.text(R.id.location_time))
        assertEquals(1, rows("locationTemporary").size)

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LocationFragment>().single()
        // Tearing the activity down must unregister the fragment from EventBus and remove its GPS
        // listener.
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(fragment))
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun refusedUploadKeepsThePendingRows() {
        TestBackend.start()
        // Requests answer synchronously, so the refusal has arrived once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
            .putString("phoneNum", "13800005509").putInt("userId", 99_999).commit() // unknown to the server
        launch("loc-refused", grant = true)
        fix(22.5, 114.1, 0)
        fix(22.6, 114.2, 60)
        // Both fixes stay pending with the stored uid, because the server refuses the upload.
        assertEquals(listOf("99999 22.5 114.1  $t1", "99999 22.6 114.2  ${t1 + 60_000}"), rows("locationTemporary"))
    }

    @Test
    fun aFixDuringAnUploadWaitsForItsAnswerAndATransportErrorEndsTheUpload() {
        TestBackend.start()
        // Binds on the server directly instead of through the login screen, then stores the same
        // phone and userId locally.
        val userId = TestBackend.call("bindingPhone", mapOf("appId" to "1", "djId" to "loc-once", "phone" to "13800005511"))
            .getAsJsonObject("data")["userId"].asInt
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
            .putString("phoneNum", "13800005511").putInt("userId", userId).commit()
        launch("loc-once", grant = true)
        val down = Observable.error<Any>(IOException("down")) // made before the hook: error() is assembled too
        // Every Observable assembled while the hook is set becomes the failing one, so the upload
        // started by the next fix ends with the IOException.
        RxJavaPlugins.setOnObservableAssembly { down }
        fix(22.5, 114.1, 0)
        RxJavaPlugins.reset()
        // After the transport error, the fix is still pending.
        assertEquals(1, rows("locationTemporary").size)

        // Two providers report in one pass of the main looper: the second fix waits for the first upload's answer.
        fix(22.6, 114.2, 60, LocationManager.NETWORK_PROVIDER, idle = false)
        fix(22.7, 114.3, 60)
        // The first upload carries 22.5 and 22.6; 22.7 stays pending until the 22.8 fix starts the
        // next upload, so all four reach the server in fix order.
        TestBackend.waitUntil { reports(userId).size == 2 }
        fix(22.8, 114.4, 120)
        TestBackend.waitUntil { rows("locationTemporary").isEmpty() }
        assertEquals(listOf("22.5", "22.6", "22.7", "22.8"), reports(userId).map { it["latitude"].asString })
    }

    /**
     * The window runs from t1 minus 1 s to t1 plus 121 s, which covers every fix these tests make
     * at 0 to 120 s.
     */
    private fun reports(userId: Int) = TestBackend.call("getLocationInfoList",
        query = "?userId=$userId&startTime=${t1 - 1000}&endTime=${t1 + 121_000}")["data"].asJsonArray.map { it.asJsonObject }

    private fun launch(deviceId: String, grant: Boolean): Pair<MainActivity, ActivityController<MainActivity>> {
        // A distinct ANDROID_ID per test gives each launch its own device id, which is also used
        // as djId when binding on the server.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening the location tab and idling the looper lets the fragment start before the first
        // fix is sent.
        controller.get().findViewById<RadioButton>(R.id.button_location).performClick()
        ShadowLooper.idleMainLooper()
        return controller.get() to controller
    }

    /** A fix at t1 + [sec] seconds, reported through Android's location manager; idle: the main looper runs it. */
    private fun fix(lat: Double, lng: Double, sec: Int, provider: String = LocationManager.GPS_PROVIDER, idle: Boolean = true) {
        val location = Location(provider).apply {
            latitude = lat
            longitude = lng
            // time and elapsedRealtimeNanos move together: sec 60 gives t1 + 60_000 ms and base +
            // 60_000_000_000 ns.
            time = t1 + sec * 1000L
            elapsedRealtimeNanos = base + sec * 1_000_000_000L
        }
        // simulateLocation hands the fix to the listeners registered with the shadowed
        // LocationManager.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        if (idle) ShadowLooper.idleMainLooper()
    }

    /**
     * Rows are read in lrid order, so the lists compare in insertion order, each row formatted as
     * "uid lat lng address time".
     */
    private fun rows(table: String): List<String> = MySQLiteHelper(app).use { helper ->
        helper.readableDatabase.rawQuery("SELECT uid, lat, lng, address, time FROM $table ORDER BY lrid", null)
            .use { c -> generateSequence { if (c.moveToNext()) "${c.getInt(0)} ${c.getDouble(1)} ${c.getDouble(2)} ${c.getString(3)} ${c.getLong(4)}" else null }.toList() }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The same pattern, in the default locale, that the card is expected to show.
     */
    private fun fmt(t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(t)
}
