/*
 * Drives DesktopLyricsService against a bound MusicService: the player view model queues a
 * 4-second silent WAV whose sidecar .metadata JSON holds two LRC lines, then one service
 * controller receives successive intents. The calls must come in the order SHOW_LYRICS,
 * UPDATE_SETTINGS, HIDE_LYRICS, because the later ones act on the overlay view the first one
 * created. The colour must also be in download_settings before UPDATE_SETTINGS is sent.
 */
package com.daldafen.emo.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With a song playing whose LRC lyrics sit in its sidecar .metadata file, SHOW_LYRICS puts the
 * overlay up; its line follows the playback position; UPDATE_SETTINGS recolours it; HIDE_LYRICS removes it and stops the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DesktopLyricsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun overlayFollowsThePlayingSong() {
        // The bound service is kept so it can be destroyed at the end. setQueue is called only
        // once the view model's mediaController is non-null.
        val musicService = ComposeScreen.bindMusicService()
        val player = MusicPlayerManager.getPlayerViewModel(context)
        ComposeScreen.idleUntil { player.mediaController != null }

        // 4.0 seconds covers both LRC stamps (0.00 s and 2.00 s), so playback reaches the second
        // line before the song ends.
        val audio = ComposeScreen.silentWav(File(context.filesDir, "lyrics_song.wav"), 4.0)
        // The sidecar shares the WAV's base name. The escaped \\n in the Kotlin string becomes \n
        // in the JSON, so the parsed lyrics hold a real newline between the two timestamped lines.
        File(context.filesDir, "lyrics_song.metadata")
            .writeText("{\"lyrics\":\"[00:00.00]第一句歌词\\n[00:02.00]第二句歌词\"}")
        val song = LocalSong(7L, "歌词测试", "Artist", "Album", 4000L, audio.path, audio.length(), "wav", Uri.fromFile(audio))
        player.setQueue(0, listOf(song))
        // The wait is for the second line, so the whole LRC text has been read, not just its
        // start.
        ComposeScreen.idleUntil { player.lyrics.value?.contains("第二句歌词") == true }

        val lyrics = Robolectric.buildService(DesktopLyricsService::class.java, Intent("SHOW_LYRICS")).create()
        lyrics.startCommand(0, 1)
        val service = lyrics.get()
        // At position 0 the [00:00.00] line is current; the next wait lasts until playback passes
        // 2 s.
        ComposeScreen.idleUntil { service.lyricsView?.lyricTextView?.text?.toString() == "第一句歌词" }
        assertEquals("第一句歌词", service.lyricsView!!.lyricTextView.text.toString())
        ComposeScreen.idleUntil { service.lyricsView?.lyricTextView?.text?.toString() == "第二句歌词" }
        assertEquals("第二句歌词", service.lyricsView!!.lyricTextView.text.toString())

        // commit() writes synchronously, so the colour is stored before UPDATE_SETTINGS arrives.
        // 0xFFFF0000 is opaque red in ARGB.
        context.getSharedPreferences("download_settings", 0).edit().putInt("desktop_lyrics_color", 0xFFFF0000.toInt()).commit()
        // withIntent keeps the same service instance, so the overlay built for SHOW_LYRICS is the
        // one recoloured; startId 2 follows 1.
        lyrics.withIntent(Intent("UPDATE_SETTINGS")).startCommand(0, 2)
        assertEquals(0xFFFF0000.toInt(), service.lyricsView!!.lyricTextView.currentTextColor)

        lyrics.withIntent(Intent("HIDE_LYRICS")).startCommand(0, 3)
        assertNull(service.lyricsView)
        // Nothing is left to show: the service stops itself.
        assertTrue(org.robolectric.Shadows.shadowOf(service).isStoppedBySelf)
        lyrics.destroy()
        musicService.destroy()
    }
}
