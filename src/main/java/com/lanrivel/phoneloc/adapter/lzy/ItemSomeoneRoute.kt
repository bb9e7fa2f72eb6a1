/*
 * Data, context and listener arrive through setters rather than the constructor. setDataList keeps
 * the list reference without notifying, so the caller refreshes the list itself, while setNowRoute
 * redraws every row to move the mark.
 */
package com.lanrivel.phoneloc.adapter.lzy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrivel.phoneloc.bean.lzy.LatLngsTime
import com.lanrivel.phoneloc.databinding.ItemSomeoneRouteBinding
import com.lanrivel.phoneloc.utils.lzy.DateUtils

/**
 * The track screen's segment list: each item shows its segment's number, start and end time and
 * place; the mark shows on the current segment only, and a tap asks the listener to change route.
 */
class ItemSomeoneRoute : RecyclerView.Adapter<ItemSomeoneRoute.MyViewHolder>() {
    /**
     * Starts empty, so no rows show until setDataList is called.
     */
    private var routeList: List<LatLngsTime> = listOf()
    private lateinit var context: Context
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Index of the marked segment; it is 0 by default, so the first row is marked until
     * setNowRoute says otherwise.
     */
    private var nowRoute = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ItemSomeoneRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = routeList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val route = routeList[position]
        val binding = holder.binding
        // Titles count from 1: position 0 shows the fixed prefix followed by 1.
        binding.itemSomeoneRouteTitle.text = "路线${position + 1}"
        binding.itemSomeoneRouteStartTitleTime.text = DateUtils.toDateStr(route.startTime)
        binding.itemSomeoneRouteEndTitleTime.text = DateUtils.toDateStr(route.endTime)
        binding.itemSomeoneRouteStartContentLocation.text = route.startLoc
        binding.itemSomeoneRouteEndContentLocation.text = route.endLoc
        // Both branches are set because holders are reused, and a recycled row that once showed
        // the mark would otherwise keep it.
        binding.itemSomeoneRouteMark.visibility = if (position == nowRoute) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // The position is read when the row is tapped, so it stays current after rows move.
            // The listener gets the mark view so that it can change the view itself.
            onItemClickListener?.changeRoute(binding.itemSomeoneRouteMark, holder.bindingAdapterPosition)
        }
    }

    class MyViewHolder(val binding: ItemSomeoneRouteBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun changeRoute(markTextView: TextView, position: Int)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setDataList(routeList: List<LatLngsTime>) {
        this.routeList = routeList
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /** Moves the mark to the given segment. */
    @SuppressLint("NotifyDataSetChanged")
    fun setNowRoute(nowRoute: Int) {
        this.nowRoute = nowRoute
        // A full refresh, because both the previously marked row and the newly marked row must
        // redraw.
        notifyDataSetChanged()
    }
}
