/*
 * Small UI helpers: a short toast, and the phone-binding check, which is passed on to
 * APPUtils.isBinding.
 */
package com.lanrivel.phoneloc.utils.lzy

import android.content.Context
import android.widget.Toast

object CommonUtils {
    fun myToast(msg: String, context: Context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun isBindPhoneNum(context: Context): Boolean = APPUtils.isBinding(context)
}
