package com.lanrivel.phoneloc.bean.dj

/**
 * The backend's envelope: code 200 means success, msg is the server's message and data the payload.
 */
data class ResponseBase<T>(
    val code: Int,
    val msg: String?,
    val data: T
)
