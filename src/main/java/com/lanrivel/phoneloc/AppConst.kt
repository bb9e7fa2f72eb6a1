/*
 * Holds the app's shared settings in one singleton object: compile-time constants for ad slot IDs,
 * keys, report and trigger codes, URLs and layout sizes, plus mutable fields that act as
 * process-wide flags and counters. Every var here is a single static instance shared by all
 * callers for the life of the process, so a value one screen stores is what every later reader
 * sees until the process restarts. Values marked const are inlined into calling code at compile
 * time. Fields marked @JvmField are exposed to Java as plain static fields, without getters or
 * setters.
 */
package com.lanrivel.phoneloc

import android.Manifest

object AppConst {
    /**
     * Declared lateinit with no initializer, so it must be assigned before its first read; reading
     * it earlier throws UninitializedPropertyAccessException instead of returning a default.
     */
    lateinit var BAIDU_APP_ID: String

    const val FEEDSIMPLE_ID_ONE = "102683505"

    const val FEEDSIMPLE_ID_TWO = "102682974"

    const val FEEDSIMPLE_ID_THREE = "102682975"

    const val KAIPING = "kaiping"
    const val BASE_URL = "https://api.apptools.example"

    // app url根路径
    const val PATH_SEGMENTS_URL = "/dj-tools-api/"
    const val TAG = "ad_log"
    const val TAG_PRE = "TMediationSDK_DEMO_"
    /**
     * The three report-type codes are the distinct ints 0, 1 and 2, so a single Int can say which
     * kind of event is being reported.
     */
    const val REPORT_TYPE_SHOW: Int = 0
    const val REPORT_TYPE_CLICK: Int = 1
    const val REPORT_TYPE_REQUEST: Int = 2
    const val PLACEMENT_ID: String = "pid"

    /**
     * These codes are strings, not ints, so they must be compared with string equality. Values
     * repeat across groups: USEFUNCTION and AD_TYPE_QUANPING are both "1", so a value alone does
     * not reveal which group it came from.
     */
    const val USEFUNCTION = "1"
    const val HEADUSEFUNCTION = "2"
    const val FIRSTGUIDE = "3"
    const val FIRSTGUIDE2 = "4"
    const val AD_TYPE_XINXILIU = "0"
    const val AD_TYPE_QUANPING = "1"
    const val AD_TYPE_CHAPING = "2"
    const val AD_TYPE_NOTIFACTION = "6"
    const val ACTION_TYPE_CHAIN_NOTI = "chain_notifaction"
    const val ACTION_TYPE_CHAIN_CP = "chain_cp"
    const val ACTION_TYPE_CHAIN_QP = "chain_qp"
    const val XINGXINLIU = "nat"
    const val QUANPING = "quanping"
    const val CHAPING = "chaping"

    const val JILIVOID = "jilivoid"
    const val JILIVIDEO_VALUE = "jilivoid_value"
    const val RESULT_FUNCTION = "result_function"
    const val RESULT_FUNCTION_DEVICE_LIST = "result_function_device_list"
    const val TRIGGERFORM_ANIMATION = "0"
    const val TRIGGERFORM_STRAIGHT = "1"
    const val TRIGGERFORM_NOTIFICATION = "2"
    const val CHANNEL = "OPPO"
    const val TRIGGER_FROM = "tri"

    const val IS_AUTO_EXECUTE_FUNCTION = "is_auto_execute_function"

    const val Loc_Per_Gap = 5
    const val Msg_Each_Page_Num = 10
    @JvmField
    var showAdHeadTitle: String = ""
    @JvmField
    var isFront: Boolean = false
    @JvmField
    var loadSimpleThreeOrFour = 3
    @JvmField
    var loadSimpleOneOrTwo = 1
    const val DEFAULT_DJ_ID = "bd4947e5c4c6ba57"
    @JvmField
    var riskInfo = ""
    @JvmField
    var AndroidId = ""

