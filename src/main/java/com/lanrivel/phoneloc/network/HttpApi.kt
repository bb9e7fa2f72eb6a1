/*
 * Declares the Retrofit endpoints for the location, app-config and after-sales services as path
 * constants plus one interface method per endpoint. GET methods take their parameters as query
 * strings, while POST methods take a RequestBody the caller has already built. Every method
 * returns an RxJava Observable of ResponseBase wrapping a typed payload, and callers hand that
 * Observable to XtmHttp.toSubscribe for threading and delivery.
 */
package com.lanrivel.phoneloc.network

import com.lanrivel.phoneloc.bean.dj.ApCommonConfigBean
import com.lanrivel.phoneloc.bean.dj.ApHelpQuestionBean
import com.lanrivel.phoneloc.bean.dj.ApOpenMemberBean
import com.lanrivel.phoneloc.bean.dj.NBStartRet
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.bean.inter.LocUserInfoBean
import com.lanrivel.phoneloc.bean.inter.MsgBean
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The leading slash makes Retrofit resolve each path against the host of the base URL, replacing
 * any path segment the base URL itself carries.
 */
const val POST_ADD_FRIENDS = "/dj-tools-api/location/addFriends" //添加好友的接口
const val GET_LOCATION_INFO_LIST = "/dj-tools-api/location/getLocationInfoList" //查看好友信息
const val GET_FRIEND_LIST = "/dj-tools-api/location/getFriendList" //获取好友列表
const val POST_BINDING_PHONE_NUM = "/dj-tools-api/location/bindingPhone" //绑定手机号
const val GET_USER_INFO = "/dj-tools-api/location/getUserInfo" //查看用户信息
const val POST_MSG_PROCESSING = "/dj-tools-api/location/msgProcessing" //消息处理接口
const val POST_REPORT_LOCATE_INFO = "/dj-tools-api/location/reportLocateInfo" //上报位置信息
const val GET_MSG_LIST = "/dj-tools-api/location/getMsgList" //获取所有消息

/**
 * The three app endpoints all decode into NBStartRet, so callers read the same result type from
 * install, init and config.
 */
const val GET_CONFIG_INIT: String = "/dj-tools-api/app/config" //初始化配置
const val POST_APP_V2_INSTALL: String = "/dj-tools-api/app/v2/install" //上报安装
const val GET_APP_V2_CONFIG: String = "/dj-tools-api/app/v2/config" //获取应用配置

/**
 * These power the after-sales section; the issues-list constant omits the String type, which
 * Kotlin infers for a const val.
 */
const val GET_VIP_COMMON_CONFIG: String = "/dj-tools-api/vip/commonConfig" //查看通用配置
const val POST_VIP_AFTER_SALES_FORM: String = "/dj-tools-api/vip/afterSalesForm" //提交维权表单
const val GET_VIP_ISSUES_LIST = "/dj-tools-api/vip/issuesList" // helper  问题列表


/**
 * Retrofit generates the implementation at runtime, and no request is sent until the returned
 * Observable is subscribed.
 */
interface HttpApi {
    /**
     * Each annotated argument becomes one query parameter, for example
     * ?pkgName=a&version=1.0&channel=b.
     */
    @GET(GET_CONFIG_INIT)
    fun getConfigInit(
        @Query("pkgName") pkgName: String,
        @Query("version") version: String,
        @Query("channel") channel: String
    ): Observable<ResponseBase<NBStartRet>>

    /**
     * The body is sent unchanged, so its media type comes from how the caller built the
     * RequestBody.
     */
    @POST(POST_APP_V2_INSTALL)
    fun setInstallHttp(@Body requestBody: RequestBody): Observable<ResponseBase<NBStartRet>>

    /**
     * Every map entry becomes one query parameter, so an empty map sends the request with no query
     * string.
     */
    @GET(GET_APP_V2_CONFIG)
    fun getAppConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<NBStartRet>>

    /**
     * The payload is typed Any, so callers can only rely on ResponseBase fields such as code.
     */
    @POST(POST_ADD_FRIENDS)
    fun addFriends(@Body requestBody: RequestBody): Observable<ResponseBase<Any>>

    /**
     * The list payloads are declared as java.util.ArrayList, which fixes the concrete collection
     * the converter must produce.
     */
    @GET(GET_LOCATION_INFO_LIST)
    fun getLocationInfoList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<PeopleInfoBean>>>

    @GET(GET_FRIEND_LIST)
    fun getFriendList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<PeopleInfoBean>>>

    @POST(POST_BINDING_PHONE_NUM)
    fun bindingPhoneNum(@Body requestBody: RequestBody): Observable<ResponseBase<LocUserInfoBean>>

    @POST(GET_USER_INFO)
    fun getUserInfo(@Body requestBody: RequestBody): Observable<ResponseBase<LocUserInfoBean>>

    @POST(POST_MSG_PROCESSING)
    fun msgProcessing(@Body requestBody: RequestBody): Observable<ResponseBase<Any>>

    @POST(POST_REPORT_LOCATE_INFO)
    fun reportLocateInfo(@Body requestBody: RequestBody): Observable<ResponseBase<Any>>

    @GET(GET_MSG_LIST)
    fun getMsgList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<MsgBean>>>


    //维权相关
    @GET(GET_VIP_COMMON_CONFIG)
    fun getCommonConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<ApCommonConfigBean>>>

    // helper  问题列表
    @GET(GET_VIP_ISSUES_LIST)
    fun issuesList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<ApHelpQuestionBean>>>

    //提交维权表单
    @POST(POST_VIP_AFTER_SALES_FORM)
    fun afterSalesForm(@Body requestBody: RequestBody): Observable<ResponseBase<ApOpenMemberBean>>


}
