/*
 * Sends a friend request after the same header setup as the other screens. The add button does
 * something only when CommonUtils.isBindPhoneNum passes; it then opens a TipsDialog. Confirming
 * passes the stored userId and the typed text to GetHttpDataUtil.addFriends, and the result
 * arrives in a toast from the callback. The userId comes from the "userInfo" preferences that
 * LoginActivity writes after binding a phone number, and is -1 if nothing was stored.
 */
package com.lanrivel.phoneloc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.databinding.ActivityAddFriendBinding
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.CommonUtils
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils
import com.lanrivel.phoneloc.widget.dialog.TipsDialog

class AddFriendActivity : AppCompatActivity() {
    companion object {
        fun forward(context: Context) {
            context.startActivity(Intent(context, AddFriendActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before initView attaches any listener that reads it.
     */
    lateinit var binding: ActivityAddFriendBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init()

        initView()

    }

    private fun initView() {
        binding.addFriendTop.setPadding(
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),
            statusBarHeight,
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),
            ScreenUtils.dip2px(AppConst.commonPaddingBottom, this)
        )

        binding.addFriendBack.setOnClickListener { finish() }

        val sharePref = getSharedPreferences("userInfo", MODE_PRIVATE)
        // Read once when the view is built, so a userId written to the preferences later is seen
        // only when this activity is created again.
        val userId = sharePref.getInt("userId", -1)

        binding.activityAddFriendButton.setOnClickListener {
            // If the check fails, the tap does nothing: no dialog and no toast.
            if (CommonUtils.isBindPhoneNum(this)) {

                val tipsDialog = TipsDialog(this, R.style.TipsDialog)
                tipsDialog.setTipsText(getString(R.string.tips_add_friend))
                tipsDialog.setOnTipsClickListener(object : TipsDialog.OnTipsClickListener {
                    override fun onConfirmClickListener(view: TextView) {

                        // 向后台发送加好友请求
                        GetHttpDataUtil.addFriends(userId, binding.activityAddFriendInput.text.toString(), object : GetHttpDataUtil.OnSuccessAndFailedListener {
                            // Success only shows a toast; the input field keeps its text.
                            override fun onSuccess(t: Any) {
                                Toast.makeText(this@AddFriendActivity, "好友关注申请已发送", Toast.LENGTH_SHORT)
                                    .show()
                            }

                            override fun onFailed(t: Any) {
                                // The failure value is cast to ResponseBase to show its msg, so
                                // any other type here throws ClassCastException.
                                Toast.makeText(this@AddFriendActivity, (t as ResponseBase<*>).msg, Toast.LENGTH_SHORT).show()
                            }
                        })


                        // The dialog closes as soon as the request is started, without waiting for
                        // the reply; the toast comes later from the callback.
                        tipsDialog.dismiss()
                    }

                    // Cancel sends nothing and leaves the input as typed.
                    override fun onCancelClickListener(view: TextView) {
                        tipsDialog.dismiss()
                    }
                })

                tipsDialog.show()

                // This runs as soon as the dialog is shown, before the user confirms or cancels,
                // and echoes the raw input text.
                Toast.makeText(this, binding.activityAddFriendInput.text, Toast.LENGTH_SHORT).show()

            }
        }

    }
}
