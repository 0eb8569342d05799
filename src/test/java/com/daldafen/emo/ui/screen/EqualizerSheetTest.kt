package com.daldafen.emo.ui.screen

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.MusicPlayerManager
import app.player2.PlayerListener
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

/** The full player's equalizer sheet (音效调节): the switch and a band slider reach the session's Equalizer. */
@RunWith(RobolectricTestRunner::class)
class EqualizerSheetTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private fun toggleSwitch() {
        val switch = ComposeScreen.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.idle()
    }

    /** The band sliders (-12..12 dB; the player's position slider is the other one). */
    private fun sliders() = ComposeScreen.nodes().filter {
        it.config.getOrNull(SemanticsActions.SetProgress) != null &&
            it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == -12f
    }

    @Test
    fun switchAndBandSliderReachTheEqualizer() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        val file = ComposeScreen.silentWav(File(app.filesDir, "eq.wav"), 300.0)
        val song = LocalSong(7, "Equal Song", "Tuner", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        ComposeScreen.idleUntil { player.currentSong.value == song }
        // The player's audio session as PlayerListener receives it (the MediaController does not pass
        // it on), so the view model builds the Equalizer on it.
        if (player.audioSessionId.value == 0) PlayerListener(player).onAudioSessionIdChanged(42)
        ComposeScreen.idleUntil { player.equalizer != null }
        val eq = player.equalizer!!

        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.click("音效调节")
        val sheet = ComposeScreen.texts()
        assertTrue(sheet.toString(), "均衡器" in sheet && "预设" in sheet && "自定义调节" in sheet)
        assertEquals(eq.bandGains.size, sliders().size)

        // Off: the Equalizer is disabled and the presets and sliders go; on again: enabled.
        toggleSwitch()
        assertFalse(eq.enabled)
        assertFalse(ComposeScreen.texts().toString(), "自定义调节" in ComposeScreen.texts())
        toggleSwitch()
        assertTrue(eq.enabled)
        assertTrue(player.equalizerState.value.enabled)

        // Moving the third band's slider sets that band's level on the Equalizer.
        sliders()[2].config[SemanticsActions.SetProgress].action!!(6f)
        ComposeScreen.idle()
        assertEquals(6f, eq.bandGains[2], 0.01f)
        assertEquals(listOf(0f, 0f, 6f, 0f, 0f), player.equalizerState.value.bands.map { it.gain })
        assertTrue(ComposeScreen.texts().toString(), "6 dB" in ComposeScreen.texts())
    }
}
