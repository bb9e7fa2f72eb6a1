package com.lanrivel.phoneloc.bean.lzy

import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.track.TraceOverlay

/**
 * 将历史轨迹绑定到实体类
 */
data class RouteBean(
    val beginMarker: Marker?,
    val traceOverlay: TraceOverlay?,
    val endMarker: Marker?
)
