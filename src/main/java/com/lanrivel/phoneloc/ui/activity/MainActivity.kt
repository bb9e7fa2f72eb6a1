/*
 * Hosts the app's main screen: it agrees to the Baidu map and location privacy terms, initializes
 * the map SDK, and then builds a four-page ViewPager driven by a bottom RadioGroup. The pager and
 * the radio group keep each other in step through two listeners. Pager swipes check a radio
 * button, and checked buttons move the pager and restyle every tab through setButtonChecked. The
 * shared "userInfo" preferences hold a first-launch timestamp and a flag that stops the
 * notification permission prompt once it has been denied. Index positions 0 to 3 must match in the
 * fragments list, the when branches, the radio group's children and
 * MainTabRadioButtonDrawableInfo.
 */
package com.lanrivel.phoneloc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.adapter.lzy.FragmentMainAdapter
import com.lanrivel.phoneloc.bean.lzy.MainTabRadioButtonDrawableInfo
import com.lanrivel.phoneloc.databinding.ActivityMainBinding
import com.lanrivel.phoneloc.ui.fragment.IndexFragment
import com.lanrivel.phoneloc.ui.fragment.LocationFragment
import com.lanrivel.phoneloc.ui.fragment.MessageFragment
import com.lanrivel.phoneloc.ui.fragment.MineFragment
import com.lanrivel.phoneloc.utils.lzy.CommonUtils
import com.lanrivel.phoneloc.utils.lzy.ExpandUtil
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils

/**
 * @Description App主页面
 * @Advice 1.若主页面新增fragment，请修改fragment适配器和RadioGroup的listener
 *         2.若主页面的fragment个数发生变化，viewpager预加载页面的个数也需要修改
 */


