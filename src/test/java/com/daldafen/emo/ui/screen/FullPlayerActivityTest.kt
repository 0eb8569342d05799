/*
 * Checks a full-player activity in two phases. With nothing queued, the activity must finish on
 * its own. After the shared player view model's media controller connects and a 20-second silent
 * WAV is queued and playing, a second activity must show the title, the artist and the duration,
 * and close from its back arrow. Playback is driven only through the view model that
 * MusicPlayerManager hands out, which the activity is expected to display.
 */
package com.daldafen.emo.ui.screen

import android.net.Uri
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The full player shows the playing song and follows its position; with an empty queue it closes. */
@RunWith(RobolectricTestRunner::class)
class FullPlayerActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            // Set in a @BeforeClass method, so the property is in place before Robolectric builds
            // any activity or binds any service in this class.
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun showsTheSongAndClosesWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)

        // Nothing playing: the activity finishes itself.
        val empty = Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        // Lets the activity's first composition run; with no current song, that composition is
        // what finishes it.
        ComposeScreen.idle()
        assertTrue(empty.get().isFinishing)
        // Takes the empty screen through the rest of its lifecycle before the second activity is
        // built.
        empty.pause().stop().destroy()

        // The controller connects asynchronously, and setQueue below is meant to reach it, so the
        // test waits for it first.
        ComposeScreen.idleUntil { player.mediaController != null }
        // 20.0 seconds of silence matches the 20_000 ms duration in the LocalSong, which the
        // screen formats as 0:20.
        val file = ComposeScreen.silentWav(File(app.filesDir, "full.wav"), 20.0)
        val song = LocalSong(7, "Night Train", "The Testers", "Album", 20_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        ComposeScreen.idleUntil { player.currentSong.value == song && player.isPlaying.value }

        // Built only once the song is current and playing, so this screen has a song from its
        // first frame and does not close like the first one.
        val screen = Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        // A position above zero shows that playback progress reaches the view model the screen
        // reads.
        ComposeScreen.idleUntil { player.position.value > 0 }
        ComposeScreen.idle()
        val texts = ComposeScreen.texts()
        // Passing texts.toString() as the message prints every text on screen if the check fails.
        assertTrue(texts.toString(), "Night Train" in texts && "The Testers" in texts)
        // The time row under the slider shows the song's duration.
        assertTrue(texts.toString(), "0:20" in texts)
        assertTrue(!screen.get().isFinishing)
        // The back arrow closes the screen.
        ComposeScreen.click("返回")
        assertTrue(screen.get().isFinishing)
    }
}
