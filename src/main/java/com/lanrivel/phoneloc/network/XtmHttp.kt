/*
 * Wraps a ResponseBase request so it runs on the IO scheduler and its results reach an XtmObserver
 * on the Android main thread.
 */
package com.lanrivel.phoneloc.network

import com.lanrivel.phoneloc.bean.dj.ResponseBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object XtmHttp {

    fun <T> toSubscribe(observable: Observable<ResponseBase<T>>, observer: XtmObserver<T>, retryTimes: Long = 0) {
        // With the default of zero there is no retry; retryTimes = 2 allows up to three attempts
        // before onError fires.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .retry(retryTimes)
            .subscribe(observer)
    }

}
