package com.daldafen.emo

import android.app.AlertDialog
import android.content.DialogInterface
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import standin.LocalProxy

/**
 * The program's start through the manifest's EMOApplication and MainActivity: the consent dialog of a
 * first start, the four bottom tabs and Back on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun firstStartConsentTabsAndBack() {
        LocalProxy().install()
        UMConfigure.calls.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ComposeScreen.idle()

        // A first start asks for consent; agreeing stores it and only then initialises analytics.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(UMConfigure.calls.any { it.startsWith("init(") })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ComposeScreen.idle()
        assertTrue(activity.getSharedPreferences("privacy_prefs", 0).getBoolean("privacy_agreed", false))
        assertTrue(UMConfigure.calls.toString(), UMConfigure.calls.contains("submitPolicyGrantResult(true)"))
        assertTrue(UMConfigure.calls.toString(), UMConfigure.calls.any { it.startsWith("init(YOUR_UMENG_APPKEY") })

        // The four bottom tabs show, the first selected; clicking 我的 selects it.
        val texts = ComposeScreen.texts()
        listOf("首页", "搜索", "本地音乐", "我的").forEach { assertTrue(texts.toString(), it in texts) }
        assertEquals(listOf("首页"), ComposeScreen.selected())
        ComposeScreen.click("我的")
        assertEquals(listOf("我的"), ComposeScreen.selected())

        // Back from another tab returns to 首页 and keeps the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.idle()
        assertEquals(listOf("首页"), ComposeScreen.selected())
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
