package app.music.ui

import com.daldafen.emo.ComposeScreen
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.service.MusicService
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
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

/** A running sleep timer counts down to 0 and then pauses playback; the song is not over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SleepTimerTest {
    private val context: Context = RuntimeEnvironment.getApplication()



    @Test
    fun timerPausesPlaybackWhenItReachesZero() {
        val serviceController = ComposeScreen.bindMusicService()
        val service = serviceController.get()
        val player = MusicPlayerViewModel(context)
        ComposeScreen.idleUntil { player.mediaController != null }
        val file = ComposeScreen.silentWav(File(context.filesDir, "long.wav"), 300.0)
        player.setQueue(0, listOf(LocalSong(1, "Song", "Artist", "Album", 300000L, file.path, file.length(), "wav", Uri.fromFile(file))))
        ComposeScreen.idleUntil { player.mediaController?.isPlaying == true }
        assertTrue(player.mediaController!!.isPlaying)

        // The timer dialog's confirm (PlayerActionLambda action 1) sets running and the millis;
        // the effect (CancelJobContinuation) then launches the SleepTimer countdown.
        val running = mutableStateOf(true)
        val remaining = mutableLongStateOf(2000L)
        val job = mutableStateOf<Job?>(null)
        val scope = MainScope()
        // The dialog that hands CancelJobContinuation its onTimeout is not in the build yet; a
        // pause of the view model's controller stands in for it.
        val onTimeout = { player.mediaController?.pause() }
        jobs.BuildersKt.launch(scope, null,
            CancelJobContinuation(scope, running, remaining, job, false, onTimeout, mutableStateOf(null), null), 3)
        // The main looper's clock runs the countdown; the audio renderer runs in real time, so
        // the clock is advanced in whole steps to finish well before the 300 s song does.
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(1100))
        assertEquals(1000L, remaining.longValue)
        // Robolectric's audio track drains faster than the decoder fills it, so the song flips
        // between READY and BUFFERING: "playing" is checked as playWhenReady before the end.
        assertTrue(player.mediaController!!.playWhenReady)
        assertTrue(player.mediaController!!.playbackState != Player.STATE_ENDED)

        main.idleFor(Duration.ofMillis(1000))
        ComposeScreen.idleUntil { player.mediaController?.playWhenReady == false }
        assertEquals(0L, remaining.longValue)
        assertFalse(running.value)
        assertFalse(player.mediaController!!.playWhenReady)
        assertTrue(player.mediaController!!.playbackState != Player.STATE_ENDED)
        scope.cancel()
        serviceController.destroy()
    }
}
