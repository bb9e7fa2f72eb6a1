/*
 * Shows a list of PeopleInfoBean entries as cards and handles taps on them. An entry with an empty
 * phone is the user's own row, showing a fixed label and no manage button; other rows show a
 * nickname or a masked phone. Tapping a row opens SomeoneRouteActivity with the entry; row 0 must
 * first pass the location-permission, GPS and latitude checks. The manage button opens a sheet
 * that either opens the route or renames the entry, writing the nickname to the friendFocus table
 * before changing the row. peopleList and context are lateinit, so setDataList and setContext must
 * both be called before the RecyclerView asks for a count or binds; the context must also be a
 * MainActivity for the manage sheet.
 */
package com.lanrivel.phoneloc.adapter.lzy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.databinding.ItemIndexPeopleBinding
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.MainActivity
import com.lanrivel.phoneloc.ui.activity.SomeoneRouteActivity
import com.lanrivel.phoneloc.utils.lzy.CommonUtils
import com.lanrivel.phoneloc.utils.lzy.DateUtils
import com.lanrivel.phoneloc.widget.dialog.NickNameDialog
import com.lanrivel.phoneloc.widget.dialog.PermissionDialog
import java.util.Collections
import me.leefeng.promptlibrary.PromptButton
import me.leefeng.promptlibrary.PromptButtonListener
import me.leefeng.promptlibrary.PromptDialog

