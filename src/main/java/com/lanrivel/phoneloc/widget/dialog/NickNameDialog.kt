/*
 * Shows a title-less, non-cancelable dialog on a transparent window that asks for a nickname. The
 * constructor inflates dialog_nickname and sends both button clicks to one listener. Cancel passes
 * the cancel TextView, and confirm passes the EditText so the caller can read the typed text.
 */
package com.lanrivel.phoneloc.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.lanrivel.phoneloc.R

class NickNameDialog(myContext: Context, themeResId: Int) : Dialog(myContext, themeResId) {

    private lateinit var cancel: TextView
    private lateinit var confirm: TextView
    private lateinit var content: TextView
    private lateinit var editText: EditText

    /**
     * Must be set through setOnNickNameClickListener before either button is clicked, because
     * reading this lateinit property earlier throws.
     */
    private lateinit var onNickNameClickListener: OnNickNameClickListener

    init {
        // Clears the default window background so only what the layout draws is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_nickname)
        setCancelable(false)
        cancel = findViewById(R.id.nickname_cancel)
        content = findViewById(R.id.nickname_tips)
        editText = findViewById(R.id.nickname_edit)
        cancel.setOnClickListener {
            onNickNameClickListener.onCancelClickListener(cancel)
        }
        confirm = findViewById(R.id.nickname_confirm)
        confirm.setOnClickListener {
            onNickNameClickListener.onConfirmClickListener(editText)
        }
    }

    fun setOnNickNameClickListener(onNickNameClickListener: OnNickNameClickListener) {
        this.onNickNameClickListener = onNickNameClickListener
    }

    interface OnNickNameClickListener {
        fun onCancelClickListener(view: TextView)
        fun onConfirmClickListener(view: EditText)
    }
}
