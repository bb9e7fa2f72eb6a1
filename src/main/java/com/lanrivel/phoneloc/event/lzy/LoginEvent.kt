package com.lanrivel.phoneloc.event.lzy

/**
 * Posted once a phone number is bound, with the userId the server gave.
 */
data class LoginEvent(val userId: Int)
