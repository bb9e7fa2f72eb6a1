package com.lanrivel.phoneloc.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrivel.phoneloc.R

class RBContactCustomerServiceActivity : AppCompatActivity() {
    companion object {
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, RBContactCustomerServiceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_customer_service_xx)
    }
}
