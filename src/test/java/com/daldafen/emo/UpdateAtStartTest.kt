/*
 * Has the local server announce version 9.9 as a forced update and starts MainActivity with
 * consent already stored. It then checks the dialog shown at start: its title, its message, a
 * single 立即更新 button and no way to cancel it. Finally it clears the activities started so far and
 * checks that the button starts an ACTION_VIEW on the server's download link.
 */
package com.daldafen.emo

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.LocalProxy

/**
 * MainActivity.onCreate's update check (app.screen.UpdateCheckCoroutine) shows About's dialog
 * (UpdateDialog) when the server has a newer version; a forced one has no 稍后再说 and cannot be cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateAtStartTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun newerVersionAtStartShowsTheUpdateDialog() {
        val proxy = LocalProxy().install()
        // A code of 999 with forceUpdate set is what the test expects the start's check to treat
        // as a newer, forced version.
        proxy.server.appVersionCode = 999
        proxy.server.appVersionName = "9.9"
        proxy.server.forceUpdate = true
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_prefs", 0).edit()
            .putBoolean("privacy_agreed", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The dialog can appear after setup returns, so the test idles until one exists.
        ComposeScreen.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("发现新版本 9.9", shadowOf(dialog).title.toString())
        assertTrue(shadowOf(dialog).message.toString(), "• 修复已知问题" in shadowOf(dialog).message.toString())
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // For a forced update the negative button is kept but hidden, so its visibility is GONE.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertFalse(shadowOf(dialog).isCancelable)

        // The start's permission request comes first; then 立即更新 opens the download link.
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ComposeScreen.idle()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(proxy.server.base + "/download/app.apk", started.dataString)
        controller.pause().stop().destroy()
    }
}
