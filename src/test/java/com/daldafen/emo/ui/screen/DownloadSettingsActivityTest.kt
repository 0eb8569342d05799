/*
 * Holds two tests on DownloadSettingsActivity. The first taps each setting and checks the value
 * written to the download_settings preferences. The second plays a lyrics song, turns on 桌面歌词 and
 * follows DesktopLyricsService through show, recolour and hide. lyricsIntent takes the recorded
 * service intents in order, and each one is fed to the same service controller, so the overlay
 * SHOW_LYRICS made is the one UPDATE_SETTINGS recolours. ShadowSettings toggles the overlay
 * permission to reach both the permission request and the stored switch.
 */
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
import org.robolectric.shadows.ShadowSettings
import app.player.MusicPlayerManager
import com.daldafen.emo.service.DesktopLyricsService
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The download settings screen stores its switches, file-name pattern, folder, concurrency and quality.
 * Its 桌面歌词 switch asks for the overlay permission, then runs DesktopLyricsService's overlay, coloured by 歌词颜色.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadSettingsActivityTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("download_settings", Context.MODE_PRIVATE)

    @Test
    fun settingsAreStored() {
        // The quality menu is a DropdownMenu (see README).
        ComposeScreen.holdInfiniteAnimations()
        val activity = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        ComposeScreen.idle()
        // The first commit's sections: 下载位置 (SettingsComposables kind 3) and 下载任务 (DownloadMenuContent kind 1).
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("下载设置", "下载位置", "下载路径", "文件名格式", "下载任务", "最大同时下载数")))

        ComposeScreen.clickBeside("下载歌词")
        // The default true makes the assertion fail unless the tap stored false.
        assertFalse(prefs.getBoolean("download_lyrics", true))
        ComposeScreen.clickBeside("仅在Wi-Fi下下载")
        assertFalse(prefs.getBoolean("wifi_only", true))

        // 编辑 opens the pattern choices; 歌曲名 - 歌手 is stored as the placeholder pattern {title} -
        // {artist}.
        ComposeScreen.click("编辑")
        ComposeScreen.click("歌曲名 - 歌手")
        assertEquals("{title} - {artist}", prefs.getString("filename_pattern", null))

        ComposeScreen.click("选择路径")
        // The picker intent comes from Robolectric's record of activities started for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = "content://com.android.externalstorage.documents/tree/primary%3AMusic"
        // receiveResult delivers RESULT_OK with the tree URI, as if a folder had been picked. The
        // screen then stores the URI string and shows it as 内部存储 > Music.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(tree)))
        ComposeScreen.idle()
        assertEquals(tree, prefs.getString("download_path", null))
        assertTrue(ComposeScreen.texts().toString(), "内部存储 > Music" in ComposeScreen.texts())

        ComposeScreen.clickBeside("最大同时下载数")
        ComposeScreen.click("3")
        // The chosen count is stored as an Int; the default 0 makes a missing write fail.
        assertEquals(3, prefs.getInt("max_concurrent_downloads", 0))
        assertTrue(ComposeScreen.texts().toString(), "3" in ComposeScreen.texts())

        // The quality row's menu (ScreenContentLambda kind 1).
        ComposeScreen.click("更多")
        ComposeScreen.click("无损质量 (FLAC)")
        // The menu label 无损质量 (FLAC) is stored as the key lossless.
        assertEquals("lossless", prefs.getString("default_quality", null))
    }

    /** The next intent the app started DesktopLyricsService with (other services' intents are passed over). */
    private fun lyricsIntent(): Intent {
        // nextStartedService returns null once the record is empty, so the search ends with an
        // error instead of looping forever.
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: error("DesktopLyricsService not started")
            // Intents for other services are dropped from the record and skipped.
            if (next.component?.className == DesktopLyricsService::class.java.name) return next
        }
    }

    @Test
    fun desktopLyricsSwitchRunsTheOverlay() {
        val app = RuntimeEnvironment.getApplication()
        val musicService = ComposeScreen.bindMusicService()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        // This uses the same setup as DesktopLyricsTest: LRC lines at 0 s and 2 s in a 4-second
        // WAV.
        val audio = ComposeScreen.silentWav(File(app.filesDir, "lyrics_song.wav"), 4.0)
        File(app.filesDir, "lyrics_song.metadata").writeText("{\"lyrics\":\"[00:00.00]第一句歌词\\n[00:02.00]第二句歌词\"}")
        player.setQueue(0, listOf(LocalSong(7L, "歌词测试", "Artist", "Album", 4000L, audio.path, audio.length(), "wav", Uri.fromFile(audio))))
        ComposeScreen.idleUntil { player.lyrics.value?.contains("第二句歌词") == true }

        val activity = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        ComposeScreen.idle()
        // With the permission off, the switch must open the system overlay-permission page and
        // leave desktop_lyrics_enabled false.
        ShadowSettings.setCanDrawOverlays(false)
        ComposeScreen.clickBeside("桌面歌词")
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).nextStartedActivity.action)
        assertFalse(prefs.getBoolean("desktop_lyrics_enabled", false))

        ShadowSettings.setCanDrawOverlays(true)
        // With the permission granted, the same tap stores the switch and records a SHOW_LYRICS
        // intent.
        ComposeScreen.clickBeside("桌面歌词")
        assertTrue(prefs.getBoolean("desktop_lyrics_enabled", false))
        // The recorded intent itself builds the service, so the service receives exactly what the
        // screen sent.
        val lyrics = Robolectric.buildService(DesktopLyricsService::class.java, lyricsIntent().also { assertEquals("SHOW_LYRICS", it.action) }).create()
        lyrics.startCommand(0, 1)
        val service = lyrics.get()
        ComposeScreen.idleUntil { service.lyricsView?.lyricTextView?.text?.toString() == "第一句歌词" }

        // 歌词颜色's swatch opens the picker; the third colour is red.
        ComposeScreen.clickBeside("歌词颜色")
        // The picker's swatches are taken as the last 12 nodes that are clickable, have no
        // children and are not toggles. Index 2 is the third colour.
        val swatches = ComposeScreen.nodes().filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.isEmpty() &&
                it.config.getOrNull(SemanticsProperties.ToggleableState) == null
        }.takeLast(12)
        // OnClick is invoked directly on the node rather than through a touch.
        swatches[2].config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
        assertEquals(0xFFFF0000.toInt(), prefs.getInt("desktop_lyrics_color", 0))
        // The colour change made the screen send UPDATE_SETTINGS. Replaying it on the same
        // controller recolours the overlay from SHOW_LYRICS.
        lyrics.withIntent(lyricsIntent().also { assertEquals("UPDATE_SETTINGS", it.action) }).startCommand(0, 2)
        assertEquals(0xFFFF0000.toInt(), service.lyricsView!!.lyricTextView.currentTextColor)
        // Playback keeps running, so after the recolour the overlay still moves to the line
        // stamped at 2 s.
        ComposeScreen.idleUntil { service.lyricsView?.lyricTextView?.text?.toString() == "第二句歌词" }
        assertEquals("第二句歌词", service.lyricsView!!.lyricTextView.text.toString())

        // A third tap turns the switch off and records HIDE_LYRICS.
        ComposeScreen.clickBeside("桌面歌词")
        lyrics.withIntent(lyricsIntent().also { assertEquals("HIDE_LYRICS", it.action) }).startCommand(0, 3)
        assertTrue(shadowOf(service).isStoppedBySelf)
        lyrics.destroy()
        musicService.destroy()
    }
}
