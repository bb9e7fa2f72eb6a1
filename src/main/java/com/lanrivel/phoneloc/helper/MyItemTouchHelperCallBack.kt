package com.lanrivel.phoneloc.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanrivel.phoneloc.adapter.lzy.ItemIndexPeopleAdapter

/**
 * Long-press drag up and down moves a row of the home list; swiping is off. The own row stays first
 * (the adapter and IndexFragment take index 0 as the own row), so it is neither dragged nor passed over.
 */
class MyItemTouchHelperCallBack(private val adapter: ItemIndexPeopleAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(if (viewHolder.bindingAdapterPosition == 0) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
        target.bindingAdapterPosition != 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
