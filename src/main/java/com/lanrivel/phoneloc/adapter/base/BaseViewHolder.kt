/*
 * Row holder whose getWidgetFromId finds a child view by id, cast to the type the caller asks for.
 */
package com.lanrivel.phoneloc.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> getWidgetFromId(id: Int): T = itemView.findViewById(id)
}
