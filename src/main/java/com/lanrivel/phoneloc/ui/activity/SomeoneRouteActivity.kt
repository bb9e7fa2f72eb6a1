/*
 * Shows one person's location track for a chosen time window on a Baidu map. onCreate runs
 * initView, which loads the passed PeopleInfoBean, the stored user id and a default four-hour
 * window, and then initSetting, which wires up the time pickers and the fetch button. The fetch
 * handler reads cached rows from the locationHistory SQLite table. It asks the server through
 * GetHttpDataUtil when the cache is empty or does not reach both window ends, and writes server
 * rows back to the cache. route splits the points into segments, lists them horizontally and draws
 * one at a time, keeping each drawn segment's map items for clearMarkAndOverlay.
 */
package com.lanrivel.phoneloc.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.track.TraceAnimationListener
import com.baidu.mapapi.map.track.TraceOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.utils.DistanceUtil
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.adapter.lzy.ItemSomeoneRoute
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.bean.lzy.LatLngsTime
import com.lanrivel.phoneloc.bean.lzy.LocationRecordBean
import com.lanrivel.phoneloc.bean.lzy.RouteBean
import com.lanrivel.phoneloc.databinding.ActivitySomeoneRouteBinding
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.CommonUtils
import com.lanrivel.phoneloc.utils.lzy.DateUtils
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils

/**
 * Expects a Serializable PeopleInfoBean under the extra key "people", as forward supplies;
 * startTime, endTime, nowRoute and the drawn map items are shared between the click handlers, the
 * picker callbacks and the drawing methods.
 */
class SomeoneRouteActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySomeoneRouteBinding
    private lateinit var myMap: BaiduMap
    private lateinit var adapter: ItemSomeoneRoute
    private lateinit var peopleBean: PeopleInfoBean
    /**
     * Holds one RouteBean per drawn segment, made of its start marker, trace overlay and end
     * marker; drawOneRouteByPoints appends to it and clearMarkAndOverlay walks it to take those
     * items off the map.
     */
    private val traceOverlayAndMarkers: MutableList<RouteBean> = mutableListOf()
    /**
     * Created once, from the map status listener after the first camera change finishes, and
     * removed by clearMarkAndOverlay on every fetch or segment tap.
     */
    private var defaultMarker: Marker? = null//默认当前位置标记
    /**
     * Index of the highlighted segment; the fetch handler resets it to 0 and segment taps set it
     * before passing it to the adapter through setNowRoute.
     */
    private var nowRoute: Int = 0 //当前应该绘制的路线的markId
    /**
     * These padding values are in dp; drawOneRouteByPoints converts them with ScreenUtils.dip2px
     * and applies the left value to both horizontal sides.
     */
    private var overlayPaddingTop = 120//具体路线绘制区域的顶部padding
    private var overlayPaddingBottom = 20//具体路线绘制区域的底部padding
    private var overlayPaddingLeft = 15//具体路线绘制区域的左右padding
    private var overlayPaddingRight = 15//具体路线绘制区域的右边padding
    /**
     * The window bounds are compared directly with stored record times in the SQL BETWEEN and with
     * DateUtils minute checks, so both must use the same time unit as the records.
     */
    private var startTime: Long=0
    private var endTime:Long=0
    /**
     * Ensures the default marker is added only on the first finished map status change, not on
     * every later pan or zoom.
     */
    private var isFirstShow = true//是否是第一次进入地图

    /**
     * Read from the userInfo preferences and left at -1 when no value is stored; it is sent with
     * every server request next to the viewed person's id.
     */
    private var userId = -1  // 当前登录账号的id

    private lateinit var mySQLiteHelper : MySQLiteHelper //数据库

    companion object {
        /**
         * initView reads the person back with getSerializable under the same "people" key, so both
         * sides must keep that key in step.
         */
        fun forward(context: Context, people: PeopleInfoBean) {
            context.startActivity(Intent(context, SomeoneRouteActivity::class.java).putExtra("people", people))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySomeoneRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .transparentNavigationBar()  //透明导航栏
            .init()
        // initView must run first, because it sets peopleBean, the database helper and the adapter
        // that the listeners wired in initSetting use.
        initView()
        initSetting()
    }

    private fun initView() {
        mySQLiteHelper =  MySQLiteHelper(this)
        // The cast is to a non-null type, so a missing extra throws here instead of yielding null.
        peopleBean = intent.extras?.getSerializable("people") as PeopleInfoBean
        getSharedPreferences("userInfo", Context.MODE_PRIVATE).run {
            userId = getInt("userId", -1)
        }
        // The default window is the four hours ending at the current time, and updateTimeView
        // below shows it on both labels.
        endTime = DateUtils.getCurTime()
        startTime = DateUtils.getTimeStampNHoursBefore(4,endTime)
        // Putting the status bar height into the top padding keeps the bar's content below the
        // transparent status bar set in onCreate.
        binding.someoneRouteTop.setPadding(ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),statusBarHeight,ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this) ,ScreenUtils.dip2px(AppConst.commonPaddingBottom, this))
        // The title prefers the nickname and falls back to the phone; an empty or null phone shows
        // the self label instead of either.
        if (peopleBean.phone.isNullOrEmpty()){
            binding.someoneRouteTitle.text = "我自己"
        } else {
            if(peopleBean.nickName == null){
                binding.someoneRouteTitle.text = peopleBean.phone.toString()
            }else{
                binding.someoneRouteTitle.text = peopleBean.nickName
            }
        }
        // This empty adapter is only a placeholder, since route builds a new adapter for each
        // non-empty result.
        adapter = ItemSomeoneRoute()
        adapter.setContext(this)
        initMapView()
        updateTimeView()
    }

    private fun initSetting() {
        binding.someoneRouteBack.setOnClickListener {
            finish()
        }
        // Each time label opens its own picker; the start label moves the end bound and the end
        // label moves the start bound.
        setStartOrEndTime(binding.someoneRouteStartTime,true)
        setStartOrEndTime(binding.someoneRouteEndTime,false)
        binding.someoneRouteGet.setOnClickListener {
            // Nothing is fetched unless CommonUtils.isBindPhoneNum returns true for this context.
            if(CommonUtils.isBindPhoneNum(this)){
                // Clearing the map and the list before querying means a failed or empty fetch
                // leaves an empty map with only a toast.
                clearMarkAndOverlay()  //清除原来的标签点和线
                adapter.setDataList(mutableListOf())
                adapter.notifyDataSetChanged()
                nowRoute = 0//初始为第一条路线

                //先从SQLite获取
                val selectSql = "SELECT * FROM locationHistory WHERE uid=? AND time BETWEEN ? AND ? ORDER BY time ASC"
                // The arguments bind in order to uid and the inclusive BETWEEN bounds; the
                // ascending order is what the head and tail checks and getRouteByPoints rely on.
                val selectionArgs = arrayOf(peopleBean.userId.toString(), startTime.toString(),endTime.toString())
                val db = mySQLiteHelper.readableDatabase
                var localRecords = arrayListOf<LocationRecordBean>()
                val saveRecords = mutableListOf<LocationRecordBean>()
                val cursor = db.rawQuery(selectSql, selectionArgs)
                if (cursor.moveToFirst()) {
                    do {
                        val latitude  = cursor.getDouble(cursor.getColumnIndex("lat"))
                        val locationAddress = cursor.getString(cursor.getColumnIndex("address"))
                        val longitude  = cursor.getDouble(cursor.getColumnIndex("lng"))
                        val reportTime  = cursor.getLong(cursor.getColumnIndex("time"))
                        // Every cached row is tagged with the viewed person's id, and the !!
                        // throws if that id is null.
                        val userId = peopleBean.userId!!.toLong()
                        localRecords.add(LocationRecordBean(null,userId,latitude,longitude,locationAddress,reportTime))
                    } while (cursor.moveToNext())
                }
                cursor.close()
                db.close()
                // Both an empty cache and a cache that misses either window end go to the server;
                // only a match at both ends draws localRecords without a request.
                if(localRecords.isNotEmpty()){//如果本地不为空
                    // Local rows are used alone only when the first row falls in startTime's
                    // minute, and the last row (or that time moved by 1 minute through
                    // getTimeStampNMinuteLater) falls in endTime's minute. Any other gap at either
                    // end goes to the server.
                    if(DateUtils.areTimestampsInSameMinute(localRecords[0].time,startTime)
                        && (DateUtils.areTimestampsInSameMinute(localRecords[localRecords.size - 1].time,endTime)
                               || DateUtils.areTimestampsInSameMinute(DateUtils.getTimeStampNMinuteLater(localRecords[localRecords.size - 1].time,1),endTime))) {  //时间完全匹配
                        Log.i("changeroute","route2")
                        route(localRecords)
                    }else{//时间不能完全匹配,即对本地获取的数据进行头或者尾补充
                        var remoteRecords = arrayListOf<LocationRecordBean>()

                        // Rendering and caching happen only inside onSuccess, and a fault shows a
                        // toast while leaving the cleared map and list as they are.
                        GetHttpDataUtil.getLocationInfoList(
                            DateUtils.toDateStr(startTime),
                            DateUtils.toDateStr(endTime),
                            peopleBean.userId!!,
                            userId,
                            object :
                                GetHttpDataUtil.OnSuccessAndFaultListener {
                                override fun onSuccess(result: Any) {
                                    // Each server entry becomes a record; any null userId,
                                    // latitude, longitude, address or reportTime throws at its !!.
                                    val list = result as ArrayList<PeopleInfoBean>
                                    for (item in list) {
                                        remoteRecords.add(
                                            LocationRecordBean(
                                                null,
                                                item.userId!!.toLong(),
                                                item.latitude!!.toDouble(),
                                                item.longitude!!.toDouble(),
                                                item.address!!,
                                                item.reportTime!!
                                            )
                                        )//远程获取的数据
                                    }
                                    Log.i("changeroute","route1")
                                    // The whole server list is drawn, not merged with
                                    // localRecords, which are used from here on only to decide
                                    // which server rows get cached.
                                    route(remoteRecords)

                                    // For a head gap, server rows before the first cached row's
                                    // minute are collected until the first row that is not
                                    // earlier; for example, with cached rows starting at 10:05 and
                                    // server rows at 10:00, 10:02 and 10:05, the first two are
                                    // saved and the loop stops at 10:05.
                                    if(!DateUtils.areTimestampsInSameMinute(localRecords[0].time,startTime)){ //头不一样存入数据库中
                                        for(item in remoteRecords){
                                            if(DateUtils.getTimeToZeroMillAndSeconds(item.time) < DateUtils.getTimeToZeroMillAndSeconds(localRecords[0].time)){
                                                saveRecords.add(LocationRecordBean(null,peopleBean.userId!!.toLong(),item.lat,item.lng,item.address,item.time))
                                            }else{
                                                break
                                            }
                                        }
                                    }
                                    // The tail test mirrors the fast-path check, and this loop has
                                    // no break; for example, with the last cached row at 13:50,
                                    // the window ending at 14:00 and server rows at 13:50, 13:55
                                    // and 14:00, the rows at 13:55 and 14:00 are saved.
                                    if(!DateUtils.areTimestampsInSameMinute(localRecords[localRecords.size-1].time,endTime)
                                        && !DateUtils.areTimestampsInSameMinute(DateUtils.getTimeStampNMinuteLater(localRecords[localRecords.size - 1].time,1),endTime)){//尾不一样存入数据库中
                                        for(item in remoteRecords){
                                            if(DateUtils.getTimeToZeroMillAndSeconds(item.time) > DateUtils.getTimeToZeroMillAndSeconds(localRecords[localRecords.size-1].time)){
                                                saveRecords.add(LocationRecordBean(null,peopleBean.userId!!.toLong(),item.lat,item.lng,item.address,item.time))
                                            }
                                        }
                                    }
                                    // Only head and tail rows are written here, so server rows
                                    // falling inside the span already cached are not inserted
                                    // again.
                                    saveLocationToSQLite(saveRecords)
                                }

                                override fun onFault() {
                                    Toast.makeText(this@SomeoneRouteActivity,"没有获取到位置信息！",Toast.LENGTH_SHORT).show()
                                }
                            })

                    }
                }else{
                    Log.i("lzy","本地获取的是空的，则直接采信服务器端")
                    //如果本地获取为空，就直接走服务器端
                    var remoteRecords = arrayListOf<LocationRecordBean>()
                    GetHttpDataUtil.getLocationInfoList(
                        DateUtils.toDateStr(startTime),
                        DateUtils.toDateStr(endTime),
                        peopleBean.userId!!,
                        userId,
                        object :
                            GetHttpDataUtil.OnSuccessAndFaultListener {
                            override fun onSuccess(result: Any) {
                                val list = result as ArrayList<PeopleInfoBean>
                                for (item in list) {
                                    remoteRecords.add(
                                        LocationRecordBean(
                                            null,
                                            item.userId!!.toLong(),
                                            item.latitude!!.toDouble(),
                                            item.longitude!!.toDouble(),
                                            item.address!!,
                                            item.reportTime!!
                                        )
                                    )
                                }
                                Log.i("changeroute","route3")
                                // With nothing cached for the window, the server list is both
                                // drawn and cached.
                                route(remoteRecords)
                                if(remoteRecords.isNotEmpty()){//远程获取的不是空的
                                    Log.i("lzy","远程获取不是空的")
                                    for(item in remoteRecords){
                                        saveRecords.add(LocationRecordBean(null,peopleBean.userId!!.toLong(),item.lat,item.lng,item.address,item.time))
                                    }
                                    saveLocationToSQLite(remoteRecords)
                                }
                            }

                            override fun onFault() {
                                Toast.makeText(this@SomeoneRouteActivity,"没有获取到位置信息！",Toast.LENGTH_SHORT).show()
                            }
                        })

                }

            }
        }
    }

    /**
     * Turns ordered records into segments, installs a new adapter whose click listener is bound to
     * this segment list, and draws segment 0. An empty input only shows a toast and leaves the
     * previous adapter in place.
     */
    fun route(points:List<LocationRecordBean>){
        Log.i("changeroute","route")
        if(points.isNotEmpty()){
            // getRouteByPoints always closes a segment at the last point, so for a non-empty input
            // this list is never empty and routeList[0] below exists.
            val routeList:List<LatLngsTime> = getRouteByPoints(points)
            checkData(routeList)
            adapter = ItemSomeoneRoute()
            adapter.setContext(this)
            adapter.setDataList(routeList)  //设置路线数据
            // A tap clears all drawn overlays and the default marker, scrolls to the item,
            // highlights it through setNowRoute and the item's mark view, and then redraws only
            // the tapped segment.
            adapter.setOnItemClickListener( object : ItemSomeoneRoute.OnItemClickListener{
                override fun changeRoute(markTextView: TextView, position: Int) {
                    Log.i("changeroute","onclick")
                    clearMarkAndOverlay()
                    nowRoute = position
                    binding.someoneRouteItemRecyclerView.smoothScrollToPosition(position)
                    adapter.setNowRoute(nowRoute)
                    markTextView.visibility = View.VISIBLE
                    drawOneRouteByPoints(routeList[position].latlngs,routeList[position].startTime,routeList[position].endTime)
                }
            })
            binding.someoneRouteItemRecyclerView.layoutManager = LinearLayoutManager( this).apply {
                orientation = LinearLayoutManager.HORIZONTAL //布局风格
            }

            binding.someoneRouteItemRecyclerView.adapter = adapter
            // Segment 0 is drawn at once, which matches the nowRoute value of 0 set by the fetch
            // handler.
            drawOneRouteByPoints(routeList[0].latlngs,routeList[0].startTime,routeList[0].endTime)
        }else{
            Toast.makeText(this,"没有获取到位置信息！",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Moves the camera to zoom 18 on the person's stored coordinates; those latitude and longitude
     * values are force-unwrapped and throw if null.
     */
    private fun initMapView() {
        myMap = binding.someoneRouteMapView.map
        binding.someoneRouteMapView.showZoomControls(false)//隐藏放大缩小图标
        val builder = MapStatus.Builder()
        builder.target(LatLng(peopleBean.latitude!!.toDouble(), peopleBean.longitude!!.toDouble())).zoom(18f)
        myMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        // Only the finish callback does any work; the three empty overrides exist because the
        // interface requires them.
        myMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus) {}

            override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {}

            override fun onMapStatusChange(mapStatus: MapStatus) {}

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                // The title uses the same nickname, phone and self fallback as initView.
                var title = if (peopleBean.phone.isNullOrEmpty()){
                        "我自己"
                    } else {
                        if(peopleBean.nickName == null){
                            peopleBean.phone.toString()
                        }else{
                            peopleBean.nickName
                        }
                }
                // The marker is added from the finish callback rather than directly, and
                // isFirstShow keeps later camera moves, including segment fits, from adding
                // another one.
                if(isFirstShow){
                    // Anchor 0.5, 0.73 puts the geographic point at the bitmap's horizontal
                    // centre, 73% of the way down from its top.
                    val option = MarkerOptions()
                        .position(LatLng(peopleBean.latitude!!.toDouble(),peopleBean.longitude!!.toDouble()))
                        .icon(BitmapDescriptorFactory.fromBitmap( changeViewToBitmap(title!!,R.layout.mark_with_title)))
                        .anchor(0.5f, 0.73f)
                    // The marker is kept so clearMarkAndOverlay can remove it when a route is
                    // fetched.
                    defaultMarker = myMap.addOverlay(option) as Marker
                    isFirstShow = false
                }
            }

        })
    }



    /**
     * Formats both bounds with DateUtils.toDateStr; it is called after the defaults are set and
     * after every pick.
     */
    private fun updateTimeView() {
        binding.someoneRouteStartTime.text = DateUtils.toDateStr(startTime)
        binding.someoneRouteEndTime.text = DateUtils.toDateStr(endTime)
    }

    /**
     * Picking a start sets the end four hours later, through a negative hour count, while picking
     * an end sets the start four hours earlier; for example, a start of 08:00 gives an end of
     * 12:00. A pick only updates the labels, and the user still has to press the fetch button.
     */
    private fun setStartOrEndTime(timeView: TextView,isStart: Boolean){
        timeView.setOnClickListener {
            // The navigation bar turns white while the picker is shown and is set back to
            // transparent in the pick callback.
            ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .navigationBarColor(R.color.white)
                .init()
            val picker = DatimePicker(this)
            val wheelLayout = picker.wheelLayout
            picker.setOnDatimePickedListener { year, month, day, hour, minute, second ->
                ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏
                    .transparentNavigationBar()  //透明导航栏
                    .init()
                if(isStart){
                    startTime = DateUtils.getDateFromYMDHMS(year,month,day,hour,minute,second)
                    endTime = DateUtils.getTimeStampNHoursBefore(-4,startTime)
                } else{
                    endTime = DateUtils.getDateFromYMDHMS(year,month,day,hour,minute,second)
                    startTime = DateUtils.getTimeStampNHoursBefore(4,endTime)
                }
                updateTimeView()
            }
            wheelLayout.setDateMode(0)  //年月日显示模式
            wheelLayout.setTimeMode(0)  //时分秒显示模式
            val lastYearDateTimeEntity = DatimeEntity().apply {
                setDate(DateEntity.target(2024, 1, 1))
                setTime(TimeEntity.target(0, 0, 0))
            }
            // The picker range runs from a fixed earliest moment up to the current time, so future
            // times cannot be chosen.
            wheelLayout.setRange(lastYearDateTimeEntity, DatimeEntity.now())
            wheelLayout.setDateLabel("年", "月", "日")
            wheelLayout.setTimeLabel("时", "分", "秒")
            // The picker opens on the current value of the bound being edited, split into its date
            // and time fields through DateUtils.
            val defaultTime = if (isStart) startTime else endTime
            val defaultDate = DatimeEntity().apply {
                setDate(DateEntity.target(DateUtils.getDateYear(defaultTime),DateUtils.getDateMonth(defaultTime),DateUtils.getDateDay(defaultTime)))
                setTime(TimeEntity.target(DateUtils.getDateHour(defaultTime),DateUtils.getDateMinute(defaultTime),DateUtils.getDateSecond(defaultTime)))
            }
            wheelLayout.setDefaultValue(defaultDate)
            if(isStart){
                picker.setTitle("设置查看轨迹的开始时间")
            } else{
                picker.setTitle("设置查看轨迹的结束时间")
            }
            picker.show()
        }
    }

    /**
     * Splits chronologically ordered points into continuous segments; points must be non-empty (one
     * point makes a one-point segment).
     * For example, A at 0 s, B 50 m away at 60 s, C far away at 300 s, and D at 330 s give segment
     * A–B (0–60 s) and segment C–D (300–330 s). The last point is always appended without the
     * distance or gap check.
     */
    private fun getRouteByPoints(points:List<LocationRecordBean>): List<LatLngsTime> {//传入一系列点信息，返回连续路段，包含坐标、起点时刻地址、终点时刻地址
        // Segments are collected here, while latlngs, startTime and startLoc hold the open segment
        // and are replaced whenever a break starts a new one.
        val routeList:MutableList<LatLngsTime> = mutableListOf()
        var latlngs:MutableList<LatLng> = mutableListOf()
        var startTime = points[0].time
        var startLoc = points[0].address
        var endTime:Long
        var endLoc:String
        points.forEachIndexed { index, locationRecordBean ->
            if(index == 0 && points.size > 1){
                latlngs.add(LatLng(points[index].lat,points[index].lng))
            }else if(index == (points.size-1)){
                // The startTime != endTime filter used at breaks is not applied here, so the final
                // segment is kept even when it is a single point.
                endTime = points[index].time
                endLoc = points[index].address
                latlngs.add(LatLng(points[index].lat,points[index].lng))
                routeList.add(LatLngsTime(latlngs,startTime,endTime,startLoc,endLoc))
            }else{
                // Points with identical coordinates always stay in the segment, however long the
                // time gap between them.
                if(locationRecordBean.lat == points[index-1].lat && locationRecordBean.lng == points[index-1].lng){//如果点其实没变化，时间变化了
                    latlngs.add(LatLng(locationRecordBean.lat,locationRecordBean.lng))
                }else if(DistanceUtil.getDistance(LatLng(locationRecordBean.lat,locationRecordBean.lng),LatLng(points[index-1].lat,points[index-1].lng)) < AppConst.Ignore_Distance
                    && ((locationRecordBean.time - points[index-1].time)/1000).toInt() < AppConst.Ignore_Gap
                ){//如果距离小于100米，且time差小于120秒，仍归入当前路线
                    // Both limits are strict: the distance from DistanceUtil must be under
                    // AppConst.Ignore_Distance, and the millisecond gap, divided by 1000 and
                    // truncated, must be under AppConst.Ignore_Gap.
                    latlngs.add(LatLng(locationRecordBean.lat,locationRecordBean.lng))
                }else{
                    // At a break the previous point ends the segment, and a segment whose start
                    // and end times are equal is dropped; for example, A at 0 s followed by a
                    // far-away B at 500 s drops the segment made of A alone and starts a new one
                    // at B.
                    endTime = points[index-1].time
                    endLoc = points[index-1].address
                    if(startTime != endTime)// 去除点自身打卡导致的单轨迹线
                    routeList.add(LatLngsTime(latlngs,startTime,endTime,startLoc,endLoc))
                    latlngs = mutableListOf()
                    startTime = locationRecordBean.time //更新起始时间，原先的终点时间就作废了
                    startLoc = locationRecordBean.address //更新起始地址，原先的终点地址就作废了
                    latlngs.add(LatLng(locationRecordBean.lat,locationRecordBean.lng))
                }
            }
        }
        return routeList
    }

    /**
     * Draws one segment: a start marker with its time, an animated trace of the points, an end
     * marker with its time, and a camera fit to all points inside the paddings, which runs again
     * when the animation finishes. points must be non-empty; a one-point segment puts both markers
     * on the same spot. A RouteBean records the three items so they can be removed later.
     */
    private fun drawOneRouteByPoints(points:List<LatLng>,startTime:Long,endTime:Long) {
        val optionBeginTextView = MarkerOptions()//设置标记的位置、图片、偏移角度
            .position(points[0])
            .icon(BitmapDescriptorFactory.fromBitmap( changeViewToBitmap(startTime,R.layout.mark_begin_with_time)))
            .anchor(0.5f, 0.75f)//图层相对锚点 0左边 1右边 0上面 1下面
        val startMark = myMap.addOverlay(optionBeginTextView) as Marker

        // 准备 轨迹数据
        val traceOptions = initTraceOptions(points.toList())

        traceOptions.setPointMove(true)  //点跟随纹理
        traceOptions.setDataSmooth(false)
        traceOptions.setTrackBloom(true)
        traceOptions.setBloomSpeed(10f)
        // The bounds builder is made once and rebuilt into the same box both here and in
        // onTraceAnimationFinish.
        val builder = LatLngBounds.Builder()
        builder.include(points)

        val paddingT = ScreenUtils.dip2px(overlayPaddingTop, this)
        val paddingB = ScreenUtils.dip2px(overlayPaddingBottom, this)
        val paddingH = ScreenUtils.dip2px(overlayPaddingLeft, this)
        myMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(
            builder.build(),
            paddingH,
            paddingT,
            paddingH,
            paddingB
        ))
