// Waits for src/test/java: it compiles once MusicPlayerViewModel (SongRepository.fetchLyrics, issue 10) and
// MusicService (q2.PlatformCompat, issue 8) are in the build; checked to pass with those two names filled in.
package app.player2

import com.daldafen.emo.ComposeScreen
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.session.MediaSessionService
import com.daldafen.emo.service.MusicService
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With a queue of two songs in SEQUENTIAL mode, the end of the first starts the second. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoAdvanceTest {
    private val context: Context = RuntimeEnvironment.getApplication()


    private fun song(id: Long, file: File) =
        LocalSong(id, "Song $id", "Artist", "Album", 300L, file.path, file.length(), "wav", Uri.fromFile(file))


    @Test
    fun endOfFirstSongStartsTheSecond() {
        // The controller binds to the app's own MusicService, created here as Android would.
        val serviceController = ComposeScreen.bindMusicService()
        val service = serviceController.get()
        val player = MusicPlayerViewModel(context)
        ComposeScreen.idleUntil { player.mediaController != null }

        val first = song(1, ComposeScreen.silentWav(File(context.filesDir, "first.wav"), 0.3))
        val second = song(2, ComposeScreen.silentWav(File(context.filesDir, "second.wav"), 0.3))
        player.setQueue(0, listOf(first, second))
        assertEquals(PlayMode.SEQUENTIAL, player.playMode.value)
        ComposeScreen.idleUntil { player.currentIndex.value == 1 && player.mediaController?.currentMediaItem?.mediaId == "2" }

        assertEquals(1, player.currentIndex.value)
        assertEquals(second, player.currentSong.value)
        assertEquals("2", player.mediaController?.currentMediaItem?.mediaId)
        // media3 keeps session ids process-wide: release the session for the next test
        serviceController.destroy()
    }
}
