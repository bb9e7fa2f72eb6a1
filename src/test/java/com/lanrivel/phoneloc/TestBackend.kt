package com.lanrivel.phoneloc

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * One backend replacement per test sandbox, on a free loopback port. Call start() before anything
 * reaches RetrofitFactory: the factory reads the base URL once.
 */
object TestBackend {
    private val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("phoneloc.baseUrl", it.baseUrl()) }
    }

    fun start(): StubServer = server

    /** Calls a location path of the backend as another device would: POST with a JSON body, else GET. */
    fun call(path: String, body: Map<String, Any?>? = null, query: String = ""): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + "dj-tools-api/location/" + path + query)
        body?.let { req.post(Gson().toJson(it).toRequestBody("application/json".toMediaType())) }
        OkHttpClient().newCall(req.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Runs the main looper until condition holds; requests answer from RxJava's io threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
