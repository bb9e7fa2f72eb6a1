package com.lanrivel.phoneloc.utils.dj

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.bean.dj.ApCommonConfigBean
import com.lanrivel.phoneloc.bean.dj.ApHelpQuestionBean
import com.lanrivel.phoneloc.bean.dj.ApOpenMemberBean
import com.lanrivel.phoneloc.bean.dj.NBStartRet
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.bean.inter.LocUserInfoBean
import com.lanrivel.phoneloc.bean.inter.MsgBean
import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.network.XtmObserver
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil.OnSuccessAndFailedListener
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil.OnSuccessAndFaultListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Code 200 hands the listener the whole response (whole = true) or its data; any other code and a
 * transport error call onFault.
 */
open class FaultObserver<T>(private val listener: OnSuccessAndFaultListener, private val whole: Boolean) : XtmObserver<T>() {
    override fun onNext(t: ResponseBase<T>) {
        super.onNext(t)
        if (t.code == 200) listener.onSuccess(if (whole) t else t.data as Any) else listener.onFault()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onFault()
    }
}

/**
 * Code 200 calls onSuccess and any other code onFailed, both with the whole response; a transport
 * error reaches only the base observer.
 */
open class FailedObserver<T>(private val listener: OnSuccessAndFailedListener) : XtmObserver<T>() {
    override fun onNext(t: ResponseBase<T>) {
        super.onNext(t)
        if (t.code == 200) listener.onSuccess(t) else listener.onFailed(t)
    }
}

class UserInfoObserver(listener: OnSuccessAndFaultListener) : FaultObserver<LocUserInfoBean>(listener, true)
class BindingPhoneNumObserver(listener: OnSuccessAndFaultListener) : FaultObserver<LocUserInfoBean>(listener, true)
class AfterSalesFormObserver(listener: OnSuccessAndFaultListener) : FaultObserver<ApOpenMemberBean>(listener, true)
class CommonConfigObserver(listener: OnSuccessAndFaultListener) : FaultObserver<ArrayList<ApCommonConfigBean>>(listener, false)
class IssuesListObserver(listener: OnSuccessAndFaultListener) : FaultObserver<ArrayList<ApHelpQuestionBean>>(listener, false)
class MsgListObserver(listener: OnSuccessAndFaultListener) : FaultObserver<ArrayList<MsgBean>>(listener, false)
class FriendListObserver(listener: OnSuccessAndFaultListener) : FaultObserver<ArrayList<PeopleInfoBean>>(listener, false)
class LocationInfoListObserver(listener: OnSuccessAndFaultListener) : FaultObserver<ArrayList<PeopleInfoBean>>(listener, false)
class MsgProcessingObserver(listener: OnSuccessAndFailedListener) : FailedObserver<Any>(listener)

/**
 * A transport error reaches onFailed too, as a response with code -1 and the error's message, so the
 * location tab knows its upload has ended.
 */
class ReportLocateInfoObserver(private val listener: OnSuccessAndFailedListener) : FailedObserver<Any>(listener) {
    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onFailed(ResponseBase<Any?>(-1, e.message, null))
    }
}

/**
 * Keeps the config that the install report answers with, so GetHttpDataUtil.startRet reads it.
 */
class SetInstallObserver(private val source: Int) : XtmObserver<NBStartRet>() {
    override fun onNext(t: ResponseBase<NBStartRet>) {
        super.onNext(t)
        Log.i("confiInit", "install reported from source $source")
        if (t.code == 200 && t.data != null) UserInfoModel.setStartHttpRespon(Gson().toJson(t.data))
    }
}

/** Stores the outward IPv4 address that the answer's body holds. */
class OutNetIpCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.i("confiInit", "out net ip failed: ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        val ip = response.body?.string()?.trim().orEmpty()
        if (response.isSuccessful && ip.isNotEmpty()) AppConst.DEVICE_OUT_NET_ID = ip
    }
}

/** Stores the place ("addr") that the IP lookup's JSON answer gives. */
class IpLocationCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.i("confiInit", "ip location failed: ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful || body.isBlank()) return
        val addr = JsonParser.parseString(body).asJsonObject.get("addr")
        if (addr != null && !addr.isJsonNull) AppConst.DEVICE_OUT_NET_LOCATION = addr.asString.trim()
    }
}
