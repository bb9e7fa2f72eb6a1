/*
 * Base Observer for ResponseBase streams: errors print their stack trace and message, and each
 * response logs its code.
 */
package com.lanrivel.phoneloc.network

import android.util.Log

import com.lanrivel.phoneloc.bean.dj.ResponseBase

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class XtmObserver<T> : Observer<ResponseBase<T>> {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        Log.i("confiInit", "Throwable=${e.message}")
    }

    /**
     * Subclasses should call super to keep this code log.
     */
    override fun onNext(t: ResponseBase<T>) {
        Log.i("confiInit", "Response=${t.code}")
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }
}
