/*
 * Checks that settings changed in the full player's 音效调节 sheet are stored and reloaded by a second
 * MusicPlayerViewModel. The first view model plays a 300-second silent WAV and gets an Equalizer
 * through equalizerOf. The sheet's third band slider and its switch are then worked through
 * semantics actions. After the first controller is released, a new view model is built, and both
 * its Equalizer and its equalizerState must show the switch off and the third band at 6 dB.
 */
package com.daldafen.emo.ui.screen

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.MusicPlayerManager
import app.player2.MusicPlayerViewModel
import app.player2.PlayerListener
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The equalizer sheet's switch and bands are stored, and the player applies them after a restart. */
@RunWith(RobolectricTestRunner::class)
class EqualizerRestartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    /** Builds the player's Equalizer on its audio session (the id as PlayerListener receives it). */
    private fun equalizerOf(player: MusicPlayerViewModel) = player.run {
        ComposeScreen.idleUntil { mediaController != null }
        if (audioSessionId.value == 0) PlayerListener(this).onAudioSessionIdChanged(42)
        ComposeScreen.idleUntil { equalizer != null }
        equalizer!!
    }

    @Test
    fun switchAndBandsSurviveARestart() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        // 300 s keeps the song playing for the whole test.
        val file = ComposeScreen.silentWav(File(app.filesDir, "eq.wav"), 300.0)
        val song = LocalSong(7, "Equal Song", "Tuner", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        ComposeScreen.idleUntil { player.currentSong.value == song }
        // The first Equalizer must exist before the sheet opens, so the sheet's controls act on
        // it.
        equalizerOf(player)

        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("音效调节")
        // Band sliders differ from the position slider by a range starting at -12; index 2 is the
        // third band.
        val band = ComposeScreen.nodes().filter {
            it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == -12f
        }[2]
        // SetProgress(6f) puts the band at +6, within -12..12.
        band.config[SemanticsActions.SetProgress].action!!(6f)
        ComposeScreen.idle()
        // The first toggleable node is the equalizer switch. One click turns it from on to off,
        // which the restarted player must reflect.
        val switch = ComposeScreen.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()

        // The next launch: a new view model builds a new Equalizer with the stored switch and bands.
        player.mediaController?.release()
        val second = MusicPlayerViewModel(app)
        val eq = equalizerOf(second)
        assertFalse(eq.enabled)
        assertFalse(second.equalizerState.value.enabled)
        // Only band 2 moved, so the other four stay at 0, as the list below spells out.
        assertEquals(6f, eq.bandGains[2], 0.01f)
        assertEquals(listOf(0f, 0f, 6f, 0f, 0f), second.equalizerState.value.bands.map { it.gain })
    }
}
