/*
 * The fragment lifecycle drives three resources. The map view follows resume, pause and destroy.
 * The location client is built with the view, started on the first resume that has fine-location
 * permission, and stopped with the view. The database helper opens with the view and closes with
 * it. Each fix passes through onMyLocation into both tables, the marker and the camera, then, for
 * a bound user, into uploadPending. Friend rows come only from PeopleInfoEvent.
 */
package com.lanrivel.phoneloc.ui.fragment

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.adapter.lzy.ItemLocationFriendAdapter
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.bean.lzy.LocationRecordBean
import com.lanrivel.phoneloc.databinding.FragmentLocationBinding
import com.lanrivel.phoneloc.databinding.MarkWithTitleBinding
import com.lanrivel.phoneloc.event.lzy.PeopleInfoEvent
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.APPUtils
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Tab 1: the map centred on the own position, the own card and the friends' last positions. Every
 * own fix goes to locationTemporary (pending upload) and locationHistory; once bound, the pending
 * rows are reported and deleted when the server accepts them.
 */
class LocationFragment : Fragment() {
    /**
     * Set between onCreateView and onDestroyView; uses go through ?. or an early return, so
     * callbacks arriving after the view is gone do not touch views.
     */
    private var binding: FragmentLocationBinding? = null
    private lateinit var mySQLiteHelper: MySQLiteHelper
    private val friendList = mutableListOf<PeopleInfoBean>()
    /**
     * The adapter and friendList live as long as the fragment, so a recreated view shows the last
     * friends at once.
     */
    private val adapter = ItemLocationFriendAdapter()
    private var locationClient: LocationClient? = null
    /**
     * Guards against starting the client twice; onDestroyView resets it so that the next view's
     * client starts again.
     */
    private var locating = false
    private var myMarker: Marker? = null
    private var uploading = false // an upload is unanswered: new fixes wait in locationTemporary

    /**
     * Kept in a field so that the same instance is registered on each new client.
     */
    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) = onMyLocation(location)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        mySQLiteHelper = MySQLiteHelper(context)
        binding?.apply {
            locationTop.setPadding(
                ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, context), statusBarHeight,
                ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, context), ScreenUtils.dip2px(AppConst.commonPaddingBottom, context)
            )
            locationMapView.showZoomControls(false)
            locationName.text = MY_NAME
            adapter.setDataList(friendList)
            adapter.setContext(context)
            locationFriendRecycleView.layoutManager = LinearLayoutManager(context)
            locationFriendRecycleView.adapter = adapter
        }
        // Runs before any event has arrived, so the empty view shows while friendList is empty.
        showFriends()
        // Registered with the view and unregistered in onDestroyView, so events are delivered on
        // the main thread only while the views exist.
        EventBus.getDefault().register(this)
        locationClient = LocationClient(context).apply {
            // The option takes milliseconds, so Loc_Per_Gap is treated as seconds: a value of 30
            // asks for a fix every 30000 ms.
            setLocOption(LocationClientOption().apply { scanSpan = AppConst.Loc_Per_Gap * 1000 })
            registerLocationListener(locationListener)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.locationMapView?.onResume()
        // The permission may come after the view was made, so locating starts on the first resume
        // that has it.
        if (!locating && XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION)) {
            locating = true
            locationClient?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.locationMapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Stopping and dropping the client, together with locating = false, lets a recreated view
        // build and start a fresh client.
        locationClient?.stop()
        locationClient = null
        locating = false
        myMarker = null
        binding?.locationMapView?.onDestroy()
        binding = null
        mySQLiteHelper.close() // a late upload answer opens it again
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPeopleInfoEvent(event: PeopleInfoEvent) {
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // list reference.
        friendList.clear()
        friendList.addAll(event.peopleList)
        adapter.notifyDataSetChanged()
        showFriends()
    }

    private fun showFriends() {
        binding?.locationEmptyView?.visibility = if (friendList.isEmpty()) View.VISIBLE else View.GONE
        binding?.locationFriendRecycleView?.visibility = if (friendList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onMyLocation(location: BDLocation) {
        val b = binding ?: return
        val address = location.addrStr ?: ""
        // location.time is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch milliseconds; if
        // parse returns null, the current time is used instead.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(location.time)?.time
            ?: System.currentTimeMillis()
        // Gives -1 when no userId is stored, matching the uid the tables use before binding. Fixes
        // taken then are kept under -1, which an upload for any other userId does not select.
        val userId = requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getInt("userId", -1)
        val values = ContentValues().apply {
            put("uid", userId)
            put("lat", location.latitude)
            put("lng", location.longitude)
            put("address", address)
            put("time", time)
        }
        val db = mySQLiteHelper.writableDatabase
        // Both inserts use the same values, but each row gets its own lrid: the temporary row is
        // the upload queue and the history row is the lasting record.
        db.insert("locationTemporary", null, values)
        db.insert("locationHistory", null, values)

        b.locationTime.text = location.time
        b.locationLocation.text = address
        val position = LatLng(location.latitude, location.longitude)
        val marker = myMarker
        // The marker is created once per view from an inflated layout turned into an icon, and
        // later fixes only move it. onDestroyView clears myMarker, so a new map gets its own
        // marker.
        if (marker == null) {
            val mark = MarkWithTitleBinding.inflate(layoutInflater)
            mark.markWithTitleContent.text = MY_NAME
            myMarker = b.locationMapView.map.addOverlay(
                MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromView(mark.root))
            ) as Marker
        } else {
            marker.position = position
        }
        // Each fix recentres the camera on the new position at zoom 17, with an animation.
        b.locationMapView.map.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(position).zoom(17f).build())
        )
        // An upload is tried after each fix, so rows left behind by a failure go out with the next
        // fix.
        if (APPUtils.isBinding(requireContext())) uploadPending(userId)
    }

    /** Sends the uid's locationTemporary rows; they are deleted only once the server accepts them. */
    private fun uploadPending(userId: Int) {
        // While a request is unanswered, new fixes only accumulate in the table; the first fix
        // after the answer sends them all.
        if (uploading) return
        val records = mutableListOf<LocationRecordBean>()
        // Rows are read in lrid order, so the last record holds the highest lrid, which bounds the
        // delete on success.
        mySQLiteHelper.readableDatabase.rawQuery(
            "SELECT lrid, lat, lng, address, time FROM locationTemporary WHERE uid=? ORDER BY lrid",
            arrayOf(userId.toString())
        ).use {
            while (it.moveToNext()) {
                records += LocationRecordBean(
                    it.getLong(0), userId.toLong(), it.getDouble(1), it.getDouble(2), it.getString(3) ?: "", it.getLong(4)
                )
            }
        }
        if (records.isEmpty()) return
        // Rows inserted after this query get larger lrid values. Example: rows 5 to 8 are sent and
        // fix 9 arrives meanwhile; on success, lrid <= 8 removes 5 to 8, and 9 waits for the next
        // upload.
        val lastLrid = records.last().lrid.toString()
        uploading = true
        GetHttpDataUtil.reportLocateInfo(records, userId, object : GetHttpDataUtil.OnSuccessAndFailedListener {
            override fun onSuccess(t: Any) {
                uploading = false
                mySQLiteHelper.writableDatabase.delete(
                    "locationTemporary", "uid=? AND lrid<=?", arrayOf(userId.toString(), lastLrid)
                )
            }

            // Refused rows, and rows whose upload met a transport error, stay for the next fix's try.
            override fun onFailed(t: Any) {
                uploading = false
            }
        })
    }

    private companion object {
        const val MY_NAME = "我自己"
    }
}
