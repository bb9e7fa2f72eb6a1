/*
 * Shows people as cards with a display name, a formatted report time and an address, and a tapped
 * card opens SomeoneRouteActivity for that person. setDataList and setContext must run before rows
 * are counted or clicked, because both fields are lateinit. The list is kept by reference, not
 * copied.
 */
package com.lanrivel.phoneloc.adapter.lzy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean
import com.lanrivel.phoneloc.databinding.ItemLocationFriendBinding
import com.lanrivel.phoneloc.ui.activity.SomeoneRouteActivity
import com.lanrivel.phoneloc.utils.lzy.DateUtils

class ItemLocationFriendAdapter :
    RecyclerView.Adapter<ItemLocationFriendAdapter.MyViewHolder>() {
    /**
     * Unset until setDataList runs, so getItemCount throws UninitializedPropertyAccessException if
     * the list was never given.
     */
    private lateinit var friendList: List<PeopleInfoBean>
    private lateinit var binding: ItemLocationFriendBinding
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // The binding field is overwritten on every inflation. Each holder keeps its own views, so
        // only the latest binding is stored here.
        binding = ItemLocationFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return friendList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val friend: PeopleInfoBean = friendList[position]
        holder.cardView.setOnClickListener(View.OnClickListener {
            //在好友列表点击头像跳转到好友/家人历史轨迹
            val intent: Intent = Intent(context, SomeoneRouteActivity::class.java)
            val bundle: Bundle = Bundle()
            // The tapped person is passed to SomeoneRouteActivity as a Serializable extra under
            // the key "people".
            bundle.putSerializable("people", friend) //序列化对象
            intent.putExtras(bundle)
            context.startActivity(intent)
        })
        // A null nickname falls back to the phone number, but an empty nickname is still shown as
        // it is.
        if (friend.nickName == null) {
            holder.nameTextView.setText(friend.phone)
        } else {
            holder.nameTextView.setText(friend.nickName)
        }
        // With no report time, the text is set to null, which shows an empty field.
        holder.timeTextView.setText(friend.reportTime?.let { DateUtils.toDateStr(it) })
        holder.locationTextView.setText(friend.address)
    }

    class MyViewHolder(binding: ItemLocationFriendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nameTextView: TextView = binding.itemLocationFriendName
        val timeTextView: TextView = binding.itemLocationFriendTime
        val locationTextView: TextView = binding.itemLocationFriendLocation
        val cardView: CardView = binding.root
    }


    fun setDataList(friendList: List<PeopleInfoBean>) {
        this.friendList = friendList
    }

    fun setContext(context: Context) {
        this.context = context
    }
}
