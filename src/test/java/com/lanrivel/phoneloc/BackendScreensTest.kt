/*
 * Runs the screens that call the backend inside Robolectric, against TestBackend, and checks both
 * what they show and what the server holds afterwards. The helpers act as other devices by calling
 * the server's API directly: they bind phones to device ids, send and accept friend requests, and
 * read message and friend lists. thisDevice gives the emulated device a fresh ANDROID_ID and, when
 * bound, writes the user id and phone into the "userInfo" preferences that the screens read.
 * Screen requests finish asynchronously, so every check that follows one polls with
 * TestBackend.waitUntil. settle lets the refresh layout's animations end before the next pull.
 */
package com.lanrivel.phoneloc

import android.content.ContentValues
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.event.lzy.LoginEvent
import com.lanrivel.phoneloc.event.lzy.PeopleInfoEvent
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.AddFriendActivity
import com.lanrivel.phoneloc.ui.activity.LoginActivity
import com.lanrivel.phoneloc.ui.activity.MainActivity
import com.lanrivel.phoneloc.utils.dj.FriendListObserver
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.dj.MsgProcessingObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** The screens that talk to the backend, run against the replacement. */
@RunWith(RobolectricTestRunner::class)
class BackendScreensTest {
    /**
     * The replacement server whose base URL and install log the IP and install test reads.
     */
    private val server = TestBackend.start()
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the two subscriber methods, but only in tests that register this instance on the
     * default EventBus.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onLogin(e: LoginEvent) {
        events += e
    }

    @Subscribe
    fun onPeople(e: PeopleInfoEvent) {
        events += e
    }

    @After
    fun unregister() {
        // The default EventBus lives for the whole process, so a registration left behind would
        // keep delivering events to a finished test instance.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    // ---- the other devices, over HTTP ----
    private fun api(path: String, body: Map<String, Any?>) = TestBackend.call(path, body)

    /**
     * Binds phone to the device id djId on the server and returns the new user id from the
     * response's data.
     */
    private fun bind(djId: String, phone: String): Int =
        api("bindingPhone", mapOf("appId" to "1", "djId" to djId, "phone" to phone)).getAsJsonObject("data")["userId"].asInt

    /** A new user on another device: (userId, phone). */
    private fun newUser(): Pair<Int, String> = unique().let { bind("dev$it", "1$it") to "1$it" }

    /**
     * Sends a friend request from user from to whoever owns toPhone.
     */
    private fun request(from: Int, toPhone: String) =
        api("addFriends", mapOf("appId" to "1", "djId" to "x", "phone" to toPhone, "userId" to from))

    private fun msgs(userId: Int) =
        api("getMsgList", mapOf("page" to 1, "size" to 10, "userId" to userId)).getAsJsonArray("data").map { it.asJsonObject }

    /**
     * Makes user to accept from's request. It finds to's pending message (status 0) from that
     * sender and answers it with status 1.
     */
    private fun befriend(from: Int, to: Int, toPhone: String) {
        request(from, toPhone)
        // first throws if no pending message from that sender exists, which fails the test at this
        // line.
        val id = msgs(to).first { it["sendUserId"].asInt == from && it["status"].asInt == 0 }["msgId"].asInt
        api("msgProcessing", mapOf("msgId" to id, "status" to 1, "userId" to to))
    }

    private fun friendIds(userId: Int): List<Int> =
        api("getFriendList", mapOf("page" to 1, "size" to 10, "userId" to userId)).getAsJsonArray("data")
            .map { it.asJsonObject["userId"].asInt }

    /** This device gets a fresh ANDROID_ID; bound: its phone is bound on the server and kept in the prefs. */
    private fun thisDevice(bound: Boolean): Pair<Int, String> {
        // A fresh id on every call, so device ids and phones never repeat users made earlier.
        val id = unique()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "me$id")
        // An unbound device gets no server user and stores nothing. The pair returned then carries
        // -1 for the user id.
        if (!bound) return -1 to ""
        val userId = bind("me$id", "1$id")
        // commit rather than apply, so the values are written before the screen starts and reads
        // them.
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
            .putString("phoneNum", "1$id").putInt("userId", userId).commit()
        return userId to "1$id"
    }

