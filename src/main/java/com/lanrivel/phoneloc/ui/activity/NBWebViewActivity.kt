/*
 * Shows a web page under a title bar: callers start it through forward, which packs the url and
 * title as extras that initView reads back, while onResume styles the status bar around the top
 * view.
 */
package com.lanrivel.phoneloc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.base.BaseActivity
import com.lanrivel.phoneloc.databinding.ActivityWebviewSgNbBinding
import com.lanrivel.phoneloc.event.antiShakeClickListener

class NBWebViewActivity : BaseActivity() {
    companion object {
        /**
         * initView needs the "url" extra, so this is the way to start the screen.
         */
        fun forward(context: Context, url: String, title: String) {
            Intent(context, NBWebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }.also { context.startActivity(it) }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_webview_sg_nb

    private lateinit var binding: ActivityWebviewSgNbBinding

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // onResume reads binding.mainTop, so this must be assigned before it.
        binding = ActivityWebviewSgNbBinding.bind(view)

        // The back arrow and the close icon both just finish the activity.
        binding.ivSgadBack.antiShakeClickListener {
            finish()
        }
        binding.ivWebClose.antiShakeClickListener {
            finish()
        }
        binding.tvSgadTitle.text = intent.getStringExtra("title")
        binding.webView.loadUrl(intent.getStringExtra("url")!!)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the white status bar and top margin are applied again
        // after returning to the screen.
        ImmersionBar.with(this).statusBarColor(R.color.white).apply { titleBarMarginTop(binding.mainTop) }.init()
    }
}
