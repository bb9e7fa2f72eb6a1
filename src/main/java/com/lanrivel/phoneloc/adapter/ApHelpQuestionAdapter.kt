/*
 * Binds one help question row: a selected bean gets the blue background and blue text, and any
 * other bean gets the grey ones. The text always comes from the bean's name.
 */
package com.lanrivel.phoneloc.adapter

import android.content.Context
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.adapter.base.BaseAdapter
import com.lanrivel.phoneloc.adapter.base.BaseViewHolder
import com.lanrivel.phoneloc.bean.dj.ApHelpQuestionBean

class ApHelpQuestionAdapter(
    context: Context,
    id: Int,
    data: MutableList<out ApHelpQuestionBean>
) :
    BaseAdapter<ApHelpQuestionBean>(context, id, data) {

    override fun bindView(holder: BaseViewHolder, data: ApHelpQuestionBean) {
        val frame = holder.getWidgetFromId<ConstraintLayout>(R.id.contact_item_cl_frame)
        val question = holder.getWidgetFromId<TextView>(R.id.contact_tv_question)
        // Both branches set the background and the color, so a recycled row never keeps a previous
        // item's highlight.
        if (data.isSelected) {
            frame.setBackgroundResource(R.drawable.bg_radius_12_blue_while_contact)
            question.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
        } else {
            frame.setBackgroundResource(R.drawable.bg_radius_12_grey_while)
            question.setTextColor(ContextCompat.getColor(context, R.color.colorA9A9A9))
        }
        question.text = data.name
    }

}
