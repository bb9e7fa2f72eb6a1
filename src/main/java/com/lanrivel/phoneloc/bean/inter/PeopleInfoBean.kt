/*
 * Holds a person's reported location and contact details; every field may be null, only nickName
 * is mutable, and Serializable lets instances go through Java serialization.
 */
package com.lanrivel.phoneloc.bean.inter

import java.io.Serializable

data class PeopleInfoBean(
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val phone: String?,
    val reportTime: Long?,
    val userId: Int?,
    var nickName: String?
) : Serializable
