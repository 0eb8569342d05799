/*
 * Puts one song into the real player's queue, then starts MainActivity and checks four things: its
 * mini bar, the full player opened by a tap or by MusicPlayerManager.showFullPlayer, Back closing
 * that player, and the callback list emptying on destroy. The song is confirmed as current before
 * the activity is built, so the bar has it from the first frame. The text 播放队列 serves as the sign
 * that the full player is showing.
 */
package com.daldafen.emo

import android.net.Uri
import app.player.MusicPlayerManager
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's mini bar shows the current song; a tap (or showFullPlayer) opens the full player. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun miniBarOpensFullPlayer() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes at once, so the consent is stored before any activity starts and no
        // consent dialog covers the screen.
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        // Queueing waits until the view model's media controller is connected.
        ComposeScreen.idleUntil { player.mediaController != null }
        val file = ComposeScreen.silentWav(File(app.filesDir, "mini.wav"), 300.0)
        val song = LocalSong(1L, "Mini Song", "Mini Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        ComposeScreen.idleUntil { player.currentSong.value == song }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        val bar = ComposeScreen.texts()
        assertTrue(bar.toString(), "Mini Song" in bar && "Mini Artist" in bar)
        assertFalse(bar.toString(), "播放队列" in bar)
        // The one MainActivity has registered exactly one callback, and the last check expects it
        // to be gone.
        assertTrue(MusicPlayerManager.callbacks.size == 1)

        // A tap on the bar shows the full player; Back hides it again.
        ComposeScreen.click("Mini Song")
        // The text was absent before the tap, so its presence here marks the full player.
        assertTrue(ComposeScreen.texts().toString(), "播放队列" in ComposeScreen.texts())
        controller.get().onBackPressedDispatcher.onBackPressed()
        ComposeScreen.idle()
        assertFalse(ComposeScreen.texts().toString(), "播放队列" in ComposeScreen.texts())

        // Other screens open it through MusicPlayerManager.showFullPlayer (the registered callback).
        MusicPlayerManager.showFullPlayer(controller.get())
        ComposeScreen.idle()
        assertTrue(ComposeScreen.texts().toString(), "播放队列" in ComposeScreen.texts())

        // Leaving the screen unregisters its callback.
        controller.pause().stop().destroy()
        ComposeScreen.idle()
        assertTrue(MusicPlayerManager.callbacks.toString(), MusicPlayerManager.callbacks.isEmpty())
    }
}