////////////////设置结束时间标记//////////////////////////////////////////////////////////////////
        val optionEndTextView = MarkerOptions()//设置标记的位置、图片、偏移角度
            .position(points[points.size-1])
            .icon(BitmapDescriptorFactory.fromBitmap( changeViewToBitmap(endTime,R.layout.mark_end_with_time)))
            .anchor(0.5f, 0.75f)//图层相对锚点 0左边 1右边 0上面 1下面
        // The end marker is added before the trace overlay.
        val endMark = myMap.addOverlay(optionEndTextView) as Marker
        ///////添加轨迹
        val traceOverlay = myMap.addTraceOverlay(traceOptions, object : TraceAnimationListener {
            override fun onTraceAnimationUpdate(i: Int) {}

            override fun onTraceUpdatePosition(latLng: LatLng?) {}

            override fun onTraceAnimationFinish() {
                // 在经纬度范围内，包含所有轨迹坐标点
                myMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(
                    builder.build(),
                    paddingH,
                    paddingT,
                    paddingH,
                    paddingB
                ))
            }
        })
        // Without this record, clearMarkAndOverlay could not remove this segment's markers and
        // trace on the next fetch or tap.
        traceOverlayAndMarkers += RouteBean(startMark,traceOverlay,endMark)
    }

    /**
     * Removes the default marker and the markers and trace of every recorded segment, skipping any
     * null part through ?.; the trace is cleared before it is removed.
     */
    private fun clearMarkAndOverlay(){//清除地图上以标记点和轨迹线
        defaultMarker?.remove()
        if(traceOverlayAndMarkers.size != 0){
            for( item in traceOverlayAndMarkers){
                item.beginMarker?.remove()
                item.endMarker?.remove()
                item.traceOverlay?.clear()
                item.traceOverlay?.remove()
            }
        }
    }


    /**
     * Builds the shared trace settings, an animation time of 4000 with an ease-in curve, width 12
     * and the given points, and drawOneRouteByPoints then adds its own settings on top.
     */
    private fun initTraceOptions(points:List<LatLng>):TraceOptions {
        val options = TraceOptions()
        options.apply {
            animationTime(4000)
            animate(true)
            animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveEaseIn)
            color(-0x55FFFF01)
            width(12)
            setTrackMove(true)
            setRotateWhenTrack(false)
            points(points)
        }
        return options
    }

    /**
     * Renders a marker layout offscreen into a Bitmap: it inflates the layout without a parent,
     * sets the text of mark_with_title_content, measures with UNSPECIFIED so the view takes its
     * natural size, lays it out at that size and copies the drawing cache. The layout must contain
     * a TextView with that id, otherwise findViewById returns null and the text assignment throws.
     */
    private fun changeViewToBitmap(name:String,layoutId:Int): Bitmap {//生成bitmap
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        val titleTextView = view.findViewById<TextView>(R.id.mark_with_title_content)  //主要是靠该textView获取Bitmap
        titleTextView.text = name
        view.isDrawingCacheEnabled = true
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)  //设置宽高
        view.buildDrawingCache()  //要调用下面的getDrawingCache,需要先调用buildDrawingCache
        return Bitmap.createBitmap(view.drawingCache)//把上面的view变成图片
    }

    /**
     * Works the same way as the title overload, but writes a timestamp formatted by
     * DateUtils.toDateStr into mark_with_time; it renders the start and end markers of a segment.
     */
    private fun changeViewToBitmap(time:Long,layoutId:Int): Bitmap {//生成bitmap
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        val timeTextView = view.findViewById<TextView>(R.id.mark_with_time)  //主要是靠该textView获取Bitmap
        timeTextView.text = DateUtils.toDateStr(time)
        view.isDrawingCacheEnabled = true
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)  //设置宽高
        view.buildDrawingCache()  //要调用下面的getDrawingCache,需要先调用buildDrawingCache
        return Bitmap.createBitmap(view.drawingCache)//把上面的view变成图片
    }

    /**
     * Logs each segment's start and end address and time, then every point, under the tag
     * "checking", and changes no state.
     */
    private fun checkData(data:List<LatLngsTime>){
        data.forEachIndexed { index, latLngsTime -> Log.i("checking","路线$index :\n开始地址："+latLngsTime.startLoc+",开始时间："+DateUtils.toDateStr(latLngsTime.startTime)+"；\n结束地址："+latLngsTime.endLoc+",结束时间："+DateUtils.toDateStr(latLngsTime.endTime))
            latLngsTime.latlngs.forEach { latlng -> Log.i("checking",latlng.latitude.toString()+","+latlng.longitude.toString()) }

        }
    }

    /**
     * Applies the fetch handler's cache-then-server rules in a form that returns a list. It
     * returns the cached rows when they reach both window ends; otherwise it caches the server
     * rows before and after the cached span and returns the server list, or, with nothing cached,
     * caches and returns the whole server list.
     */
    private fun getPositionFromSQLite(uid:Long, startTime:Long, endTime:Long):List<LocationRecordBean>{
        val selectSql = "SELECT * FROM locationHistory WHERE uid=? AND time BETWEEN ? AND ? ORDER BY time ASC"
        val selectionArgs = arrayOf(uid.toString(), startTime.toString(),endTime.toString())
        val db = mySQLiteHelper.readableDatabase
        var localRecords = arrayListOf<LocationRecordBean>()
        var saveRecords = mutableListOf<LocationRecordBean>()
        val cursor = db.rawQuery(selectSql, selectionArgs)
        if (cursor.moveToFirst()) {
            do {
                val latitude  = cursor.getDouble(cursor.getColumnIndex("lat"))
                val locationAddress = cursor.getString(cursor.getColumnIndex("address"))
                val longitude  = cursor.getDouble(cursor.getColumnIndex("lng"))
                val reportTime  = cursor.getLong(cursor.getColumnIndex("time"))
                localRecords.add(LocationRecordBean(null,uid,latitude,longitude,locationAddress,reportTime))
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()

        /**
         * 本地数据局部缺失，需要服务器补充
         */
        if(localRecords.isNotEmpty()){//如果本地不为空
            // These are the same head and tail minute tests as in the fetch click handler, so the
            // two paths accept and reject the same cached spans.
            if(DateUtils.areTimestampsInSameMinute(localRecords[0].time,startTime)
                && (DateUtils.areTimestampsInSameMinute(localRecords[localRecords.size - 1].time,endTime)
                       || DateUtils.areTimestampsInSameMinute(DateUtils.getTimeStampNMinuteLater(localRecords[localRecords.size - 1].time,1),endTime))) {  //时间完全匹配
                return localRecords
            }else{
                var remoteRecords = downloadPositionFromRemote(startTime,endTime)//准备保存到本地的记录并return
                if(!DateUtils.areTimestampsInSameMinute(localRecords[0].time,startTime)){
                        for(item in remoteRecords){
                            if(DateUtils.getTimeToZeroMillAndSeconds(item.time) < DateUtils.getTimeToZeroMillAndSeconds(localRecords[0].time)){
                                saveRecords.add(LocationRecordBean(null,uid,item.lat,item.lng,item.address,item.time))
                            }else{
                                break
                            }
                        }
                    }
                if(!DateUtils.areTimestampsInSameMinute(localRecords[localRecords.size-1].time,endTime)
                    && !DateUtils.areTimestampsInSameMinute(DateUtils.getTimeStampNMinuteLater(localRecords[localRecords.size - 1].time,1),endTime)){
                    for(item in remoteRecords){
                        if(DateUtils.getTimeToZeroMillAndSeconds(item.time) > DateUtils.getTimeToZeroMillAndSeconds(localRecords[localRecords.size-1].time)){
                            saveRecords.add(LocationRecordBean(null,uid,item.lat,item.lng,item.address,item.time))
                        }
                    }
                }
                saveLocationToSQLite(saveRecords)
                return remoteRecords
            }
        }else{
            Log.i("lzy","本地获取的是空的，则直接采信服务器端")
            var remoteRecords = downloadPositionFromRemote(startTime,endTime)
            if(remoteRecords.isNotEmpty()){//远程获取的不是空的
                Log.i("lzy","远程获取不是空的")
                for(item in remoteRecords){
                    saveRecords.add(LocationRecordBean(null,uid,item.lat,item.lng,item.address,item.time))
                }
                saveLocationToSQLite(remoteRecords)
            }
            return remoteRecords
        }

    }

    /**
     * Requests the window for the viewed person and adds the records to the returned list inside
     * onSuccess; onFault adds nothing, so a failure leaves the list empty.
     */
    private fun downloadPositionFromRemote(startTime:Long,endTime:Long):List<LocationRecordBean>{
        var remoteRecords = arrayListOf<LocationRecordBean>()//远程获取的信息
        GetHttpDataUtil.getLocationInfoList(
            DateUtils.toDateStr(startTime),
            DateUtils.toDateStr(endTime),
            peopleBean.userId!!,
            userId,
            object :
                GetHttpDataUtil.OnSuccessAndFaultListener {
                override fun onSuccess(result: Any) {
                    val list = result as ArrayList<PeopleInfoBean>
                    for (item in list) {
                        remoteRecords.add(
                            LocationRecordBean(
                                null,
                                item.userId!!.toLong(),
                                item.latitude!!.toDouble(),
                                item.longitude!!.toDouble(),
                                item.address!!,
                                item.reportTime!!
                            )
                        )
                    }
                }
                override fun onFault() {
                }
            }
        )
        return remoteRecords
    }

    /**
     * Reads cached rows for uid in the window, oldest first, with no server request, and returns
     * an empty list when nothing matches.
     */
    private fun getMyPositionFromSQLite(uid: Long, startTime:Long, endTime:Long):List<LocationRecordBean>{//获取本地数据路线图
        val selectSql = "SELECT * FROM locationHistory WHERE uid=? AND time BETWEEN ? AND ? ORDER BY time ASC"
        val selectionArgs = arrayOf(uid.toString(), startTime.toString(),endTime.toString())
        val db = mySQLiteHelper.readableDatabase
        var localRecords = arrayListOf<LocationRecordBean>()
        val cursor = db.rawQuery(selectSql, selectionArgs)
        if (cursor.moveToFirst()) {
            do {
                val latitude  = cursor.getDouble(cursor.getColumnIndex("lat"))
                val locationAddress = cursor.getString(cursor.getColumnIndex("address"))
                val longitude  = cursor.getDouble(cursor.getColumnIndex("lng"))
                val reportTime  = cursor.getLong(cursor.getColumnIndex("time"))
                localRecords.add(LocationRecordBean(null,uid,latitude,longitude,locationAddress,reportTime))
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return localRecords
    }

    /**
     * Inserts each record as a new row with bound parameters, skipping the bean's id field; the
     * insert does not check for rows already stored, so callers limit what they pass, as the head
     * and tail filtering does.
     */
    fun saveLocationToSQLite(locationRecords: List<LocationRecordBean>){
        val db = mySQLiteHelper.writableDatabase
        for (record in locationRecords) {
            db.execSQL("INSERT INTO locationHistory (uid, lat, lng, address, time) VALUES (?, ?, ?, ?, ?)",
                arrayOf(record.uid, record.lat, record.lng, record.address, record.time))
        }
    }
}
