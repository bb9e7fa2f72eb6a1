package com.lanrivel.phoneloc.utils.lzy

import android.content.Context

object APPUtils {
    /**
     * Bound once LoginActivity or MineFragment has stored the phone number.
     */
    fun isBinding(context: Context): Boolean =
        !context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("phoneNum", null).isNullOrEmpty()
}
