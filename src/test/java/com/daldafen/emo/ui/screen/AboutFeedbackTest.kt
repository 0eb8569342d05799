/*
 * Opens AboutActivity with LocalProxy installed and taps 问题反馈. It then presses the dialog's Email
 * button twice and its other button once. The first Email press runs with activity checking on: no
 * app handles ACTION_SENDTO, so the screen's toast must appear. With checking off, Robolectric
 * records each started intent, and nextStartedActivity reads them back in order.
 */
package com.daldafen.emo.ui.screen

import android.content.Intent
import com.daldafen.emo.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy

/** The About screen's 问题反馈 item opens the feedback dialog; its buttons send an e-mail or open the channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutFeedbackTest {
    @Test
    fun feedbackButtonsStartTheirIntents() {
        LocalProxy().install()
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ComposeScreen.idle()
        ComposeScreen.click("问题反馈")

        // No mail app: the code's own message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ComposeScreen.click("Email")
        assertEquals("无法发送邮件", ShadowToast.getTextOfLatestToast())
        // With checking off, the next press records its intent instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)

        ComposeScreen.click("Email")
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
        // Only the subject's suffix is fixed; its start is not asserted.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" - 问题反馈"))

        ComposeScreen.click("QQ")
        val link = shadowOf(activity).nextStartedActivity
        // The second button opens its page with a plain ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://pd.qq.com/s/example", link.dataString)
    }
}
