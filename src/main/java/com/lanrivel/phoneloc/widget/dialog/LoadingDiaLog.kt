/*
 * Shows the dialog_loading layout in a title-less dialog that back presses cannot dismiss, so code
 * must call dismiss itself.
 */
package com.lanrivel.phoneloc.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.lanrivel.phoneloc.R

class LoadingDiaLog(val mContext: Context) : Dialog(mContext) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
    }
}
