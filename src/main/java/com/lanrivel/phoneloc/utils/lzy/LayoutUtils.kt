/*
 * Inflates a layout resource directly into a caller-supplied ViewGroup, attaching the new views to
 * it and returning nothing.
 */
package com.lanrivel.phoneloc.utils.lzy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutUtils {
    fun getViewGroupFromOtherLayout(
        context: Context,
        resourceId: Int,
        viewGroup: ViewGroup
    ) {
        LayoutInflater.from(context).inflate(resourceId, viewGroup, true)
    }
}
