/*
 * Robolectric tests for three screens, each started from a plain host activity the way the app
 * starts it. opened() checks and builds the activity from the host's last start intent, and
 * frames() advances the main looper by 100 ms for clicks and list updates. The customer-service
 * tests wait on the backend to fill the list and the phone number, then check the chosen issue's
 * colours, the form the server receives, the dial, web and clipboard actions and closing. The
 * other tests check the about screen's version and device id, and the web screen's title, URL and
 * back-button debounce.
 */
package com.lanrivel.phoneloc

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrivel.phoneloc.ui.activity.AboutUsActivity
import com.lanrivel.phoneloc.ui.activity.NBWebViewActivity
import com.lanrivel.phoneloc.ui.activity.RBContactCustomerServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The web screen, about and customer service. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built lazily, once per test instance, so each test starts screens from its own host.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Builds the activity the host was last asked to start, from the intent the app made. */
    private inline fun <reified A : Activity> opened(): A {
        // nextStartedActivity removes the intent it returns, so each call to opened() consumes one
        // start.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        // Building with the app's own intent passes its extras to the screen under test.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * Runs the main-looper tasks due in the next 100 ms, such as click handling and list redraws.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun customerService(device: String): RBContactCustomerServiceActivity {
        TestBackend.start()
        // The device id is set before the screen opens, so the form's djId carries it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        RBContactCustomerServiceActivity.show(host)
        return opened()
    }

    @Test
    fun customerServiceListsTypesAndSendsTheChosenOne() {
        val server = TestBackend.start()
        val cs = customerService("cs-form-device")
        val list = cs.findViewById<RecyclerView>(R.id.recycler_view)
        // The screen fills its list of issue types from the backend.
        TestBackend.waitUntil { list.adapter!!.itemCount == 4 }
        frames()
        fun item(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun row(i: Int) = item(i).findViewById<TextView>(R.id.contact_tv_question)
        assertEquals(listOf("定位不准确", "无法添加好友", "收不到好友消息", "其他问题"), (0..3).map { row(it).text.toString() })
        // Choosing item 0 and then item 1 must leave only item 1 highlighted.
        item(0).performClick()
        frames()
        item(1).performClick()
        frames()
        assertEquals(cs.getColor(R.color.color_blue), row(1).currentTextColor)
        assertEquals(cs.getColor(R.color.colorA9A9A9), row(0).currentTextColor)

        // Counted before submitting, so the next check proves that an empty feedback field sends
        // nothing.
        val sent = server.forms().size
        cs.findViewById<EditText>(R.id.contact_et_mobile_or_qq).setText("13800001111")
        val submit = cs.findViewById<View>(R.id.contact_btn_submit_info)
        submit.performClick()
        // Without feedback text, a toast is shown instead of a request.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(sent, server.forms().size)

        cs.findViewById<EditText>(R.id.contact_et_backfeed).setText("定位偏差很大")
        submit.performClick()
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功" }
        val form = server.forms().last()
        // The form carries the chosen type's id, the feedback, the contact and the device id set
        // in customerService.
        assertEquals(listOf("2", "定位偏差很大", "13800001111", "cs-form-device"),
            listOf("issuesId", "content", "contact", "djId").map { form.get(it).asString })
    }

    @Test
    fun customerServiceDialsOpensQqCopiesEmailAndCloses() {
        val cs = customerService("cs-contact-device")
        val mobile = cs.findViewById<TextView>(R.id.contact_tv_mobile)
        // The phone number is loaded from the backend.
        TestBackend.waitUntil { mobile.text.isNotEmpty() }
        assertEquals("客服电话：400-000-0000", mobile.text.toString())

        cs.findViewById<View>(R.id.contact_tv_dial).performClick()
        val dial = shadowOf(cs).nextStartedActivity
        // The dial intent carries the number without the label text.
        assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", dial.action to dial.dataString)
        cs.findViewById<View>(R.id.contact_tv_pull_qq).performClick()
        val qq = shadowOf(cs).nextStartedActivity
        // The QQ entry opens the web screen on AppConst.URL_QQ_PRODUCT.
        assertEquals(NBWebViewActivity::class.java.name to AppConst.URL_QQ_PRODUCT, qq.component!!.className to qq.getStringExtra("url"))
        cs.findViewById<View>(R.id.contact_tv_copy_email).performClick()
        // The clipboard holds the support email address.
        val clip = (cs.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("support@example.com", clip.getItemAt(0).text.toString())

        cs.findViewById<View>(R.id.toolbar_close_iv).performClick()
        assertTrue(cs.isFinishing)
    }

    @Test
    fun aboutShowsVersionNameAndDeviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "about-device")
        AboutUsActivity.forward(host)
        val about = opened<AboutUsActivity>()
        // The version text is expected to equal the app's version name.
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.about_us_app_version).text.toString())
        // The device id shown is the ANDROID_ID set above.
        assertEquals("about-device", about.findViewById<TextView>(R.id.about_us_dj_number).text.toString())
    }

    @Test
    fun webScreenLoadsTitleAndUrlAndIgnoresASecondBackWithin500Ms() {
        val url = "https://legal.apptools.example/privacy.html"
        NBWebViewActivity.forward(host, url, "隐私政策")
        val web = opened<NBWebViewActivity>()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tv_sgad_title).text.toString())
        // The WebView must have loaded the URL passed to forward.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        val back = web.findViewById<View>(R.id.iv_sgad_back)
        back.performClick()
        assertTrue(web.isFinishing)
        // Clears the finishing flag so the effect of the second click can be observed.
        shadowOf(web).resetIsFinishing()
        Thread.sleep(20) // AntiShakeUtils lets a gap of 0 ms through; this one is 20 ms, well under 500
        back.performClick()
        // A second back within 500 ms is ignored, but the close button below still finishes the
        // screen.
        assertFalse(web.isFinishing)
        web.findViewById<View>(R.id.iv_web_close).performClick()
        assertTrue(web.isFinishing)
    }
}
