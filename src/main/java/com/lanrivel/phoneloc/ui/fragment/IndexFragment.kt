/*
 * Shows a pull-to-refresh list whose first row is the user's own latest stored location, followed
 * by pages of friends fetched from the server. onViewCreated binds the adapter to peopleList,
 * attaches swipe handling and starts an automatic refresh. Refresh and load-more both go through
 * getPeopleListByPageNum, which appends to the shared peopleList and moves nowPage back when a
 * later page fails. Each successful page gets nicknames from the local friendFocus table and posts
 * the friend rows on EventBus. The permission helpers ask for fine location and then
 * notifications, offering a settings dialog when a permission is permanently denied.
 */
package com.lanrivel.phoneloc.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.adapter.lzy.ItemIndexPeopleAdapter
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.databinding.FragmentIndexBinding
import com.lanrivel.phoneloc.event.lzy.PeopleInfoEvent
import com.lanrivel.phoneloc.helper.MyItemTouchHelperCallBack
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.AddFriendActivity
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.APPUtils
import com.lanrivel.phoneloc.utils.lzy.CommonUtils
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils
import com.lanrivel.phoneloc.widget.dialog.PermissionDialog

import org.greenrobot.eventbus.EventBus

class IndexFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every view access goes through ?., so
     * calls made while the view is gone do nothing.
     */
    private var binding: FragmentIndexBinding? = null
    private lateinit var mySQLiteHelper: MySQLiteHelper
    private lateinit var adapter: ItemIndexPeopleAdapter
    /**
     * The same list object is handed to the adapter, so changes here show after
     * notifyDataSetChanged; once page 1 has loaded, index 0 holds the user's own entry.
     */
    private val peopleList = mutableListOf<PeopleInfoBean>()
    /**
     * One-based page number: reset to 1 by refresh, raised by load-more, lowered again when a
     * later page fails.
     */
    private var nowPage = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentIndexBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Used by getMyCloseLocation to read the user's own location history.
        mySQLiteHelper = MySQLiteHelper(requireContext())
        //设置indextop的pading，防止顶到状态栏
        binding?.indexTop?.setPadding(
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, requireContext()),
            statusBarHeight, ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, requireContext()),
            ScreenUtils.dip2px(AppConst.commonPaddingBottom, requireContext())
        )
        //初始化adapter，传递数据
        adapter = ItemIndexPeopleAdapter()
        adapter.setDataList(peopleList)
        adapter.setContext(requireContext())
        val itemTouchHelperCallback = MyItemTouchHelperCallBack(adapter)
        // ItemTouchHelper sends swipe and drag gestures on the list to the callback built around
        // the adapter.
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding?.indexRecycleView)
        binding?.indexRecycleView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.indexRecycleView?.adapter = adapter

        binding?.indexRefreshLayout?.setOnRefreshListener {
            // Refresh restarts at page 1 and clears the list before fetching, so the own entry is
            // re-added at index 0. resetNoMoreData re-enables load-more after an earlier last
            // page; it runs first, as an unbound user's page ends paging at once.
            nowPage = 1
            peopleList.clear()
            binding?.indexRefreshLayout?.resetNoMoreData()
            getPeopleListByPageNum(nowPage)
        }
        binding?.indexRefreshLayout?.setOnLoadMoreListener {
            nowPage += 1
            getPeopleListByPageNum(nowPage)
        }
        binding?.indexTopImg?.setOnClickListener {
            AddFriendActivity.forward(requireContext())
        }
        binding?.indexAddPhoneNum?.setOnClickListener {
            AddFriendActivity.forward(requireContext())
        }
        // Fires the refresh listener above, so the first load takes the same path as a manual
        // pull-to-refresh.
        binding?.indexRefreshLayout?.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    //根据给予的页码确定好友列表
    private fun getPeopleListByPageNum(pageNum: Int) {
        //第一页时先加入自己最后的位置
        val sharedPreferences = requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // The value is -1 when no id was saved; it is still used for the local query and for the
        // request.
        val userId = sharedPreferences.getInt("userId", -1)
        Log.i("lzy","userid="+userId)
        // The own entry is added before the binding check, so an unbound user still sees their own
        // row.
        if (pageNum == 1) {
            peopleList.add(getMyCloseLocation(userId))
        }
        //如果没有绑定直接返回
        if (!APPUtils.isBinding(requireContext())) {
            // Unbound: the list shows only the own entry and paging is closed, because no friends
            // can be fetched.
            adapter.notifyDataSetChanged()
            binding?.indexRefreshLayout?.finishLoadMoreWithNoMoreData()
            binding?.indexRefreshLayout?.finishLoadMore()
            binding?.indexRefreshLayout?.finishRefresh()
            return
        }
        //已绑定，请求好友列表
        GetHttpDataUtil.getFriendList(
            pageNum,
            userId,
            object : GetHttpDataUtil.OnSuccessAndFaultListener {
                override fun onSuccess(t: Any) {
                    // A page with fewer than 10 items, including none, counts as the last page.
                    // For example, 7 items are added and load-more is turned off. Exactly 10 items
                    // take the else branch, which leaves load-more on, so the next page may come
                    // back empty and end paging there.
                    if ((t as ArrayList<PeopleInfoBean>).isEmpty() || t.size < 10) {
                        if (!t.isEmpty()) {
                            peopleList.addAll(t)
                            for (item in t) {
                                // The items were already added to peopleList, and they are the
                                // same objects, so the local nickname also appears in the list. It
                                // replaces the server's nickname only when a row exists.
                                val nick = getNickNameFromSQLite(item.userId!!)
                                if (nick != null) {
                                    item.nickName = nick
                                }
                            }

                        }
                        adapter.notifyDataSetChanged()
                        binding?.indexRefreshLayout?.finishLoadMoreWithNoMoreData()
                        binding?.indexRefreshLayout?.finishLoadMore()
                        binding?.indexRefreshLayout?.finishRefresh()
                    } else {
                        peopleList.addAll(t)
                        for (item in t) {
                            val nick = getNickNameFromSQLite(item.userId!!)
                            if (nick != null) {
                                item.nickName = nick
                            }
                        }
                        adapter.setDataList(peopleList)
                        adapter.notifyDataSetChanged()
                        binding?.indexRefreshLayout?.finishLoadMore()
                        binding?.indexRefreshLayout?.finishRefresh()
                    }
                    // Copies the accumulated list from all pages so far and drops index 0, the own
                    // entry, so subscribers get only friends and never hold the fragment's own
                    // list.
                    val list = mutableListOf<PeopleInfoBean>()
                    list.addAll(peopleList)
                    list.removeAt(0)
                    EventBus.getDefault().post(PeopleInfoEvent(list))
                }

                // The list shows what it holds and loading ends. A failed page is asked for again
                // by the next load-more; after a failed first page load-more waits for a refresh.
                override fun onFault() {
                    if (pageNum == 1) binding?.indexRefreshLayout?.finishLoadMoreWithNoMoreData() else nowPage--
                    adapter.notifyDataSetChanged()
                    binding?.indexRefreshLayout?.finishLoadMore()
                    binding?.indexRefreshLayout?.finishRefresh()
                }
            })
    }

    /**
     * Reads the newest locationHistory row for uid, since rows are sorted by time descending and
     * limited to 1. It turns lat and lng into strings and passes an empty string as the fourth
     * field.
     */
    fun getMyCloseLocation(uid: Int): PeopleInfoBean {
        val sqLiteDatabase = mySQLiteHelper.readableDatabase
        val sql = "SELECT * FROM locationHistory WHERE uid=? ORDER BY time DESC LIMIT 1"
        val cursor = sqLiteDatabase.rawQuery(sql, arrayOf(uid.toString()))
        // Returned unchanged when the user has no stored location, so the first row then has all
        // fields null.
        var myPeopleInfoBean = PeopleInfoBean(null, null, null, null, null, null, null)
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 for a missing column, and reading with -1 throws, so the
            // table must have these columns.
            val lat = cursor.getDouble(cursor.getColumnIndex("lat"))
            val address = cursor.getString(cursor.getColumnIndex("address"))
            val lng = cursor.getDouble(cursor.getColumnIndex("lng"))
            val time = cursor.getLong(cursor.getColumnIndex("time"))
            myPeopleInfoBean = PeopleInfoBean(
                address,
                lat.toString(),
                lng.toString(),
                "",
                time,
                uid,
                null
            )
        }
        // Only the cursor is closed here; the database from mySQLiteHelper stays open.
        cursor.close()
        return myPeopleInfoBean
    }

    @SuppressLint("Range")
    private fun getNickNameFromSQLite(uid: Int): String? {
        // Opens a fresh helper on each call, which means once per friend on every page, and closes
        // the database before returning on both paths.
        val sqLiteHelper = MySQLiteHelper(context)
        val sqLiteDatabase = sqLiteHelper.readableDatabase
        val sql = "SELECT * FROM friendFocus WHERE uid=?"
        val cursor = sqLiteDatabase.rawQuery(sql, arrayOf(uid.toString()))
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Takes the first matching friendFocus row; further rows with the same uid are
                // ignored.
                val nick = cursor.getString(cursor.getColumnIndex("nickname"))
                cursor.close()
                sqLiteDatabase.close()
                return nick
            }
        }
        cursor.close()
        sqLiteDatabase.close()
        return null
    }

    //检测是否开启位置信息和通知权限，如果没有就去请求权限
    private fun checkAndRequestPermission() {
        // Location is checked first. Notifications are checked here only when location is already
        // granted, because the location flow goes on to request notifications by itself.
        if (!XXPermissions.isGranted(
                requireContext(),
                Permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestLocationPermission()
        } else if (!XXPermissions.isGranted(
                requireContext(),
                Permission.POST_NOTIFICATIONS
            )
        ) {
            requestNotificationPermission()
        }
    }

    private fun requestLocationPermission() {
        XXPermissions.with(requireContext())
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    Log.i("permission", "request location permission SUCCESS")
                    // Granting location goes straight on to the notification request, so both are
                    // asked in order.
                    requestNotificationPermission()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    //被拒绝并且不提示再次申请走的逻辑
                    if (never) {
                        Log.i("permission", "request location permission NEVER")
                        val dialog = PermissionDialog(requireContext())
                        val fragment = this@IndexFragment
                        dialog.setRequestPermissionText("位置信息")
                        dialog.onPermissionClickListener = object :
                            PermissionDialog.OnPermissionClickListener {
                            override fun onSetClickListener(view: TextView) {
                                dialog.dismiss()
                                // Opens the settings page and does not go on to the notification
                                // request.
                                XXPermissions.startPermissionActivity(
                                    fragment.requireContext(),
                                    Permission.ACCESS_FINE_LOCATION
                                )
                            }

                            override fun onCancelClickListener(view: TextView) {
                                dialog.dismiss()
                                Toast.makeText(
                                    fragment.requireContext(),
                                    "未开启权限，地图和定位相关功能暂时无法使用",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Cancelling still goes on to the notification request, so one
                                // refusal doesn't skip the second permission.
                                requestNotificationPermission()
                            }
                        }
                        dialog.show()
                    } else { //返回拒绝之后走的逻辑
                        // A plain denial shows a warning toast, and the notification request then
                        // runs as it does after a grant.
                        CommonUtils.myToast("未开启权限，地图和定位相关功能暂时无法使用",requireContext())
                        Log.i("permission", "request location permission FAIL")
                        requestNotificationPermission()
                    }
                }
            })
    }

    /**
     * Last step of the permission chain: neither the grant nor the denial path requests anything
     * further.
     */
    fun requestNotificationPermission() {
        XXPermissions.with(requireContext())
            .permission(Permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    Log.i("permission", "request notification permission SUCCESS")
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    //被拒绝并且不提示再次申请走的逻辑
                    if (never) {
                        Log.i("permission", "request notification permission NEVER")
                        val dialog = PermissionDialog(requireContext())
                        val fragment = this@IndexFragment
                        dialog.setRequestPermissionText("通知")
                        dialog.onPermissionClickListener = object :
                            PermissionDialog.OnPermissionClickListener {
                            override fun onSetClickListener(view: TextView) {
                                dialog.dismiss()
                                // Opens the app's settings page for notifications, the only way to
                                // grant it after a permanent denial.
                                XXPermissions.startPermissionActivity(
                                    fragment.requireContext(),
                                    Permission.POST_NOTIFICATIONS
                                )
                            }

                            override fun onCancelClickListener(view: TextView) {
                                dialog.dismiss()
                                // Cancelling only warns that background location may be lost, and
                                // the chain ends there.
                                Toast.makeText(
                                    fragment.requireContext(),
                                    "未开启通知权限，可能会导致后台定位丢失",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        dialog.show()
                    } else { //返回拒绝之后走的逻辑
                        CommonUtils.myToast("未开启通知权限，可能会导致后台定位丢失",requireContext())
                        Log.i("permission", "request notification permission FAIL")
                    }
                }
            })
    }
}
