/*
 * Serializable record of one person's optional name, time, location text and coordinates.
 */
package com.lanrivel.phoneloc.bean.lzy

import java.io.Serializable

data class ItemPeopleBean(
    val name: String?,
    val time: String,
    val location: String,
    val lat: Double,
    val lng: Double
) : Serializable