    const val URL_PRIVACY_POLICY = "https://legal.apptools.example/privacy.html"
    const val URL_USER_AGREEMENT = "https://legal.apptools.example/agreement.html"
    const val URL_QQ_PRODUCT = "https://support.qq.com/product/YOUR_PRODUCT_ID"

    /**
     * Each entry pairs a manifest permission string with the message shown once that permission is
     * denied. Storage read and write share one message, as do coarse and fine location, so both
     * entries of each pair yield the same text.
     */
    enum class PERMISSONURL(val value: String, val errorMsg: String) {
        WRITE_EXTERNAL(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "你已拒绝存储权限，请在设置或安全中心里开启"
        ),
        READ_EXTERNAL(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            "你已拒绝存储权限，请在设置或安全中心里开启"
        ),

        READ_PHONE(
            Manifest.permission.READ_PHONE_STATE,
            "你已拒绝获取手机设备信息权限，请在设置或安全中心里开启"
        ),

        LOCATION(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            "你已拒绝定位权限，请在设置或安全中心里开启"
        ),

        FINE_LOCATION(
            Manifest.permission.ACCESS_FINE_LOCATION,
            "你已拒绝定位权限，请在设置或安全中心里开启"
        ),

        CAMERA(
            Manifest.permission.CAMERA,
            "你已拒绝拍照权限，请在设置或安全中心里开启"
        )
    }

    const val IAPP_SCENE = "iapp"
    const val OAPP_SCENE = "oapp"

    const val INSTALL_FROM_APP = 1

    const val INSTALL_FROM_SPLASH = 2

    var adChainId = "0"
    var sceneDetail = "0"
    const val UM_ID = "" //友盟ID
    const val Ignore_Distance = 100 //间隔距离
    const val Ignore_Gap = 120 //间隔时间
    const val Ignore_error_DisRance = 750 //间隔距离区间
    const val Ignore_error_Time = 30 //间隔时间区间
    const val Ad_ID = "YOUR_AD_APP_ID"
    const val Loc_Up_Per_Gap = 1 // 位置上传频率  1s

    //测试上报用
    const val Test_Uid = 123456L

    var chapingToastIndex = 0
    var quanpingToastIndex = 0
    @JvmField
    var secondChapingToastIndex = 0
    @JvmField
    var thirdChapingToastIndex = 0
    @JvmField
    var fourthChapingToastIndex = 0

    const val GMCPAd_ID_IN = "102682784" //插屏
    const val GMCPAd_ID_IN_TWO = "102682879"  // 插屏二
    const val GMRDAd_ID_IN = "102682783"

    const val GMSPAd_ID = "102682976"
    const val GMSPAd_TWO_ID = "102682878"
    const val GMDDAd_ID = "888946176"
    const val GMDDAd_TWO_ID = "888946175"
    const val GMCPAd_THREE_ID_IN = "102682880"  // 插屏三

    /**
     * These are ordinary static booleans with fixed startup defaults: only isSuspendedBoolen and
     * showCallUp start true, and all the rest start false.
     */
    @JvmField
    var is_ban_status = false

    var is_show_ad = false

    var is_adDelay = false

    var is_lockSwitch = false

    var isStopBoolen = false

    var isSuspendedBoolen = true

    var is_motivationVideo = false

    var isCreate = false

    var is_install = false

    var is_AppWidgetBean = false

    var showCallUp = true

    var lightStatusBoolen = false

    var isPowerUninstalled = false

    var splashIsJumpMain = false
    var splashInfoShowMainCP = false

    const val commonPaddingBottom: Int = 10
    const val commonOffsetHorizontal: Int = 12
    const val tabButtonSize: Int = 22

    /**
     * These start as 0 and empty strings and keep whatever a caller last stored until they are
     * overwritten.
     */
    var IntentType = 0
    var IntentWayType = ""
    var IntentStr = ""