class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before initView runs, because every view helper below reads it.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Page order is the tab index used by both listeners and by setButtonChecked: 0 index, 1
     * location, 2 message, 3 mine.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //先同意隐私协议，再初始化百度SDK
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        // Both privacy agreements are set before SDKInitializer.initialize, as the comment above
        // requires; initializing first would run the SDK without consent.
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.initialize(applicationContext)

        // Map coordinates are set to the BD09LL type, so SDK coordinates use that system.
        SDKInitializer.setCoordType(CoordType.BD09LL)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both system bars become transparent, so the tab bar's bottom padding in initView has to
        // make room for the navigation bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()

        initView()
        checkAndRequestPermission()
    }

    private fun initView() {
        // A userTime of 0 means nothing was stored yet, so the current time is written only on the
        // first launch and kept on later ones.
        val sharedPref = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val firstTime = sharedPref.getLong("userTime", 0L)
        if (firstTime == 0L) {
            with(sharedPref.edit()) {
                putLong("userTime", System.currentTimeMillis())
                apply()
            }
        }
        // The first tab starts with its checked icon and the other three with unchecked icons,
        // matching the pager's default item 0.
        ExpandUtil.setDrawableForRadioButton(
            binding.buttonIndex,
            this,
            R.drawable.icon_tab_index_checked,
            AppConst.tabButtonSize, AppConst.tabButtonSize
        )
        ExpandUtil.setDrawableForRadioButton(
            binding.buttonLocation,
            this,
            R.drawable.icon_tab_location_uncheck,
            AppConst.tabButtonSize, AppConst.tabButtonSize
        )
        ExpandUtil.setDrawableForRadioButton(
            binding.buttonMessage,
            this,
            R.drawable.icon_tab_message_uncheck,
            AppConst.tabButtonSize, AppConst.tabButtonSize
        )
        ExpandUtil.setDrawableForRadioButton(
            binding.buttonMine,
            this,
            R.drawable.icon_tab_mine_uncheck_loc,
            AppConst.tabButtonSize, AppConst.tabButtonSize
        )
        binding.apply {
            // The bottom padding equals the navigation bar height, which keeps the tabs above the
            // transparent system navigation bar.
            radioGroup.setPadding(0, ScreenUtils.dip2px(10, this@MainActivity), 0, navigationBarHeight)
            radioGroup.gravity = Gravity.CENTER_VERTICAL
        }
        // Pager setup runs before the radio listener is attached, so setting currentItem to 0 here
        // does not trigger tab restyling.
        initViewpagerSetting()
        initRadioGroupSetting()
    }

    private fun initViewpagerSetting() {
        fragments.add(IndexFragment())
        fragments.add(LocationFragment())
        fragments.add(MessageFragment())
        fragments.add(MineFragment())

        val fragmentAdapter = FragmentMainAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = fragmentAdapter
        //默认显示page数
        binding.viewPager.currentItem = 0
        //预加载page数
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                // Checking a button fires the radio group's listener, which restyles the tabs. For
                // example, a swipe to page 2 checks button_message, and setButtonChecked(2) then
                // runs.
                when (position) {
                    0 -> {
                        binding.radioGroup.check(R.id.button_index)
                    }
                    1 -> {
                        binding.radioGroup.check(R.id.button_location)
                    }
                    2 -> {
                        binding.radioGroup.check(R.id.button_message)
                    }
                    3 -> {
                        binding.radioGroup.check(R.id.button_mine)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }
        })
    }

    private fun initRadioGroupSetting() {
        // For each tab this sets the pager page, updates every button's icon and colour, and calls
        // that fragment's onResume. When the change came from a swipe, the page assignment repeats
        // the current item.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.button_index -> {
                    binding.viewPager.currentItem = 0
                    setButtonChecked(0)
                    fragments[0].onResume()
                }

                R.id.button_location -> {
                    binding.viewPager.currentItem = 1
                    setButtonChecked(1)
                    fragments[1].onResume()
                }

                R.id.button_message -> {
                    binding.viewPager.currentItem = 2
                    setButtonChecked(2)
                    fragments[2].onResume()
                }

                R.id.button_mine -> {
                    binding.viewPager.currentItem = 3
                    setButtonChecked(3)
                    fragments[3].onResume()
                }
            }
        }
    }

    /**
     * 选中按钮样式设置
     * @param position tab_position
     */
    private fun setButtonChecked(position: Int) {
        val radioGroup = binding.radioGroup
        // Children are matched to enum entries by index, so the group must contain only
        // RadioButtons, in tab order, and no more of them than MainTabRadioButtonDrawableInfo has
        // values. A non-RadioButton child breaks the cast, and an extra child overruns values().
        radioGroup.children.forEachIndexed { i, radioButton ->
            radioButton as RadioButton
            // For position 1, child 1 gets its checked icon and default_blue, and children 0, 2
            // and 3 get unchecked icons and default_gray.
            if (i == position) {
                ExpandUtil.setDrawableForRadioButton(
                    radioButton, this@MainActivity,
                    MainTabRadioButtonDrawableInfo.values()[i].checked, AppConst.tabButtonSize, AppConst.tabButtonSize
                )
                radioButton.setTextColor(getColor(R.color.default_blue))
            } else {
                ExpandUtil.setDrawableForRadioButton(
                    radioButton, this@MainActivity,
                    MainTabRadioButtonDrawableInfo.values()[i].unchecked, AppConst.tabButtonSize, AppConst.tabButtonSize
                )
                radioButton.setTextColor(getColor(R.color.default_gray))
            }
        }
    }

    /**
     * 未请求过通知权限时发起请求
     */
    private fun checkAndRequestPermission() {
        val sharedPref = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val isRequestNotification = sharedPref.getBoolean("notification", false)
        // The flag is written only in onDenied, so after a grant it stays false and this check
        // runs again on every onCreate.
        if (!isRequestNotification) {
            requestNotificationPermission()
        }
    }

    /**
     * 获取通知权限，可以实现后台服务的保活
     */
    private fun requestNotificationPermission() {
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    Log.i("permission", "request notification permission SUCCESS")
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When doNotAskAgain is true, only a log line is written; a toast is shown
                    // only for a denial that can still be asked again.
                    if (doNotAskAgain) {
                        Log.i("permission", "request notification permission NEVER")
                    } else {
                        CommonUtils.myToast("未开启通知权限，可能会导致后台定位丢失", this@MainActivity)
                        Log.i("permission", "request notification permission FAIL")
                    }
                    // Both denial branches store the flag, so a denied user is never prompted
                    // again from checkAndRequestPermission.
                    val sharedPref = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                    with(sharedPref.edit()) {
                        putBoolean("notification", true)
                        apply()
                    }
                }
            })
    }

    companion object {
        /**
         * Starts MainActivity from any Context with an Intent that has no extras or flags.
         */
        fun forward(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
