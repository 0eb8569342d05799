package com.daldafen.emo.ui.screen

import android.content.Context
import android.net.Uri
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The full player's queue sheet lists the queue, plays a tapped song and removes one. */
@RunWith(RobolectricTestRunner::class)
class PlayQueueSheetTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun listsPlaysAndRemoves() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        val songs = listOf("Song A", "Song B", "Song C").mapIndexed { i, title ->
            val file = ComposeScreen.silentWav(File(app.filesDir, "q$i.wav"), 300.0)
            LocalSong(i + 1L, title, "Queue Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        }
        player.setQueue(0, songs)
        ComposeScreen.idleUntil { player.currentSong.value == songs[0] }

        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("播放队列")
        assertTrue(ComposeScreen.texts().toString(), "播放队列 (3首)" in ComposeScreen.texts())

        // Tapping a row plays that song (the last one: songs play faster than real time here, and the
        // last song of a sequential queue stays current when it ends).
        ComposeScreen.click("Song C")
        ComposeScreen.idleUntil { player.currentSong.value == songs[2] }
        assertEquals(2, player.currentIndex.value)

        // Removing the first row shrinks the queue, the current song keeps its place, and the stored
        // queue follows.
        ComposeScreen.click("移除", first = true)
        ComposeScreen.idle()
        assertEquals(2, player.queue.value.size)
        assertEquals(1, player.currentIndex.value)
        val stored = app.getSharedPreferences("music_player_state", Context.MODE_PRIVATE).getString("play_queue_json", "")!!
        assertFalse(stored, "Song A" in stored)
        assertTrue(ComposeScreen.texts().toString(), "播放队列 (2首)" in ComposeScreen.texts())
    }
}
