/*
 * Puts a 60-second silent WAV, a same-named JPEG and a .metadata JSON with two LRC lines in one
 * folder, then queues the WAV as a LocalSong. The view model must then expose the LRC text
 * unchanged and non-null album art. FullPlayerActivity then shows the cover, and a tap on it must
 * lay out both lyric lines. Real service binding is turned on before the class runs, so the
 * process-wide view model's controller can connect.
 */
package com.daldafen.emo.ui.screen

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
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

/** A local song's sidecar cover and sidecar lyrics reach the player and the full player's lyrics view. */
@RunWith(RobolectricTestRunner::class)
class AlbumArtLyricsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            // This is set in @BeforeClass, so it is in place before the test builds the player.
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun sidecarCoverAndLyricsShow() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        val dir = File(app.filesDir, "art").apply { mkdirs() }
        val file = ComposeScreen.silentWav(File(dir, "lyric.wav"), 60.0)
        File(dir, "lyric.jpg").outputStream().use {
            // A blank 64×64 bitmap is enough, since only the presence of art is checked.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Lines at 0 s and 30 s both fall inside the 60 s song.
        val lrc = "[00:00.00]First sidecar line\n[00:30.00]Second sidecar line\n"
        // Gson escapes the newlines, so the file holds a {"lyrics": ...} object and reading it
        // back gives lrc exactly.
        File(dir, "lyric.metadata").writeText(com.google.gson.Gson().toJson(mapOf("lyrics" to lrc)))
        val song = LocalSong(9L, "Lyric Song", "Lyric Artist", "Album", 60_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        // Both conditions must hold, because the current song being set does not show that the
        // sidecar lyrics have been read.
        ComposeScreen.idleUntil { player.currentSong.value == song && player.lyrics.value != null }
        assertEquals(lrc, player.lyrics.value)
        assertNotNull(player.albumArt.value)

        // The full player shows the cover on the vinyl; a tap on it switches to the lyrics lines.
        val screen = Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idleUntil { "专辑封面" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "专辑封面" in ComposeScreen.texts())
        ComposeScreen.click("专辑封面")
        // idleLaidOut gets the activity and 1920 and runs until the second line is among the
        // laid-out texts; that line sits 30 s into the LRC.
        ComposeScreen.idleLaidOut(screen.get(), 1920) { "Second sidecar line" in it }
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), "First sidecar line" in texts && "Second sidecar line" in texts)
        // Pausing, stopping and destroying the activity ends its composition before the next test.
        screen.pause().stop().destroy()
    }
}
