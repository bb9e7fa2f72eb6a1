/*
 * Sends the app's requests to its backend and to two IP lookup services. Each backend method
 * builds a parameter map and hands a Retrofit call, plus an observer that handles the result, to
 * XtmHttp.toSubscribe; the IP lookups enqueue plain OkHttp calls instead. Maps sent as JSON bodies
 * go through getRequestBody, and the others are passed to the API as string maps. Six of the
 * requests first read startRet, which reparses the saved start response or the built-in default on
 * every access, and return without sending anything when its appId is null. Callers see results
 * only through the observer or callback classes each method names.
 */
package com.lanrivel.phoneloc.utils.dj

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.lanrivel.phoneloc.APP
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.bean.dj.NBStartRet
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.bean.lzy.LocationRecordBean
import com.lanrivel.phoneloc.network.RetrofitFactory
import com.lanrivel.phoneloc.network.XtmHttp
import com.lanrivel.phoneloc.network.XtmObserver

import io.reactivex.disposables.Disposable

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object GetHttpDataUtil {
    var TAG: String = "GetHttpDataUtil"

    /**
     * Fallback start configuration that startRet parses when no start response has been saved. It
     * must stay valid JSON for NBStartRet, with ad_chain held as an escaped JSON string inside it.
     */
    var defaultJson = "{\"id\":1,\"upgrade\":\"1.0.0\",\"app_id\":\"YOUR_APP_ID\",\"pkg_name\":\"com.bnkc.lover.location\",\"app_name\":\"手机号定位专家\",\"ad_switch\":0,\"ad_delay\":0,\"ad_chain\":\"[{\\\"adType\\\":2,\\\"interval\\\":10,\\\"number\\\":999},{\\\"adType\\\":1,\\\"interval\\\":30,\\\"number\\\":999},{\\\"adType\\\":1,\\\"interval\\\":100,\\\"number\\\":999},{\\\"adType\\\":2,\\\"interval\\\":120,\\\"number\\\":999},{\\\"adType\\\":2,\\\"interval\\\":180,\\\"number\\\":999},{\\\"adType\\\":1,\\\"interval\\\":180,\\\"number\\\":999}]\",\"click_trigger\":0,\"close_rate\":100,\"check_flag\":0,\"force_upgrade\":null,\"download_link\":null}"

    // Parsed on every access from the saved start response, or the default config if none is saved
    val startRet: NBStartRet
        get() = Gson().run {
            // Every read parses the JSON again, so the methods below copy it into a local val
            // once. A saved value that is not valid JSON makes Gson throw here rather than fall
            // back to the default.
            val startRespon = UserInfoModel.getStartHttpRespon()
            if (!TextUtils.isEmpty(startRespon))
                fromJson(startRespon, NBStartRet::class.java)
            else
                fromJson(defaultJson, NBStartRet::class.java)
        }


    fun setInstall(activity: Context, source: Int) {
        // The local copy means one parse serves the whole method.
        val startRet = startRet
        val instance = APP.instance
        Log.i("Alex", "okhttp成功  -----startRet.appId=" + startRet.appId);
        var installDatetime = System.currentTimeMillis() / 1000;
        val appId = startRet.appId.toString();
        // A saved install time is read as milliseconds and cut to seconds to match the default, so
        // "1500000" becomes 1500. An empty string keeps the current time, and any other
        // non-numeric text makes toLong throw.
        if (UserInfoModel.getApkInstallationTime() != "") {
            installDatetime = UserInfoModel.getApkInstallationTime().toLong() / 1000
        }
        val simOperator = DeviceInfoUtil.getSimOperator(activity)
        var networkAccess = 0
        val type: String = NetworkUtils.getNetworkType(activity) ?: ""
        // Any other type, including an empty one, leaves networkAccess at 0, the same value as
        // WIFI.
        when (type) {
            "WIFI" -> networkAccess = 0
            "2G" -> networkAccess = 2
            "3G" -> networkAccess = 3
            "4G" -> networkAccess = 4
            "5G" -> networkAccess = 5
        }
        // Values may be null, and Gson leaves null entries out of the JSON by default, so such
        // keys are not sent at all.
        val map = HashMap<String, Any?>()
        map["androidId"] = AppConst.AndroidId
        map["appId"] = appId
        map["appName"] = activity.getString(R.string.app_name)
        map["appVersion"] = DeviceUtils.getVersionName(instance)
        map["pkgName"] = instance.packageName
        Log.i("tttt", instance.packageName)
        map["carrier"] = simOperator
        map["uaWebView"] = AppConst.GetWebViewUserAgent
        map["uaApp"] = DeviceInfoUtil.getAppUserAgent()
        map["imei"] = DeviceInfoUtil.getImei(instance)
        map["meid"] = DeviceInfoUtil.getPhoneMEID(instance)
        Log.d("LHM", "setInstall: ")
        map["deviceId"] = DeviceInfoUtil.getDeviceId(instance)
        map["deviceApps"] = "";
        map["deviceBrand"] = DeviceUtils.getBrand();
        map["deviceIp"] = AppConst.DEVICE_OUT_NET_ID;
        map["deviceIp6"] = DeviceInfoUtil.getLocalIpV6();
        map["deviceLevel"] = 1;
        map["deviceModel"] = DeviceUtils.getSystemModel();
        map["deviceTag"] = AppConst.riskInfo;
        map["idfa"] = "";
        map["idfv"] = "1";
        map["installDatetime"] = installDatetime

        map["mac"] = DeviceInfoUtil.getMacFromHardware(activity)
        map["networkAccess"] = networkAccess
        map["oaId"] = AppConst.oaid;
        map["os"] = if (DeviceUtils.isHarmonyOs()) 2 else 0
        map["osVersion"] = DeviceUtils.getSystemVersion()
        // Sent as width*height text, for example 1080*2340.
        map["resolution"] = "${DisplayUtil.getWindowWidth(activity)}*${DisplayUtil.getWindowHeight(activity)}"
        map["sdkVersion"] = Build.VERSION.SDK_INT

        map["downloadChannel"] = "OPPO";
        // source is not put in the body; it only goes to SetInstallObserver.
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.setInstallHttp(getRequestBody(map))
                , SetInstallObserver(source)
        )
    }

    /**
     * 获取外网Ip
     */
    fun getOutNetIP() {
        //获取v4
        // The system property "phoneloc.ipLookupUrl" takes the place of the scheme and host of both lookups.
        val request = Request.Builder().url(System.getProperty("phoneloc.ipLookupUrl", "https://ipv4.gdt.qq.com/").toHttpUrl().newBuilder().addPathSegments("get_client_ip").build()).get().build()
        // The lookup URL is the base with the segment get_client_ip appended, and toHttpUrl throws
        // IllegalArgumentException if the property is not a valid URL. A new OkHttpClient is built
        // for each call, and enqueue returns at once, so the result arrives later in
        // OutNetIpCallback on an OkHttp thread.
        val client = OkHttpClient()
        client.newCall(request).enqueue(OutNetIpCallback())
    }


    /**
     * 获取IP定位信息
     */
    fun getIpLocation(ipStr: String, type: Int) {
        val request = Request.Builder().url(System.getProperty("phoneloc.ipLookupUrl", "https://whois.pconline.com.cn/") + "ip.jsp?ip=" + ipStr + "&json=true").get().build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(IpLocationCallback())
    }

    /**
     * Serializes the whole map with a fresh Gson into one JSON object body. Nested arrays and maps
     * become JSON arrays and objects.
     */
    private fun getRequestBody(map: Map<String, Any?>): RequestBody {
        return Gson().toJson(map)
                .toRequestBody("application/json".toMediaTypeOrNull());
    }

    /**
     * 通用配置接口
     * @param mListener
     */
    fun getCommonConfig(mListener: OnSuccessAndFaultListener) {
        // The empty map sends no query parameters, but the API call still takes one.
        val map = HashMap<String, String>()
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.getCommonConfig(map)
                , CommonConfigObserver(mListener))
    }


    /**
     * 问题列表和常见问题
     * @param mListener
     */
    fun getIssuesList(mListener: OnSuccessAndFaultListener) {
        // Same empty-parameter pattern as getCommonConfig; the reply goes through
        // IssuesListObserver to mListener.
        val map = HashMap<String, String>()
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.issuesList(map)
                , IssuesListObserver(mListener))
    }


    /**
     * 提交售后表单接口
     * @param contact
     * @param content
     * @param type
     */
    fun uploadAfterSalesForm(contact: String, content: String, type: String, mListener: OnSuccessAndFaultListener) {
        val startRet = startRet
        Log.i("Alex", "okhttp成功  -----startRet.appId=" + startRet.appId);
        // On a null appId the method returns before any request, so mListener is never called
        // back. The same holds in every method here that checks appId.
        if (startRet.appId == null) {
            return;
        }
        val appId = startRet.appId.toString();
        val map = HashMap<String, Any?>()
        map["appId"] = appId
        map["djId"] = UserInfoModel.getDjid()
        map["issuesId"] = type
        map["content"] = content
        map["contact"] = contact
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.afterSalesForm(getRequestBody(map))
                , AfterSalesFormObserver(mListener)
        )

    }

    /**
     * 获取用户信息
     * @param mListener
     */
    fun getUserInfo(mListener: OnSuccessAndFaultListener) {
        val startRet = startRet
        Log.i("lzy", "okhttp成功  -----startRet.appId=" + startRet.appId);
        if (startRet.appId == null) {
            return;
        }
        val appId = startRet.appId.toString();
        val map = HashMap<String, Any?>()
        map["appId"] = appId
        map["djId"] = UserInfoModel.getDjid()
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.getUserInfo(getRequestBody(map))
                , UserInfoObserver(mListener)
        )
    }

    /**
     * 绑定手机号码
     * @param phone
     * @param mListener
     */
    fun bindingPhoneNum(phone: String, mListener: OnSuccessAndFaultListener) {
        val startRet = startRet
        Log.i("Alex", "okhttp成功  -----startRet.appId=" + startRet.appId);
        if (startRet.appId == null) {
            return;
        }
        val appId = startRet.appId.toString();
        val map = HashMap<String, Any?>()
        map["appId"] = appId
        map["djId"] = UserInfoModel.getDjid()
        map["phone"] = phone
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.bindingPhoneNum(getRequestBody(map))
                , BindingPhoneNumObserver(mListener)
        )
    }

    /**
     * onFault carries no detail, so callers cannot tell why a request failed.
     * OnSuccessAndFailedListener below passes the failing response instead.
     */
    interface OnSuccessAndFaultListener {
        fun onSuccess(t: Any)

        fun onFault()
    }

    /**
     * Used where a failure has a payload: addFriends passes the whole ResponseBase to onFailed.
     */
    interface OnSuccessAndFailedListener {
        fun onSuccess(t: Any)

        fun onFailed(t: Any)
    }

    fun addFriends(userId: Int, phone: String, mListener: OnSuccessAndFailedListener) {
        val startRet = startRet
        Log.i("Alex", "okhttp成功  -----startRet.appId=" + startRet.appId);
        if (startRet.appId == null) {
            return;
        }
        val appId = startRet.appId.toString();
        val map = HashMap<String, Any?>()
        map["appId"] = appId
        map["djId"] = UserInfoModel.getDjid()
        map["phone"] = phone
        map["userId"] = userId

        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.addFriends(getRequestBody(map))
                , object : XtmObserver<Any>() {
            // Only code 200 counts as success. Any other server code hands the full response to
            // onFailed, so the caller can read its code.
            override fun onNext(t: ResponseBase<Any>) {
                super.onNext(t)
                Log.e("lzy", "请求添加好友：" + Gson().toJson(t))
                if (t.code == 200) {
                    mListener.onSuccess(t)
                } else {
                    mListener.onFailed(t)
                }
            }

            // A transport error reaches onFailed too, as a response with code -1 and the error's
            // message.
            override fun onError(e: Throwable) {
                super.onError(e)
                mListener.onFailed(ResponseBase<Any?>(-1, e.message, null))
            }

            // The Disposable is not stored, so this request cannot be cancelled from here.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }
        }
        )
    }

    fun getMsgList(page: Int, userId: Int, mListener: OnSuccessAndFaultListener) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        // Page size comes from AppConst.Msg_Each_Page_Num, while getFriendList fixes it at 10. All
        // values go out as strings.
        map["size"] = AppConst.Msg_Each_Page_Num.toString()
        map["userId"] = userId.toString()
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.getMsgList(map)
                , MsgListObserver(mListener)
        )
    }

    fun msgProcessing(msgId: Int, status: Int, userId: Int, mListener: OnSuccessAndFailedListener) {
        val startRet = startRet
        Log.i("Alex", "okhttp成功  -----startRet.appId=" + startRet.appId);
        if (startRet.appId == null) {
            return;
        }
        // appId only gates the request here. The body holds just msgId, status and userId, all as
        // JSON numbers.
        val map = HashMap<String, Any>()
        map["msgId"] = msgId
        map["status"] = status
        map["userId"] = userId

        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.msgProcessing(getRequestBody(map))
                , MsgProcessingObserver(mListener)
        )
    }

    fun getFriendList(page: Int, userId: Int, mListener: OnSuccessAndFaultListener) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["size"] = "10"
        map["userId"] = userId.toString()
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.getFriendList(map)
                , FriendListObserver(mListener)
        )
    }

    /**
     * 上报位置信息
     * @param location
     * @param mListener
     */
    fun reportLocateInfo(location: List<LocationRecordBean>, userId: Int, mListener: OnSuccessAndFailedListener) {
        val startRet = startRet
        Log.i("Alex", "上报位置okhttp成功  -----startRet.appId=" + startRet.appId);
        if (startRet.appId == null) {
            return;
        }
        // Each record becomes its own map, with latitude and longitude turned into strings, so a
        // lat of 30.5 is sent as "30.5". An empty list still sends a request with an empty array.
        val locations: ArrayList<HashMap<String, Any>> = ArrayList<HashMap<String, Any>>()

        for (item in location) {
            val hash: HashMap<String, Any> = HashMap<String, Any>()
            hash["address"] = item.address
            hash["reportTime"] = item.time
            hash["latitude"] = item.lat.toString()
            hash["longitude"] = item.lng.toString()
            locations.add(hash)
        }

        val map = HashMap<String, Any?>()
        map["userId"] = userId
        // toTypedArray makes Gson write a JSON array of objects under locateInfoDTOList.
        map["locateInfoDTOList"] = locations.toTypedArray()
        Log.i("lzy", "json" + Gson().toJson(map));
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.reportLocateInfo(getRequestBody(map))
                , ReportLocateInfoObserver(mListener)
        )
    }

    /**
     * 查询位置信息
     * @param start
     * @param end
     * @param friendId
     * @param mListener
     */
    fun getLocationInfoList(start: String, end: String, friendId: Int, userId: Int, mListener: OnSuccessAndFaultListener) {
        // start and end are sent as given, with no format check, and userId is sent as text.
        val map = HashMap<String, String>()
        map["endTime"] = end
        map["startTime"] = start
        map["userId"] = userId.toString()
        // 查询好友位置时带上好友 id
        if (userId != friendId)
            // For userId 7 and friendId 9 the map gains friendUserId=9. When both are 7 the key is
            // left out and only the user's own id is sent.
            map["friendUserId"] = friendId.toString()
        XtmHttp.toSubscribe(
                RetrofitFactory.getInstance().httpApi!!.getLocationInfoList(map)
                , LocationInfoListObserver(mListener)
        )
    }
}
