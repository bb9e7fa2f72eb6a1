/*
 * Carries one location report: an address, a time as a Long, and coordinates kept as strings
 * rather than numbers.
 */
package com.lanrivel.phoneloc.bean.inter

data class LocUploadBean(
    var address: String,
    var currTime: Long,
    var latitude: String,
    var longitude: String
)
