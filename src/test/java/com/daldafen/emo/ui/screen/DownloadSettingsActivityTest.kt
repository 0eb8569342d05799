package com.daldafen.emo.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.daldafen.emo.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J30: the download settings screen stores its switches, file-name pattern, folder, concurrency and quality. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadSettingsActivityTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("download_settings", Context.MODE_PRIVATE)

    @Test
    fun settingsAreStored() {
        val activity = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("下载设置", "下载目录", "文件名格式", "同时下载数")))

        ComposeScreen.click("下载歌词")
        assertFalse(prefs.getBoolean("download_lyrics", true))
        ComposeScreen.click("仅在Wi-Fi下下载")
        assertFalse(prefs.getBoolean("wifi_only", true))

        ComposeScreen.click("文件名格式")
        ComposeScreen.click("歌曲名 - 歌手")
        assertEquals("{title} - {artist}", prefs.getString("filename_pattern", null))

        ComposeScreen.click("下载目录")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = "content://com.android.externalstorage.documents/tree/primary%3AMusic"
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(tree)))
        ComposeScreen.idle()
        assertEquals(tree, prefs.getString("download_path", null))
        assertTrue(ComposeScreen.texts().toString(), "内部存储 > Music" in ComposeScreen.texts())

        ComposeScreen.click("同时下载数")
        ComposeScreen.click("3")
        assertEquals(3, prefs.getInt("max_concurrent_downloads", 0))

        ComposeScreen.click("默认下载音质")
        ComposeScreen.click("无损质量 (FLAC)")
        assertEquals("lossless", prefs.getString("default_quality", null))
    }
}
