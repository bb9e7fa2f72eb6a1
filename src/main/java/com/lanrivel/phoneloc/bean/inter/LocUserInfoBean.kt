/*
 * Groups a user's identifiers and phone number, all read-only; as a data class, equality compares
 * all four fields.
 */
package com.lanrivel.phoneloc.bean.inter

data class LocUserInfoBean(
    val appId: String,
    val djId: String,
    val phone: String,
    val userId: Int
)
