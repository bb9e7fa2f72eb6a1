package com.lanrivel.phoneloc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows getLayoutId() as the content view, then hands the inflated view to initView.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(getLayoutId(), null)
        setContentView(view)
        initView(view, savedInstanceState)
    }
}
