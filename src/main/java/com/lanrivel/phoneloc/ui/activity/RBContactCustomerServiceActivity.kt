/*
 * A screen that loads question types and contact entries from the server into in-memory state, and
 * lets the user submit feedback or use a contact. The selected question lives on the beans
 * themselves and is redrawn through the adapter. Contact values fill a map that the dial, QQ and
 * copy buttons read when tapped, so a tap before the config arrives only shows that button's
 * missing message. Every GetHttpDataUtil callback is wrapped by the listener helper.
 */
package com.lanrivel.phoneloc.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.R
import com.lanrivel.phoneloc.adapter.ApHelpQuestionAdapter
import com.lanrivel.phoneloc.adapter.base.ItemClickListener
import com.lanrivel.phoneloc.bean.dj.ApCommonConfigBean
import com.lanrivel.phoneloc.bean.dj.ApHelpQuestionBean
import com.lanrivel.phoneloc.databinding.ToolbarBlackBinding
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil

/**
 * Feedback form (question type from the server, text, contact) and the service's phone, QQ and e-mail.
 */
class RBContactCustomerServiceActivity : AppCompatActivity() {
    companion object {
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, RBContactCustomerServiceActivity::class.java))
        }
    }

    /**
     * The adapter shares this list by reference, so filling it in place and notifying is enough to
     * update the grid.
     */
    private val questions = mutableListOf<ApHelpQuestionBean>()

    /** configKey ("phone", "qq", "email") to configValue. */
    private val contacts = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_customer_service_xx)
        val toolbar = ToolbarBlackBinding.bind(findViewById(R.id.toolbar))
        toolbar.toolbarCloseTitle.text = "意见反馈"
        toolbar.toolbarCloseIv.setOnClickListener { finish() }

        val adapter = ApHelpQuestionAdapter(this, R.layout.item_help_question, questions)
        adapter.itemClickListener = object : ItemClickListener<ApHelpQuestionBean> {
            override fun click(position: Int, data: ApHelpQuestionBean) {
                // Identity comparison keeps a single selection: exactly the tapped bean becomes
                // selected and all the others are cleared.
                questions.forEach { it.isSelected = it === data }
                adapter.notifyDataSetChanged()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = adapter
        }
        // The response is cast to a list and only ApHelpQuestionBean elements are kept. Clearing
        // first makes a second response replace the list rather than add to it.
        GetHttpDataUtil.getIssuesList(listener { data ->
            questions.clear()
            (data as List<*>).filterIsInstanceTo(questions)
            adapter.notifyDataSetChanged()
        })
        // Every config entry is stored in contacts. Only the keys phone, qq and email also have a
        // label, which shows the entry's name and value; other keys are stored but not shown.
        GetHttpDataUtil.getCommonConfig(listener { data ->
            val views = mapOf("phone" to R.id.contact_tv_mobile, "qq" to R.id.contact_tv_qq, "email" to R.id.contact_tv_email)
            for (c in (data as List<*>).filterIsInstance<ApCommonConfigBean>()) {
                contacts[c.configKey] = c.configValue
                views[c.configKey]?.let { findViewById<TextView>(it).text = "${c.name}：${c.configValue}" }
            }
        })

        findViewById<TextView>(R.id.contact_btn_submit_info).setOnClickListener { submit() }
        findViewById<TextView>(R.id.contact_tv_dial).setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in; it places no call and needs
            // no call permission.
            withContact("phone", "暂无客服电话") { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        }
        findViewById<TextView>(R.id.contact_tv_pull_qq).setOnClickListener {
            // The stored QQ value is only checked for presence; the page opened is always
            // AppConst.URL_QQ_PRODUCT.
            withContact("qq", "暂无客服QQ") { NBWebViewActivity.forward(this, AppConst.URL_QQ_PRODUCT, "QQ客服") }
        }
        findViewById<TextView>(R.id.contact_tv_copy_email).setOnClickListener {
            withContact("email", "暂无客服邮箱") {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("email", it))
                toast("邮箱已复制")
            }
        }
    }

    private fun submit() {
        // Both inputs are trimmed, so text of only whitespace counts as empty.
        val content = findViewById<EditText>(R.id.contact_et_backfeed).text.toString().trim()
        val contact = findViewById<EditText>(R.id.contact_et_mobile_or_qq).text.toString().trim()
        val type = questions.firstOrNull { it.isSelected }
        when {
            // Checks run type, then content, then contact, and only the first missing one is
            // toasted. The upload sends the selected bean's id and passes the failure toast as the
            // fault handler.
            type == null -> toast("请选择问题类型")
            content.isEmpty() -> toast("请填写反馈内容")
            contact.isEmpty() -> toast("请填写联系方式")
            else -> GetHttpDataUtil.uploadAfterSalesForm(contact, content, type.id, listener({ toast("提交失败，请稍后再试") }) { toast("提交成功") })
        }
    }

    private fun withContact(key: String, missing: String, action: (String) -> Unit) {
        val value = contacts[key]
        // Null and empty both count as absent, so an entry with an empty value behaves as if it
        // were never sent.
        if (value.isNullOrEmpty()) toast(missing) else action(value)
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * fault defaults to a no-op, so a failed load above leaves the list empty or the labels
     * unchanged without telling the user.
     */
    private fun listener(fault: () -> Unit = {}, success: (Any) -> Unit) = object : GetHttpDataUtil.OnSuccessAndFaultListener {
        override fun onSuccess(t: Any) = success(t)
        override fun onFault() = fault()
    }
}
