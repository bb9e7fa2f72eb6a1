/*
 * Shows the profile screen and fills its header with the user's id. If no id is stored (-1), it
 * asks the server for user info and, when a phone number comes back, saves the phone and id to
 * preferences and moves local rows tagged uid -1 to that id. A LoginEvent arriving while the view
 * exists relabels the header the same way. The EventBus registration and the binding both live
 * from view creation to onDestroyView, so every view access uses safe calls.
 */
package com.lanrivel.phoneloc.ui.fragment

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ktx.statusBarHeight
import com.lanrivel.phoneloc.APP
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.bean.inter.LocUserInfoBean
import com.lanrivel.phoneloc.databinding.FragmentMineBinding
import com.lanrivel.phoneloc.event.lzy.LoginEvent
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.ui.activity.AboutUsActivity
import com.lanrivel.phoneloc.ui.activity.LoginActivity
import com.lanrivel.phoneloc.ui.activity.NBWebViewActivity
import com.lanrivel.phoneloc.ui.activity.RBContactCustomerServiceActivity
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so a callback arriving after the view
     * is gone changes nothing.
     */
    private var binding: FragmentMineBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in onDestroyView, so each created view registers once and
        // stops getting LoginEvent when it is torn down.
        EventBus.getDefault().register(this)

        // The top padding is the status bar height, which keeps the header content below the
        // status bar.
        binding?.mineTop?.setPadding(
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, requireContext()),
            statusBarHeight,
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, requireContext()),
            ScreenUtils.dip2px(AppConst.commonPaddingBottom, requireContext())
        )

        val sharedPref =
            requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)

        // -1 is the "no stored id" marker: on a first run the key is absent, so the server is
        // asked. Any saved id skips the network call.
        val userId = sharedPref.getInt("userId", -1)
        if (userId == -1) {
            GetHttpDataUtil.getUserInfo(object :
                GetHttpDataUtil.OnSuccessAndFaultListener {
                override fun onSuccess(t: Any) {
                    // The cast assumes the reply is a ResponseBase whose data is a
                    // LocUserInfoBean; any other shape throws ClassCastException here.
                    val data = (t as ResponseBase<*>).data as LocUserInfoBean

                    // A null or empty phone means the account is not bound, so the name becomes a
                    // prompt that opens the login screen.
                    if (data.phone.isNullOrEmpty()) {
                        binding?.mineHeaderUserName?.text = "请绑定手机号"
                        binding?.mineHeaderUserPic?.setImageResource(R.drawable.icon_user_head_default)
                        binding?.mineHeaderUserName?.setOnClickListener {
                            LoginActivity.forward(requireContext())
                        }
                    } else {
                        binding?.mineHeaderUserName?.text = "用户-${data.userId}"
                        // Removes a login listener that may have been set by the unbound branch.
                        binding?.mineHeaderUserName?.setOnClickListener(null)
                        binding?.mineHeaderUserPic?.setImageResource(R.drawable.icon_user_head_default2)
                        // The app's context: the reply may come after the fragment has left.
                        val sharePref =
                            APP.instance.getSharedPreferences(
                                "userInfo",
                                Context.MODE_PRIVATE
                            )
                        val editor = sharePref.edit()
                        editor.putString("phoneNum", data.phone)
                        editor.putInt("userId", data.userId)
                        // The database rewrite runs synchronously before the preferences are
                        // applied, so the rows already carry the new id when the stored id is
                        // written.
                        updateSQLiteUserId(data.userId)
                        editor.apply()
                    }
                }

                // On failure the header keeps whatever the layout or an earlier update set.
                override fun onFault() {}
            })
        } else {
            // Uses the saved id directly, giving the same look as the bound-phone branch.
            binding?.mineHeaderUserName?.text = "用户-${userId}"
            binding?.mineHeaderUserName?.setOnClickListener(null)
            binding?.mineHeaderUserPic?.setImageResource(R.drawable.icon_user_head_default2)
        }

        binding?.minePrivacy?.setOnClickListener {
            NBWebViewActivity.forward(
                requireContext(), "https://protocol.example/privacy.html",
                getString(R.string.privacy_policy)
            )
        }
        binding?.mineProtocol?.setOnClickListener {
            NBWebViewActivity.forward(
                requireContext(), "https://protocol.example/agreement.html",
                getString(R.string.user_agreement)
            )
        }
        binding?.mineFeedback?.setOnClickListener {
            RBContactCustomerServiceActivity.show(requireActivity())
        }
        binding?.mineAboutus?.setOnClickListener {
            AboutUsActivity.forward(requireContext())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding makes a late onSuccess or event a no-op instead of touching a
        // destroyed view.
        binding = null
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * MAIN delivery lets the view be updated no matter which thread posted the event.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: LoginEvent) {
        binding?.mineHeaderUserName?.text = "用户-${message.userId}"
        binding?.mineHeaderUserName?.setOnClickListener(null)
        binding?.mineHeaderUserPic?.setImageResource(R.drawable.icon_user_head_default2)
    }

    /**
     *更新数据库中原來的-1，登录后更新为用户id
     */
    private fun updateSQLiteUserId(userid: Int) {
        // Each call builds its own helper on the application context and closes the database at
        // the end, so nothing is kept open between calls.
        val mySQLiteHelper =
            MySQLiteHelper(APP.instance)
        val sqLiteDatabase =
            mySQLiteHelper.writableDatabase
        val contentValues = ContentValues()
        Log.i("testing", "正在更新userid:${userid}")

        contentValues.put(
            "uid",
            userid
        )

        // Rows saved before login carry uid -1. With userid 42, every such row in
        // locationTemporary becomes uid 42, and rows with other uids are untouched.
        sqLiteDatabase.update(
            "locationTemporary",
            contentValues,
            "uid=?",
            arrayOf("-1")
        )

        // The same -1 to id move is applied to locationHistory with the same values.
        sqLiteDatabase.update(
            "locationHistory",
            contentValues,
            "uid=?",
            arrayOf("-1")
        )
        contentValues.clear()
        sqLiteDatabase.close()
    }
}
