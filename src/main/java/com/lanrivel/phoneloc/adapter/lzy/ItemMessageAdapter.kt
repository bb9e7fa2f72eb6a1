/*
 * A RecyclerView adapter that shows a list of messages as rows. A message with addType -1 becomes
 * a fixed system notice; any other message becomes a friend-request row whose action area holds
 * either a status label or reject and accept buttons. Callers must call setDataList and setContext
 * before the list is laid out, because getItemCount and onBindViewHolder read both lateinit
 * fields. A button tap calls GetHttpDataUtil.msgProcessing with the stored user id. On success the
 * new status is written onto the MsgBean, and the row's action area is redrawn if the holder still
 * shows that message.
 */
package com.lanrivel.phoneloc.adapter.lzy

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.bean.dj.ResponseBase
import com.lanrivel.phoneloc.bean.inter.MsgBean
import com.lanrivel.phoneloc.databinding.ItemMessageBinding
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils

class ItemMessageAdapter : RecyclerView.Adapter<ItemMessageAdapter.MyViewHolder>() {
    /**
     * Holds the list that is rendered. Reading it before setDataList has been called throws, so
     * getItemCount depends on that call coming first.
     */
    private lateinit var messages: List<MsgBean>
    fun setDataList(messages: List<MsgBean>) {
        this.messages = messages
    }

    /**
     * Used for SharedPreferences, for dp-to-pixel conversion and to create the action TextViews in
     * getDoTextView, so it must be set before any bind.
     */
    private lateinit var context: Context
    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Caches the row's views once per inflation. doHolderLinearLayout is the outer action area
     * that is hidden for system rows. doLinearLayout is the inner container that getDoTextView
     * labels are added to.
     */
    class MyViewHolder(binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        val constraintLayout: ConstraintLayout = binding.itemMessageDefault
        val titleTextView: TextView = binding.itemMessageName
        val timeTextView: TextView = binding.itemMessageTime
        val messageTextView: TextView = binding.itemMessageText
        val doHolderLinearLayout: LinearLayout = binding.itemMessageDo
        val doLinearLayout: LinearLayout = binding.itemMessageDoContent
    }

    private lateinit var binding: ItemMessageBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The user id is read on every bind and falls back to 0 when it was never stored. It is
        // captured by the click listeners and sent as the acting user.
        val sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        val userId = sp.getInt("userId", 0)

