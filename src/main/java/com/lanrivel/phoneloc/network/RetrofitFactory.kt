package com.lanrivel.phoneloc.network

import com.lanrivel.phoneloc.AppConst
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit client for the backend at AppConst.BASE_URL; the JVM system property
 * "phoneloc.baseUrl" points it at another host, such as the backend replacement on this machine.
 */
class RetrofitFactory private constructor() {
    var httpApi: HttpApi? = Retrofit.Builder()
        .baseUrl(System.getProperty("phoneloc.baseUrl", AppConst.BASE_URL))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HttpApi::class.java)

    companion object {
        @Volatile
        private var instance: RetrofitFactory? = null

        @JvmStatic
        fun getInstance(): RetrofitFactory =
            instance ?: synchronized(this) { instance ?: RetrofitFactory().also { instance = it } }
    }
}
