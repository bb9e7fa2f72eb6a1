/*
 * Generic RecyclerView adapter base: it inflates the given layout id for each row without
 * attaching it and leaves filling the row to the subclass's bindView.
 */
package com.lanrivel.phoneloc.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of layout id, one per item of data; a tap on a row goes to the ItemClickListener.
 */
abstract class BaseAdapter<T>(
    val context: Context,
    private val id: Int,
    private val data: MutableList<out T>
) : RecyclerView.Adapter<BaseViewHolder>() {

    var itemClickListener: ItemClickListener<T>? = null

    abstract fun bindView(holder: BaseViewHolder, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(context).inflate(id, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        bindView(holder, item)
        // The tap passes the item captured at bind time but the position read at tap time. The
        // listener is looked up on each tap, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener { itemClickListener?.click(holder.bindingAdapterPosition, item) }
    }
}
