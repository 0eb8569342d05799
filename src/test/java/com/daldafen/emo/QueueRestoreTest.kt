package com.daldafen.emo

import android.net.Uri
import app.player.MusicPlayerManager
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A three-song queue playing its second song is there again after a restart: a new player view model
 * and the Application's start code (EMOApplication.onCreate) restore it, and MainActivity's mini bar shows
 * that song.
 */
@RunWith(RobolectricTestRunner::class)
class QueueRestoreTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun queueIsRestoredAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        val first = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { first.mediaController != null }
        val songs = (1..3).map { i ->
            val file = ComposeScreen.silentWav(File(app.filesDir, "queue$i.wav"), 300.0)
            LocalSong(i.toLong(), "Queue Song $i", "Queue Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        }
        first.setQueue(1, songs)
        ComposeScreen.idleUntil { first.currentSong.value == songs[1] }
        val launch1 = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), "Queue Song 2" in ComposeScreen.texts())
        launch1.pause().stop().destroy()
        first.mediaController?.release()

        // The next launch: a new process has a new view model, and the Application's start runs again.
        MusicPlayerManager.playerViewModel = MusicPlayerViewModel(app)
        app.onCreate()
        val second = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { second.mediaController != null && second.currentSong.value != null }
        assertEquals(listOf("Queue Song 1", "Queue Song 2", "Queue Song 3"), second.queue.value.map { it.title })
        assertEquals(1, second.currentIndex.value)
        assertNotNull(second.getPreferences().getString("play_queue_json", null))
        // Silence plays faster than real time here: the restored song is paused so that it is still the one shown.
        second.mediaController?.pause()
        val launch2 = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), "Queue Song 2" in ComposeScreen.texts())
        launch2.pause().stop().destroy()
    }
}
