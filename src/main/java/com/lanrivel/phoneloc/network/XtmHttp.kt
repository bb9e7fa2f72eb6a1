package com.lanrivel.phoneloc.network

import com.lanrivel.phoneloc.bean.dj.ResponseBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object XtmHttp {

    // delayMILLISECONDS is passed to retry() as the number of retries
    fun <T> toSubscribe(o: Observable<ResponseBase<T>>, b: XtmObserver<T>, delayMILLISECONDS: Long = 0) {
        // The request runs on the io scheduler, and results reach the observer on the Android main
        // thread.
        val call =
            o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retry(delayMILLISECONDS)
        call.subscribe(b)
    }

}