class ItemIndexPeopleAdapter :
    RecyclerView.Adapter<ItemIndexPeopleAdapter.MyViewHolder>() {
    /**
     * Declared as List, but onItemMove swaps items in place through Collections.swap, so the list
     * passed in must support set at runtime, or a drag throws UnsupportedOperationException.
     */
    internal lateinit var peopleList: List<PeopleInfoBean>

    /**
     * Overwritten by each onCreateViewHolder; holders keep their own view references, so this only
     * ever holds the most recently inflated row.
     */
    private lateinit var binding: ItemIndexPeopleBinding
    /**
     * Supplies resources, activity starts, permission checks and the database helper; reading it
     * before setContext throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Looks up one row's views once, so binding a recycled row only sets their values.
     */
    class MyViewHolder(binding: ItemIndexPeopleBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameTextView: TextView = binding.itemIndexPeopleName
        val timeTextView: TextView = binding.itemIndexPeopleTime
        val locationTextView: TextView = binding.itemIndexPeopleLocation
        val defaultConstraintLayout: ConstraintLayout = binding.itemIndexPeopleDefault
        val cardView: CardView = binding.root
        val manageTextView:TextView = binding.itemIndexPeopleTipsManage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // and RecyclerView attaches it itself.
        binding = ItemIndexPeopleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = peopleList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //设置显示文字
        if(peopleList[position].phone.isNullOrEmpty()){
            // "我自己" has three characters, indices 0 to 2, so none falls in the masked range 3..6
            // and it is shown unchanged.
            holder.nameTextView.text = changePhoneNumToPrivate("我自己")
            //隐藏管理按钮
            holder.manageTextView.visibility=View.GONE

        }else{
            val nickname=peopleList[position].nickName
            if(nickname==null){
                // The phone is non-empty in this branch, so the !! holds; a phone such as
                // 13800001111 is shown as 138****1111.
                holder.nameTextView.text = changePhoneNumToPrivate(peopleList[position].phone!!)
                //显示管理按钮
                holder.manageTextView.visibility=View.VISIBLE
            }else{
                // Only null falls back to the masked phone, so an empty nickname is shown as an
                // empty name.
                holder.nameTextView.text =nickname
                //显示管理按钮
                holder.manageTextView.visibility=View.VISIBLE
            }

        }
        //设置卡片样式
        holder.cardView.cardElevation = 1F
        // Style is reapplied on every bind, so recycled cards all look the same.
        holder.cardView.setCardBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.white,
                null
            )
        )
        //设置上报时间
        holder.timeTextView.text = peopleList[position].reportTime?.let {
            // A null reportTime skips the formatting and shows the fallback text instead.
            DateUtils.toDateStr(n = it)
        } ?: "暂未上报时间"
        val address = peopleList[position].address
        holder.locationTextView.text = address ?: "未知"
        // Setting the listener on each bind replaces the one left by the row's earlier contents.
        holder.defaultConstraintLayout.setOnClickListener {
            // Read at tap time: a drag moves rows without binding them again.
            val position = holder.bindingAdapterPosition
            // Any non-zero index opens the route at once; index 0 goes through the permission, GPS
            // and location checks first.
            if (position != 0) {
                val intent = Intent(context, SomeoneRouteActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("people", peopleList[position])
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else {
                //权限检查
                if (!XXPermissions.isGranted(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // Neither button opens the row: confirming only starts the permission request,
                    // so the user has to tap the row again once access is granted.
                    val permissionDialog = PermissionDialog(context)
                    permissionDialog.setRequestPermissionText("位置信息")
                    permissionDialog.setOnPermissionClickListener(object :
                        PermissionDialog.OnPermissionClickListener {
                        //点击确定按钮，自动弹出权限请求
                        override fun onSetClickListener(view: TextView) {
                            permissionDialog.dismiss()
                            requestLocationPermission()
                        }

                        override fun onCancelClickListener(view: TextView) {
                            permissionDialog.dismiss()
                            Toast.makeText(
                                permissionDialog.context,
                                "未开启权限，地图和定位相关功能暂时无法使用",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                    permissionDialog.show()
                } else {
                    //检查GPS是否开启
                    if (!isGpsEnabled()) {
                        // With GPS off the tap only shows this toast and nothing opens.
                        Toast.makeText(context, "请打开GPS", Toast.LENGTH_SHORT).show()
                    } else {
                        //正常进入地图
                        val intent = Intent(context, SomeoneRouteActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("people", peopleList[position])
                        // An entry with no latitude yet is not opened; the toast asks the user to
                        // pull down to refresh it first.
                        if(peopleList[position].latitude.isNullOrEmpty()){
                            Toast.makeText(context,"请下拉刷新，获取最新位置信息",Toast.LENGTH_SHORT).show()
                        }else{
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
        holder.manageTextView.setOnClickListener {
            // The position is read at tap time so that a row moved by a drag opens the menu for
            // the entry it now shows.
            showManageDialog(holder.bindingAdapterPosition,holder.nameTextView)
        }

    }

    /**
     * A swap matches notifyItemMoved only for neighbouring positions: moving 2 to 3 works, but 1
     * to 3 would exchange those two while the view shifts row 2 up. notifyItemMoved does not
     * rebind, which is why the click handlers read bindingAdapterPosition.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(peopleList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    //替换数据
    fun setDataList(peopleList: List<PeopleInfoBean>) {
        // Keeps the caller's list by reference and sends no notify call, so the caller must
        // refresh the adapter itself.
        this.peopleList = peopleList
    }

    /**
     * Must run before the first bind, and before any tap on row 0 or the manage button.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun isGpsEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-based location alone counts as off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showManageDialog(position:Int,textView: TextView){
        // Throws ClassCastException if the context set through setContext is not a MainActivity.
        val activity:Activity=context as MainActivity
        val promptDialog = PromptDialog(activity)
        val cancel = PromptButton("取消",null)
        cancel.textColor = Color.parseColor("#0076ff")
        cancel.textSize = 16F
        // The position is captured when the sheet opens, so both buttons act on the entry that was
        // at that index then.
        val routeButton= PromptButton("查看位置轨迹", PromptButtonListener {
            val intent = Intent(context, SomeoneRouteActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("people", peopleList[position])
            intent.putExtras(bundle)
            context.startActivity(intent)
        })
        val renameButton= PromptButton("修改好友昵称", PromptButtonListener {
            val nickNameDialog=NickNameDialog(context, R.style.TipsDialog)
            nickNameDialog.setOnNickNameClickListener(object :NickNameDialog.OnNickNameClickListener{
                override fun onConfirmClickListener(view: EditText) {
                    // Accepts 1 to 18 characters, each an ASCII letter, a digit or a CJK ideograph
                    // from U+4E00 to U+9FA5; ${'$'} puts a literal end anchor into the template.
                    // "小明01" passes, while "a b" fails because of the space.
                    val regex = Regex("^[0-9a-zA-Z\u4E00-\u9FA5]{1,18}${'$'}")
                    if (regex.matches(view.text.toString())) {
                        // Throws if the entry has no userId. The shown name and the row's entry are
                        // only changed after the database write, so a later bind shows it too.
                        updateNickNameFromSQLite(uid = peopleList[position].userId!!,nickname = view.text.toString())
                        peopleList[position].nickName = view.text.toString()
                        textView.text=view.text.toString()
                        Toast.makeText(nickNameDialog.context, "修改昵称成功", Toast.LENGTH_SHORT).show()
                    } else{
                        Toast.makeText(nickNameDialog.context, "修改昵称失败，请检查昵称格式", Toast.LENGTH_SHORT).show()
                    }
                    // The dialog closes on both outcomes, so after a rejected name the user has to
                    // reopen it to try again.
                    nickNameDialog.dismiss()
                }

                override fun onCancelClickListener(view: TextView) {
                    nickNameDialog.dismiss()
                }
            })
            nickNameDialog.show()
        })
        routeButton.textSize=16F
        renameButton.textSize=16F
        promptDialog.showAlertSheet("", true, cancel, routeButton,renameButton)
    }


    /**
     * Replaces indices 3 through 6 inclusive with '*', so strings shorter than seven characters
     * get fewer stars: "12345" becomes "123**".
     */
    private fun changePhoneNumToPrivate(phoneNum: String): String {
        val privatePhoneNum = ArrayList<Char>()
        for ((index, phoneNumChar) in phoneNum.withIndex()) {
            if (index in 3..6) {
                privatePhoneNum.add('*')
            } else {
                privatePhoneNum.add(phoneNumChar)
            }
        }
        return privatePhoneNum.joinToString("")

    }

    //更改好友昵称
    internal fun updateNickNameFromSQLite(uid:Int,nickname:String){
        // Works as an upsert: checks whether a friendFocus row exists for the uid, then updates
        // its nickname or inserts a new row.
        val sqLiteHelper = MySQLiteHelper(context)
        val sqLiteDatabase=sqLiteHelper.readableDatabase
        val sqlQuery="SELECT * FROM friendFocus WHERE uid=?"
        val cursor=sqLiteDatabase.rawQuery(sqlQuery, arrayOf(uid.toString()))
        val exist=cursor.moveToFirst()
        cursor.close()
        // The read handle is closed before the writable one is opened from the same helper.
        sqLiteDatabase.close()
        if(exist) {
            val db = sqLiteHelper.writableDatabase
            val cv = ContentValues()
            Log.i("testing","正在更新userid-nickname:${uid}-${nickname}")
            cv.put("nickname", nickname)
            // Updates every row whose uid matches, and leaves their other columns unchanged.
            db.update("friendFocus", cv,"uid=?", arrayOf(uid.toString()))
            cv.clear()
            db.close()
        }else{
            val db = sqLiteHelper.writableDatabase
            val cv = ContentValues()
            cv.put("uid", uid)
            cv.put("nickname", nickname)
            // Only new rows get a priority value; existing rows keep whatever priority they
            // already have.
            cv.put("priority",-1)
            db.insert("friendFocus", null, cv)
            cv.clear()
            db.close()
        }
    }

    private fun requestLocationPermission() {
        // The result comes back asynchronously through the callback below.
        XXPermissions.with(context)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Granting only logs, so the row does not open until it is tapped again.
                    Log.i("permission", "request location permission SUCCESS")// 获取权限成功
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // After a permanent denial the system dialog will not appear again, so the
                    // app's permission settings page is opened instead.
                    if (doNotAskAgain) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        Log.i("permission", "request location permission NEVER")
                    } else {
                        // 获取权限失败
                        CommonUtils.myToast("未开启权限，地图和定位相关功能暂时无法使用", context)
                        Log.i("permission", "request location permission FAIL")
                    }
                }

            })

    }


}
