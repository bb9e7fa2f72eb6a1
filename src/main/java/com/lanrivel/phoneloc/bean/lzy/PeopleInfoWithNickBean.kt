/*
 * Serializable person report with a nickname, where every field is nullable and coordinates are
 * strings rather than Doubles.
 */
package com.lanrivel.phoneloc.bean.lzy

import java.io.Serializable

data class PeopleInfoWithNickBean(
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val phone: String?,
    val reportTime: Long?,
    val userId: Int?,
    val nickName:String?
):Serializable