    const val ReceiverType = "ghghsdsds_Receiver_jjhkhkk_Type"
    const val PackageName = "ghghsdsds_Package_jjhkhkk_Name"
    const val IsAdOverload = "ghghsdsds_IsAd_jjhkhkk_Overload"
    const val FileSize = "ghghsdsds_File_jjhkhkk_Size"

    var DEFAULT_APPSID = ""

    // OAID
    var oaid = ""

    var is_curr_channel = "0"

    var continueWPAD = true

    var intOutId = 1
    @JvmField
    var sharedIntOutId = 1

    var GetWebViewUserAgent = ""

    // 网络
    var DEVICE_OUT_NET_ID = "0.0.0.0"
    var DEVICE_OUT_NET_LOCATION = "0.0.0.0"

    var showNetChange = true

    @JvmField
    var currentIsFunctionGuide = false

    var is_short = true

    // 复用fragment刷新参数
    @JvmField
    var seedFragmentIsRefresh = false
    @JvmField
    var typeFragmentIsRefresh = false
    @JvmField
    var alFragmentIsRefresh = false

    /**
     * The constants sit in the interface's companion, so callers write ReceiverEnum.kCall. Several
     * names share a value: kOne and ONE are both 1, and EIGHT and kNet are both 8, so code
     * matching on the int treats each such pair as the same case.
     */
    interface ReceiverEnum {
        companion object {
            const val kOne = 1
            const val kInst = 2
            const val EIGHT = 8
            const val kUnInst = 3
            const val kCharge = 4
            const val kCall = 7
            const val kLow = 6
            const val kNet = 8
            const val ONE = 1
            const val TWO = 2
            const val THREE = 3
            const val FOUR = 4
            const val SIX = 6
            const val FIVES = 5
            const val SEVEN = 7
            const val NINE = 9
            const val TEN = 10
            const val kFive = 5
            const val kNine = 9
            const val kTen = 10
        }
    }

    /**
     * The values skip 10 and then jump to 11, 77, 88, 99 and 999, so these codes do not form a
     * contiguous range.
     */
    interface ResultClickEnum {
        companion object {
            const val ONE = 1
            const val TWO = 2
            const val THREE = 3
            const val FOUR = 4
            const val FIVES = 5
            const val SIX = 6
            const val SEVEN = 7
            const val EIGHT = 8
            const val NINE = 9
            const val ELEVEN = 11
            const val SEVEN_SEVEN = 77
            const val EIGHT_EIGHT = 88
            const val NINE_NINE = 99
            const val NINE_NINE_NINE = 999
        }
    }

    /**
     * Unlike ResultClickEnum, these run contiguously from ONE = 1 to TEN = 10 with no repeated
     * values.
     */
    interface ReceiverIndexEnum {
        companion object {
            const val ONE = 1
            const val TWO = 2
            const val THREE = 3
            const val FOUR = 4
            const val FIVES = 5
            const val SIX = 6
            const val SEVEN = 7
            const val EIGHT = 8
            const val NINE = 9
            const val TEN = 10
        }
    }

    // 网络延迟结果
    var networkLatency = "0"

    @JvmField
    var isLoadCpAd = false
    @JvmField
    var isCounting = false

    // toast列表
    @JvmField
    val CHAPINGTOAST: List<String> = mutableListOf("当前网络已优化到最佳状态~", "切换网络节点中，可提升网速", "升级网络引擎模块中，可优化网络卡顿")
    val QUANPINGTOAST: List<String> = mutableListOf("清理后台运行程序中，加速手机运行", "清理残留垃圾文件中，释放手机空间", "当前网络已优化到最佳状态")

    @JvmField
    var installShowActivityisShow = false

    /**
     * Both speeds start at 0f, and readers get zero until a value is stored.
     */
    var upDownloadSpeed = 0f
    var endDownloadSpeed = 0f

    var ISMAINGUIDEJLVIDEO = false
}
