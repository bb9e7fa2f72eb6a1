/*
 * Shows a read-only about screen. onCreate inflates the view binding, makes the status and
 * navigation bars transparent, and calls initView. initView pads the header and fills in the app
 * version and the value from UserInfoModel.getDjid(). The back button only finishes the activity.
 */
package com.lanrivel.phoneloc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.lanrivel.phoneloc.APP
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.databinding.ActivityAboutUsBinding
import com.lanrivel.phoneloc.utils.dj.DeviceUtils
import com.lanrivel.phoneloc.utils.dj.UserInfoModel
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils

class AboutUsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    companion object {
        /**
         * No extras are put on the Intent, so the screen needs no input from its caller.
         */
        fun forward(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With the status bar transparent, the layout is drawn under it, which is why initView
        // gives the header a top padding.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init()
        initView()

        binding.aboutUsBack.setOnClickListener {
            finish()
        }

    }


    private fun initView() {
        // The top padding is the status bar height, so the header content starts just below the
        // bar. The sides and bottom take dp values from AppConst, converted to pixels for this
        // context.
        binding.aboutUsTop.setPadding(
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),
            statusBarHeight,
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, this),
            ScreenUtils.dip2px(AppConst.commonPaddingBottom, this)
        )

        binding.aboutUsAppVersion.text = DeviceUtils.getVersionName(APP.instance)

        binding.aboutUsDjNumber.text = UserInfoModel.getDjid()


    }
}
