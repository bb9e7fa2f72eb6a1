package com.lanrivel.phoneloc.event

import android.view.View
import com.lanrivel.phoneloc.utils.dj.AntiShakeUtils

/**
 * A click listener that lets a click through only when AntiShakeUtils does (once per 500 ms).
 */
fun View.antiShakeClickListener(action: (View) -> Unit) {
    setOnClickListener { if (!AntiShakeUtils.isInvalidClick(it)) action(it) }
}
