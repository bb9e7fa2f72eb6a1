/*
 * Sets up the application object at process start by publishing itself as a global instance and
 * then starting push setup through Umeng, choosing pre-initialization on a first launch and full
 * initialization afterwards.
 */
package com.lanrivel.phoneloc

import android.app.Application
import com.lanrivel.phoneloc.helper.PushHelper
import com.lanrivel.phoneloc.utils.dj.UserInfoModel
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import java.util.Timer

class APP : Application() {
    var TAG = "Application"
    var appount = 0
    private var isBackground = false
    var timer:Timer? = null

    companion object{
        /**
         * Assigned in onCreate, so reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance : APP
    }

    override fun onCreate() {
        super.onCreate()
        instance=this
        initUmeng()

    }
    private fun initUmeng() {
        // 开启友盟调试日志
        UMConfigure.setLogEnabled(true)
        val isFirstTime: Boolean = UserInfoModel.getIsFirstTime()
        if (isFirstTime) {
            // 首次启动仅做预初始化
            PushHelper.preInit(this)
        } else {
            if (UMUtils.isMainProgress(this)) { // 主进程中在子线程初始化
                // In the main process, full push initialization runs on a new background thread,
                // so onCreate returns without waiting for it.
                Thread(Runnable { PushHelper.init(applicationContext) }).start()
            } else {
                // Other processes initialize synchronously on the calling thread.
                PushHelper.init(applicationContext)
            }
        }
    }

}
