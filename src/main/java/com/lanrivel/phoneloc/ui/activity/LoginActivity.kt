/*
 * Binds a phone number to the user. The login button works only when the privacy image has been
 * toggled on and the number field is not empty. reConfirmBind then asks for confirmation and calls
 * GetHttpDataUtil.bindingPhoneNum. On success it stores the phone and userId in the "userInfo"
 * preferences, moves local location rows from uid -1 to the new id, posts a LoginEvent over
 * EventBus and closes. The two bottom links open the privacy policy and user agreement in
 * NBWebViewActivity.
 */
package com.lanrivel.phoneloc.ui.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.bean.inter.LocUserInfoBean
import com.lanrivel.phoneloc.databinding.ActivityLoginBinding
import com.lanrivel.phoneloc.event.lzy.LoginEvent
import com.lanrivel.phoneloc.helper.MySQLiteHelper
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils
import com.lanrivel.phoneloc.widget.dialog.TipsDialog
import org.greenrobot.eventbus.EventBus

class LoginActivity : AppCompatActivity() {

    // 是否勾选隐私政策
    private var privacy: Boolean = false

    private lateinit var binding: ActivityLoginBinding

    /**
     * Created in onCreate before initSetting attaches the listeners, because updateSQLiteUserId
     * uses it after a successful bind.
     */
    private lateinit var mySQLiteHelper: MySQLiteHelper


    companion object {
        fun forward(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init()
        mySQLiteHelper = MySQLiteHelper(this)


        initView()
        initSetting()


    }

    private fun initView() {
        binding.loginTop.setPadding(
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),
            statusBarHeight,
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),
            ScreenUtils.dip2px(AppConst.commonPaddingBottom, this)
        )

    }

    private fun initSetting() {

        // 点击选中隐私政策
        binding.loginBottomImg.setOnClickListener {
            // The flag starts false each time the activity is created, so the box must be ticked
            // on every visit. Each tap flips it and swaps the image to match.
            privacy = !privacy
            if (privacy)
                binding.loginBottomImg.setImageResource(R.drawable.bg_private_btn_checked)
            else
                binding.loginBottomImg.setImageResource(R.drawable.bg_private_btn_uncheck)
        }

        // 退出页面按钮
        binding.loginBack.setOnClickListener { finish() }


        // 点击登录
        binding.loginButton.setOnClickListener {

            if (!privacy) {
                Toast.makeText(this, "请先阅读并勾选《隐私政策》和《用户协议》", Toast.LENGTH_SHORT).show()
            } else {
                // Only emptiness is checked; the number is sent exactly as typed, with no format
                // check.
                if (binding.loginContentPnum.text.toString().isEmpty())
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show()
                else {

                    reConfirmBind()

                }
            }
        }

        // 隐私政策
        binding.loginBottomPrivacy.setOnClickListener {
            // 跳转隐私政策
            NBWebViewActivity.forward(this,
                "https://app.vendor.example/protocol/mould/privacy/8467caff-28d5-4636-b97c-b0bd42d16a96.html",
                getString(R.string.privacy_policy))
        }
        // 用户协议
        binding.loginBottomProtocal.setOnClickListener {
            // 跳转用户协议
            NBWebViewActivity.forward(this,
                "https://app.vendor.example/protocol/mould/agreement/36a43940-dda7-43b8-8ab5-913cce2fd92e.html",
                getString(R.string.user_agreement))
        }


    }

    private fun reConfirmBind() {

        val tipsDialog = TipsDialog(this, R.style.TipsDialog)
        tipsDialog.setTipsText(getString(R.string.tips_bind_phone_num))
        tipsDialog.setOnTipsClickListener(object : TipsDialog.OnTipsClickListener {
            override fun onConfirmClickListener(view: TextView) {

                // 向后台申请绑定手机号
                GetHttpDataUtil.bindingPhoneNum(binding.loginContentPnum.text.toString(), object : GetHttpDataUtil.OnSuccessAndFaultListener {
                    // The reply must be a ResponseBase whose data is a LocUserInfoBean; any other
                    // shape makes these casts throw ClassCastException.
                    override fun onSuccess(t: Any) {
                        Toast.makeText(this@LoginActivity, "绑定手机号成功", Toast.LENGTH_SHORT).show()

                        // 更改userId的值
                        val sharePref = getSharedPreferences("userInfo", MODE_PRIVATE)
                        val editor = sharePref.edit()
                        editor.putString("phoneNum", ((t as ResponseBase<*>).data as LocUserInfoBean).phone)
                        editor.putInt("userId", (t.data as LocUserInfoBean).userId)

                        // Rows saved while no user was bound carry uid -1; this gives them the new
                        // userId so they belong to the bound account.
                        updateSQLiteUserId((t.data as LocUserInfoBean).userId)

                        // apply writes to disk in the background, but the new values are visible
                        // at once to later reads of these preferences in this process, such as
                        // AddFriendActivity's.
                        editor.apply()

                        // 提交userId改变的event
                        EventBus.getDefault().post(LoginEvent((t.data as LocUserInfoBean).userId))


                        tipsDialog.dismiss()
                        // The dialog is dismissed first, then the activity finishes and returns to
                        // the previous screen.
                        finish()

                    }

                    // On failure the dialog stays open and a message says so.
                    override fun onFault() {
                        Toast.makeText(this@LoginActivity, "绑定手机号失败", Toast.LENGTH_SHORT).show()
                    }
                })
            }

            // Cancel only closes the dialog; the typed number stays in the field for another try.
            override fun onCancelClickListener(view: TextView) {
                tipsDialog.dismiss()
            }

        })

        tipsDialog.show()

    }

    /**
     * Rewrites every row with uid -1 in both locationTemporary and locationHistory to the given
     * id. For example, a bind that returns userId 42 turns the -1 rows into 42 and leaves rows
     * with any other uid as they are. A second call finds no -1 rows unless new ones were saved in
     * between.
     */
    internal fun updateSQLiteUserId(userid: Int) {
        val sqLiteDatabase = mySQLiteHelper.writableDatabase
        val contentValues = ContentValues()
        Log.i("testing", "正在更新userid:$userid")
        contentValues.put("uid", userid)
        sqLiteDatabase.update("locationTemporary", contentValues, "uid=?", arrayOf("-1"))
        sqLiteDatabase.update("locationHistory", contentValues, "uid=?", arrayOf("-1"))
        contentValues.clear()
        // The database is closed after each call, so the next writableDatabase call on the helper
        // opens it again.
        sqLiteDatabase.close()
    }

}
