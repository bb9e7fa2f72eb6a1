/*
 * Location record where lrid may be null and every field except uid can be reassigned.
 */
package com.lanrivel.phoneloc.bean.lzy

data class LocationRecordBean(
    var lrid: Long?,
    val uid: Long,
    var lat: Double,
    var lng: Double,
    var address: String,
    var time: Long
)
