/*
 * Immutable value pairing coordinates and location text with a Long timestamp.
 */
package com.lanrivel.phoneloc.bean.lzy

data class LatLngLocTime(val lat:Double,val lng: Double, val loc: String, val time:Long)
