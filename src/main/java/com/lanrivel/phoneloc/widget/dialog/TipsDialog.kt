/*
 * Shows the dialog_tips layout in a title-less, non-cancelable dialog on a transparent window,
 * with a message and cancel/confirm buttons. The constructor finds the three views and routes each
 * button click to one listener, passing the clicked TextView. Callers set the message text with
 * setTipsText.
 */
package com.lanrivel.phoneloc.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import com.lanrivel.phoneloc.R

class TipsDialog(myContext: Context, themeResId: Int) : Dialog(myContext, themeResId) {

    private lateinit var cancel: TextView
    private lateinit var confirm: TextView
    private lateinit var content: TextView

    /**
     * Assigned by setOnTipsClickListener, which must run before any click, because this lateinit
     * property throws if it is read unset.
     */
    private lateinit var onTipsClickListener: OnTipsClickListener

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tips)
        setCancelable(false)
        cancel = findViewById(R.id.tips_cancel)
        cancel.setOnClickListener {
            onTipsClickListener.onCancelClickListener(cancel)
        }
        confirm = findViewById(R.id.tips_confirm)
        confirm.setOnClickListener {
            onTipsClickListener.onConfirmClickListener(confirm)
        }
        content = findViewById(R.id.tips_content)
    }

    /**
     * Can be called any time after construction, because content is looked up in init.
     */
    fun setTipsText(tips: String) {
        content.text = tips
    }

    fun setOnTipsClickListener(onTipsClickListener: OnTipsClickListener) {
        this.onTipsClickListener = onTipsClickListener
    }

    interface OnTipsClickListener {
        fun onCancelClickListener(view: TextView)
        fun onConfirmClickListener(view: TextView)
    }

}
