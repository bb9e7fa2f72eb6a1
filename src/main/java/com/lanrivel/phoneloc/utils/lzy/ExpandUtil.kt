package com.lanrivel.phoneloc.utils.lzy

import android.content.Context
import android.widget.RadioButton
import androidx.core.content.ContextCompat

object ExpandUtil {
    /**
     * Puts the drawable above the button's text, sized width x height dp.
     */
    fun setDrawableForRadioButton(radioButton: RadioButton, context: Context, drawableId: Int, width: Int, height: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return
        drawable.setBounds(0, 0, ScreenUtils.dip2px(width, context), ScreenUtils.dip2px(height, context))
        radioButton.setCompoundDrawables(null, drawable, null, null)
    }
}
