/*
 * Sets LocalProxy's server to report version code 999 named 9.9, opens AboutActivity, taps the 版本
 * row and expects an AlertDialog titled 发现新版本 9.9.
 */
package com.daldafen.emo.ui.screen

import android.app.AlertDialog
import com.daldafen.emo.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.LocalProxy

/** The About screen's version row runs the update check against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutActivityTest {
    @Test
    fun versionRowFindsANewerVersion() {
        val proxy = LocalProxy().install()
        proxy.server.appVersionCode = 999
        // The title asserted below must end with this name.
        proxy.server.appVersionName = "9.9"
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("版本")
        var dialog: AlertDialog? = null
        // The check answers asynchronously, so the loop polls up to 50 times at 100 ms (about 5
        // s), letting the looper run between tries. If no dialog appears, dialog!! fails the test.
        for (i in 0 until 50) {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog != null) break
            Thread.sleep(100)
            ComposeScreen.idle(1)
        }
        assertEquals("发现新版本 9.9", org.robolectric.Shadows.shadowOf(dialog!!).title.toString())
    }
}