        val message = messages[position]
        // addType -1 marks the system notice, 0 marks a request this user sent, and any other
        // value is handled as a request this user received.
        if (message.addType == -1) {
            // 系统消息
            holder.titleTextView.text = "系统消息"
            holder.timeTextView.text = ""
            holder.messageTextView.text =
                "保障您和您亲友的安全，查看对方实时位置、历史轨迹。长按关注的好友，拖动可以改变关注排序。"
            holder.doHolderLinearLayout.visibility = View.GONE
            // System rows have no action area, so the 16dp bottom padding is kept here. Friend
            // rows below set it to 0 because the action row sits at the bottom.
            holder.constraintLayout.setPadding(
                ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, context),
                ScreenUtils.dip2px(16, context),
                ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, context),
                ScreenUtils.dip2px(16, context)
            )
        } else {
            holder.doHolderLinearLayout.visibility = View.VISIBLE
            holder.constraintLayout.setPadding(
                ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, context),
                ScreenUtils.dip2px(16, context),
                ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, context),
                0
            )
            holder.titleTextView.text = "好友消息"
            holder.timeTextView.text = message.createTime
            // For a request the user sent, only status 0 is handled inside this branch. Statuses 1
            // and 2 fall through to the shared checks after the if/else.
            if (message.addType == 0) {
                holder.messageTextView.text =
                    "已向" + message.acceptUserPhone + "提交好友申请，同意后，您与他将共享位置信息。"
                if (message.status == 0) {
                    // Holders are recycled, so the container may still hold labels from another
                    // message and must be cleared before views are added.
                    holder.doLinearLayout.removeAllViews()
                    // 申请中
                    holder.doLinearLayout.addView(
                        getDoTextView(
                            "申请中",
                            R.color.beautyBlue,
                            null
                        )
                    )
                }
            } else {
                // The sender's number is masked before display, while the outgoing text above
                // shows acceptUserPhone unmasked.
                holder.messageTextView.text =
                    changePhoneNumToPrivate(message.sendUserPhone) + "想添加您为好友，同意后，您与他将共享位置信息。"
                if (message.status == 0) {
                    holder.doLinearLayout.removeAllViews()
                    // 拒绝 / 同意
                    holder.doLinearLayout.addView(
                        getDoTextView(
                            "拒绝",
                            R.color.common_gray,
                            View.OnClickListener {
                                // Action code 2 is sent for reject, and 1 is sent for accept in
                                // the sibling listener.
                                GetHttpDataUtil.msgProcessing(
                                    message.msgId,
                                    2,
                                    userId,
                                    object : GetHttpDataUtil.OnSuccessAndFailedListener {
                                        override fun onSuccess(t: Any) {
                                            // The cast assumes the listener always delivers a
                                            // ResponseBase; any other type would throw here.
                                            val responseBase = t as ResponseBase<*>
                                            Log.i("lzy", "message reject: " + responseBase.msg)
                                            // The message keeps its new status, so a later bind
                                            // shows the result too.
                                            message.status = 2
                                            // On success the two buttons are replaced by a single
                                            // non-clickable result label, unless the row has since
                                            // been bound to another message.
                                            if (messages.getOrNull(holder.bindingAdapterPosition) !== message) return
                                            holder.doLinearLayout.removeAllViews()
                                            holder.doLinearLayout.addView(
                                                getDoTextView(
                                                    "已拒绝",
                                                    R.color.default_orange,
                                                    null
                                                )
                                            )
                                        }

                                        // Failure only logs, so the reject and accept buttons stay
                                        // in place and can be tapped again.
                                        override fun onFailed(t: Any) {
                                            val responseBase = t as ResponseBase<*>
                                            Log.i("lzy", "message reject: " + responseBase.msg)
                                        }
                                    }
                                )
                            }
                        )
                    )
                    holder.doLinearLayout.addView(
                        getDoTextView(
                            "同意",
                            R.color.beautyBlue,
                            View.OnClickListener {
                                GetHttpDataUtil.msgProcessing(
                                    message.msgId,
                                    1,
                                    userId,
                                    object : GetHttpDataUtil.OnSuccessAndFailedListener {
                                        override fun onSuccess(t: Any) {
                                            val responseBase = t as ResponseBase<*>
                                            Log.i("lzy", "message confirm: " + responseBase.msg)
                                            message.status = 1
                                            // bindingAdapterPosition is -1 when the holder is no
                                            // longer bound. getOrNull then returns null, which
                                            // fails the identity check and skips the redraw, while
                                            // the status change above still holds.
                                            if (messages.getOrNull(holder.bindingAdapterPosition) !== message) return
                                            holder.doLinearLayout.removeAllViews()
                                            holder.doLinearLayout.addView(
                                                getDoTextView(
                                                    "已同意",
                                                    R.color.beautyBlue,
                                                    null
                                                )
                                            )
                                        }

                                        override fun onFailed(t: Any) {
                                            val responseBase = t as ResponseBase<*>
                                            Log.i("lzy", "message confirm: " + responseBase.msg)
                                        }
                                    }
                                )
                            }
                        )
                    )
                }
            }
            // These checks run after both branches, so they set the final label for sent and
            // received requests alike. They also keep a rebound row in line with a status changed
            // by an earlier tap.
            if (message.status == 1) {
                holder.doLinearLayout.removeAllViews()
                // 已同意
                holder.doLinearLayout.addView(
                    getDoTextView(
                        "已同意",
                        R.color.beautyBlue,
                        null
                    )
                )
            }
            if (message.status == 2) {
                holder.doLinearLayout.removeAllViews()
                // 已拒绝
                holder.doLinearLayout.addView(
                    getDoTextView(
                        "已拒绝",
                        R.color.default_orange,
                        null
                    )
                )
            }
        }

    }

    /**
     * Replaces the characters at indices 3 through 6 with '*' and keeps the rest. For example,
     * "13812345678" becomes "138****5678", a five-character "12345" becomes "123**", and strings
     * of three characters or fewer come back unchanged.
     */
    private fun changePhoneNumToPrivate(phoneNum: String): String {
        val privatePhoneNum = ArrayList<Char>()
        for (i in phoneNum.indices) {
            val c = phoneNum[i]
            if (i in 3..6) {
                privatePhoneNum.add('*')
            } else {
                privatePhoneNum.add(c)
            }
        }
        return privatePhoneNum.joinToString("");
    }

    /**
     * Builds one action cell for doLinearLayout. When a null listener is passed, the cell has no
     * click action.
     */
    fun getDoTextView(text: String, colorId: Int, onClickListener: View.OnClickListener?): TextView {
        val textView = TextView(context)
        textView.text = text
        // Width 0 with weight 1 makes the cells share the row equally: two buttons each take half,
        // and a single status label takes the full width.
        val lp = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        textView.layoutParams = lp
        textView.setTextColor(context.resources.getColor(colorId))
        // The 13dp top and bottom padding, converted to pixels, sets the cell's height and tap
        // area.
        textView.setPadding(0, ScreenUtils.dip2px(13, context), 0, ScreenUtils.dip2px(13, context))
        textView.gravity = Gravity.CENTER

        // This setter takes the value in sp, so the label scales with the user's font-size
        // setting.
        textView.textSize = 14f

        textView.setOnClickListener(onClickListener)
        return textView
    }
}