    // ---- the screen ----
    /** Lets the refresh layout's animations end, as a user waits before pulling again. */
    private fun settle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /**
     * Collects the text of every TextView under v, depth first and in child order. Rows can then
     * be matched by content without knowing their view ids.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose text equals text exactly, or null if there is
     * none.
     */
    private fun find(v: View, text: String): TextView? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Presses the confirm button of the dialog shown most recently. The add-friend and login
     * screens show this dialog before they send anything.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tips_confirm).performClick()

    /**
     * A local location row for uid with a fixed position and time; only uid and address vary.
     */
    private fun row(uid: Int, address: String) = ContentValues().apply {
        put("uid", uid); put("lat", 30.0); put("lng", 120.0); put("address", address); put("time", 1_700_000_000_000)
    }

    /**
     * The home list shows this device's own row first, then friends with their last reported
     * place, and pages through the friends ten at a time.
     */
    @Test
    fun homeListShowsOwnRowThenFriendsPageByPage() {
        val (me, myPhone) = thisDevice(bound = true)
        val (friend, friendPhone) = newUser()
        befriend(friend, me, myPhone)
        api("reportLocateInfo", mapOf("userId" to friend, "locateInfoDTOList" to listOf(mapOf(
            "address" to "朋友家", "reportTime" to 1_700_000_000_000, "latitude" to "31.2", "longitude" to "121.5"))))
        val db = MySQLiteHelper(app).writableDatabase
        db.insert("locationHistory", null, row(me, "我家"))
        EventBus.getDefault().register(this)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.index_recycleView)
        // The first answer holds the own row plus the one friend, so the list shows two rows.
        TestBackend.waitUntil { list.childCount == 2 }
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("我自己", "我家")))
        // A friend with no local nickname shows the phone with characters 3 to 6 masked. For
        // example, 10000001234 becomes 100****1234.
        assertTrue(texts(list.getChildAt(1)).containsAll(listOf(friendPhone.replaceRange(3, 7, "****"), "朋友家")))

        // 22 more friends and a local nickname; pull to refresh, then load more as the user does
        repeat(22) { befriend(newUser().first, me, myPhone) }
        // A local friendFocus row gives the first friend a nickname, which the list must show in
        // place of the phone.
        db.insert("friendFocus", null, ContentValues().apply { put("uid", friend); put("nickname", "老王"); put("priority", -1) })
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.index_refreshLayout)
        val adapter = list.adapter!!
        settle()
        assertTrue(refresh.autoRefresh())
        // After the refresh the adapter holds the own row plus a first page of ten friends: 11
        // items.
        TestBackend.waitUntil { adapter.itemCount == 11 }
        assertEquals("老王", texts(list.getChildAt(1))[0])
        // a load-more the server refuses ends loading, and the next one asks for that page again
        val prefs = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // An unknown user id makes the server refuse the next page.
        prefs.edit().putInt("userId", 999_999).commit()
        settle()
        assertTrue(refresh.autoLoadMore())
        // Settles on each poll until the layout has left its loading state.
        TestBackend.waitUntil { settle(); refresh.state == RefreshState.None }
        prefs.edit().putInt("userId", me).commit()
        // With the real id restored, two pulls bring 10 and then 3 more friends: 21 items, then
        // 24. A count of 21 shows the refused page was asked for again rather than skipped.
        for (count in listOf(21, 24)) {
            settle()
            assertTrue(refresh.autoLoadMore())
            TestBackend.waitUntil { adapter.itemCount == count }
        }
        settle()
        // The last page had 3 friends, fewer than 10.
        assertFalse(refresh.autoLoadMore()) // a page under 10 ended paging
        // The last PeopleInfoEvent carries all 23 friends, each once, and not this user.
        val friends = (events.last() as PeopleInfoEvent).peopleList
        assertEquals(23, friends.size)
        assertEquals(23, friends.map { it.userId }.toSet().size)
        assertFalse(me in friends.map { it.userId })
    }

    /**
     * The add-friend screen is opened from the home top button. A registered phone gets the
     * request sent; an unknown phone gets the server's message as a toast.
     */
    @Test
    fun addFriendSendsTheRequestOrShowsTheServersMessage() {
        val (me, _) = thisDevice(bound = true)
        val (friend, friendPhone) = newUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.index_top_img).performClick()
        // Builds the screen from the intent that main started.
        val screen = Robolectric.buildActivity(AddFriendActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val input = screen.findViewById<EditText>(R.id.activity_add_friend_input)
        // Each pass types a phone, confirms, and waits for the matching toast. The second phone is
        // new, so no user owns it.
        for ((phone, toast) in listOf(friendPhone to "好友关注申请已发送", "1" + unique() to "该手机号未注册")) {
            input.setText(phone)
            screen.findViewById<View>(R.id.activity_add_friend_button).performClick()
            confirmDialog()
            TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() == toast }
        }
        // Only the first request reached the friend: one message from this user, with addType 1.
        assertEquals(listOf(me to 1), msgs(friend).map { it["sendUserId"].asInt to it["addType"].asInt })
    }

    /**
     * Accepting a request from the message list makes the two users friends on the server, and the
     * row keeps its accepted label.
     */
    @Test
    fun acceptingAReceivedRequestMakesBothFriends() {
        val (me, myPhone) = thisDevice(bound = true)
        val (other, _) = newUser()
        request(other, myPhone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.button_message).performClick()
        val list = main.findViewById<RecyclerView>(R.id.message_recyclerView)
        // Two rows: the request from other, and a system notice.
        TestBackend.waitUntil { list.childCount == 2 }
        assertEquals("系统消息", texts(list.getChildAt(1))[0]) // the system notice last
        // Clicking the accept text answers the request; the row then shows the accepted label.
        find(list.getChildAt(0), "同意")!!.performClick()
        TestBackend.waitUntil { find(list.getChildAt(0), "已同意") != null }
        // The friendship is stored in both directions.
        assertEquals(listOf(other), friendIds(me))
        assertEquals(listOf(me), friendIds(other))
        list.adapter!!.notifyItemChanged(0) // bound again, as when it scrolls back
        settle()
        // After rebinding, the accepted label is still the row's last text.
        assertEquals(listOf("已同意"), texts(list.getChildAt(0)).takeLast(1))

        // a refresh the server refuses ends
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putInt("userId", 999_999).commit()
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.message_refreshLayout)
        assertTrue(refresh.autoRefresh())
        // Settles on each poll until the refused refresh has ended and the layout is back to None.
        TestBackend.waitUntil { settle(); refresh.state == RefreshState.None }
    }

    @Test
    fun mineHeaderAsksToBindThenShowsTheUserAfterLogin() {
        thisDevice(bound = false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.button_mine).performClick()
        val name = main.findViewById<TextView>(R.id.mine_header_user_name)
        TestBackend.waitUntil { name.text.toString() == "请绑定手机号" }
        // unbound: the home list holds only the own row, the messages only the system notice
        assertEquals(1, main.findViewById<RecyclerView>(R.id.index_recycleView).adapter!!.itemCount)
        assertEquals(1, main.findViewById<RecyclerView>(R.id.message_recyclerView).adapter!!.itemCount)
        settle()
        for (id in listOf(R.id.index_refreshLayout, R.id.message_refreshLayout))
            assertFalse(main.findViewById<SmartRefreshLayout>(id).autoLoadMore()) // paging has ended
        name.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        EventBus.getDefault().post(LoginEvent(42))
        // The name is built from the event's user id; 42 gives the text shown here.
        assertEquals("用户-42", name.text.toString())

        // bound, but the id is not kept here yet: the answer that comes once the screen has gone is kept
        val (userId, _) = thisDevice(bound = true)
        val prefs = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // With the preferences cleared, the screen has to ask the server for the user id itself.
        prefs.edit().clear().commit()
        val answer = CountDownLatch(1)
        // Every I/O task now starts its own thread and waits on the latch there. The lookup
        // therefore cannot answer until the activity has been destroyed.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { r -> Thread { answer.await(); r.run() }.start() } }
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        } finally {
            // Reset in finally so later Rx work uses the normal I/O scheduler again.
            RxJavaPlugins.reset()
        }
        // Opening the latch lets the held answer arrive after destroy. The id must still reach the
        // preferences.
        answer.countDown()
        TestBackend.waitUntil { prefs.getInt("userId", -1) == userId }
    }

    /**
     * Login binds the typed phone to this device, stores the user, posts one LoginEvent and moves
     * local rows stored under -1 to the new user id.
     */
    @Test
    fun bindPhoneStoresTheUserAndMovesUnboundRows() {
        thisDevice(bound = false)
        val db = MySQLiteHelper(app).writableDatabase
        // One unbound row, uid -1, in each local location table.
        for (t in listOf("locationTemporary", "locationHistory")) db.insert(t, null, row(-1, "a"))
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = "1" + unique()
        val number = screen.findViewById<EditText>(R.id.login_content_pnum)
        val button = screen.findViewById<View>(R.id.login_button)
        number.setText(phone)
        button.performClick()
        // Without the agreement ticked, the button only shows a toast.
        assertEquals("请先阅读并勾选《隐私政策》和《用户协议》", ShadowToast.getTextOfLatestToast())
        // Ticks the agreement. An empty number is then refused before any dialog opens.
        screen.findViewById<View>(R.id.login_bottom_img).performClick()
        number.setText("")
        button.performClick()
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        number.setText(phone)
        button.performClick()
        // Registered just before confirming, so the only event seen comes from this login.
        EventBus.getDefault().register(this)
        confirmDialog()
        // The login screen finishes once the binding is done.
        TestBackend.waitUntil { screen.isFinishing }
        val djId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // The server bound the phone to this device's ANDROID_ID.
        val user = api("getUserInfo", mapOf("appId" to "1", "djId" to djId)).getAsJsonObject("data")
        val userId = user["userId"].asInt
        assertEquals(phone, user["phone"].asString)
        val prefs = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        assertEquals(phone to userId, prefs.getString("phoneNum", null) to prefs.getInt("userId", -1))
        assertEquals(listOf(LoginEvent(userId)), events)
        for (t in listOf("locationTemporary", "locationHistory"))
            // Each table still has exactly its one row, now under the new user id.
            db.rawQuery("SELECT uid FROM $t", null).use { assertTrue(it.count == 1 && it.moveToFirst() && it.getInt(0) == userId) }
    }

    /**
     * The IP lookup, the IP location lookup and the install report go to the replacement server.
     * Their answers are kept in AppConst and GetHttpDataUtil.
     */
    @Test
    fun ipLookupsAndInstallReportReachTheReplacementAndAreKept() {
        // Points the IP lookup at the replacement's base URL.
        System.setProperty("phoneloc.ipLookupUrl", server.baseUrl())
        // Cleared, so the wait below sees the value that this lookup writes.
        AppConst.DEVICE_OUT_NET_ID = ""
        GetHttpDataUtil.getOutNetIP()
        TestBackend.waitUntil { AppConst.DEVICE_OUT_NET_ID == "127.0.0.1" } // the address the replacement saw
        GetHttpDataUtil.getIpLocation(AppConst.DEVICE_OUT_NET_ID, 0)
        TestBackend.waitUntil { AppConst.DEVICE_OUT_NET_LOCATION == "本机地址" } // backend.json's place for it

        // Counted first, so the two reports below are the last two entries in the log.
        val before = server.installs().size
        GetHttpDataUtil.setInstall(app, AppConst.INSTALL_FROM_APP)
        // The answer to the first report stores the server's app id in startRet.
        TestBackend.waitUntil { GetHttpDataUtil.startRet.appId == "1001" } // backend.json's app_id
        GetHttpDataUtil.setInstall(app, AppConst.INSTALL_FROM_SPLASH)
        TestBackend.waitUntil { server.installs().size == before + 2 }
        val installs = server.installs().takeLast(2)
        assertEquals(listOf("YOUR_APP_ID", "1001"), installs.map { it["appId"].asString }) // the default config, then the kept one
        assertEquals(app.packageName, installs[1]["pkgName"].asString)
        // The second report carries the package name and the IP found above.
        assertEquals("127.0.0.1", installs[1]["deviceIp"].asString)
    }

    /**
     * A refused request reaches the fault listener as onFault, and reaches the failed listener as
     * onFailed with the whole response. A transport error reaches only the fault listener.
     */
    @Test
    fun refusalsAndTransportErrorsReachTheListenersAsGetHttpDataUtilSays() {
        val got = mutableListOf<Any>()
        val fault = object : GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(t: Any) { got += "success" }
            override fun onFault() { got += "fault" }
        }
        val failed = object : GetHttpDataUtil.OnSuccessAndFailedListener {
            override fun onSuccess(t: Any) { got += "success" }
            override fun onFailed(t: Any) { got += t }
        }
        GetHttpDataUtil.getFriendList(1, 999_999, fault) // unknown user: code 500
        TestBackend.waitUntil { got.isNotEmpty() }
        GetHttpDataUtil.msgProcessing(999_999, 1, 1, failed)
        TestBackend.waitUntil { got.size == 2 }
        assertEquals("fault", got[0])
        // onFailed receives the response itself, with code 500 and the server's message.
        assertEquals(500 to "消息不存在", (got[1] as? ResponseBase<*>)?.let { it.code to it.msg })

        FriendListObserver(fault).onError(IOException("down")) // transport errors
        MsgProcessingObserver(failed).onError(IOException("down"))
        // Only one entry follows: the transport error reached the fault listener, and the other
        // observer called nothing.
        assertEquals(listOf("fault"), got.drop(2))
    }

    companion object {
        /**
         * Seeded from the clock. For example, a nanoTime ending in 123456 gives 123456000, and the
         * first id is then "0123456001"; each call adds 1.
         */
        private val seq = AtomicLong(System.nanoTime() % 1_000_000 * 1000)
        /**
         * Ten digits with leading zeros, so "1" plus an id makes an 11-digit phone.
         */
        fun unique(): String = "%010d".format(seq.incrementAndGet())
    }
}
