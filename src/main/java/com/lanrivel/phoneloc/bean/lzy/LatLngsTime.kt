/*
 * Groups an ordered list of Baidu map points with start/end times and places.
 */
package com.lanrivel.phoneloc.bean.lzy

import com.baidu.mapapi.model.LatLng

data class LatLngsTime(
    val latlngs: List<LatLng>,
    val startTime: Long,
    val endTime: Long,
    val startLoc: String,
    val endLoc: String
)
