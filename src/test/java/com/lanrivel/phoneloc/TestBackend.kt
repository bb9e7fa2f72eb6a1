package com.lanrivel.phoneloc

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
