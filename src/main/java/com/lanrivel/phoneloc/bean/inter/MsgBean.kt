/*
 * Describes one message from a sender to a receiver, each given by id and phone; only status can
 * change after creation.
 */
package com.lanrivel.phoneloc.bean.inter

data class MsgBean(
    val acceptUserId: Int,
    val acceptUserPhone: String,
    val addType: Int,
    val createTime: String,
    val msgId: Int,
    val sendUserId: Int,
    val sendUserPhone: String,
    var status: Int
)
