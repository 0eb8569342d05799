package app.screen

import com.daldafen.emo.ComposeScreen
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.player2.MusicPlayerViewModel
import app.player2.PlayerListener
import androidx.media3.session.MediaSessionService
import com.daldafen.emo.service.MusicService
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The equalizer switch enables the Equalizer of the player's audio session; a band change is clamped to ±12 dB. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EqualizerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun switchAndBandGainReachTheSessionEqualizer() {
        val serviceController = ComposeScreen.bindMusicService()
        val player = MusicPlayerViewModel(context)
        // The player reports its audio session; the view model builds the Equalizer on it.
        PlayerListener(player).onAudioSessionIdChanged(42)
        shadowOf(Looper.getMainLooper()).idle()
        val eq = player.equalizer!!
        assertEquals(42, eq.sessionId)
        assertTrue(eq.bandGains.size > 0)

        // The sheet's switch and first band slider (EqualizerCallbacks 1 and 2).
        EqualizerCallbacks(player, 1).invoke(true)
        EqualizerCallbacks(player, 2).invoke(15f)
        assertTrue(player.equalizerState.value.enabled)
        assertTrue(eq.enabled)
        assertEquals(12f, eq.bandGains[0], 0.01f)
        EqualizerCallbacks(player, 2).invoke(-3f)
        assertEquals(-3f, eq.bandGains[0], 0.01f)
        serviceController.destroy()
    }
}
