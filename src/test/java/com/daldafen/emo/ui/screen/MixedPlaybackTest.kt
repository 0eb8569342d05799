package com.daldafen.emo.ui.screen

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import androidx.media3.common.Player
import app.player.MusicPlayerManager
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The download settings screen's "混合播放" switch stores the mode, tells the player, and
 * MusicService (given the intent the player starts it with) drops its audio focus; off asks for focus again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MixedPlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
    private val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    /** The last UPDATE_AUDIO_FOCUS_MODE intent the app started MusicService with (the others are dropped). */
    private fun lastFocusIntent(): Intent? {
        var last: Intent? = null
        while (true) {
            val next = shadowOf(app).nextStartedService ?: return last
            if (next.action == "UPDATE_AUDIO_FOCUS_MODE") last = next
        }
    }

    /** A player view model connected to this test's MusicService (the manager keeps the first it made, an earlier test's). */
    private fun newPlayer() = MusicPlayerViewModel(app).also { MusicPlayerManager.playerViewModel = it }

    @Test
    fun mixedPlaybackSwitchChangesTheFocusMode() {
        val service = ComposeScreen.bindMusicService()
        // Exclusive mode (the default): the service asked for focus when it was created.
        val exclusiveRequest = audio.lastAudioFocusRequest
        assertNotNull(exclusiveRequest)
        val player = newPlayer()
        ComposeScreen.idleUntil { player.mediaController != null && player.audioSessionId.value != 0 }
        // The service reports its player's audio session to the view model (for the equalizer).
        val firstSession = player.audioSessionId.value
        assertNotEquals(0, firstSession)
        lastFocusIntent()

        Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.clickBeside("混合播放")
        assertTrue(prefs.getBoolean("exclusive_audio_focus", false))
        assertTrue(player.exclusiveAudioFocus)
        val mixed = lastFocusIntent()!!
        assertTrue(mixed.getBooleanExtra("mixed_playback_enabled", false))
        service.withIntent(mixed).startCommand(0, 1)
        // The player is rebuilt without focus handling: its new audio session reaches the view model.
        ComposeScreen.idleUntil { player.audioSessionId.value != firstSession }
        assertNotEquals(firstSession, player.audioSessionId.value)
        // Mixed: the old request is given back and no new one is made.
        assertSame(exclusiveRequest!!.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
        assertSame(exclusiveRequest, audio.lastAudioFocusRequest)

        ComposeScreen.clickBeside("混合播放")
        assertFalse(prefs.getBoolean("exclusive_audio_focus", true))
        assertFalse(player.exclusiveAudioFocus)
        val exclusive = lastFocusIntent()!!
        assertFalse(exclusive.getBooleanExtra("mixed_playback_enabled", true))
        service.withIntent(exclusive).startCommand(0, 2)
        // Exclusive again: a new request for lasting focus.
        assertNotSame(exclusiveRequest, audio.lastAudioFocusRequest)
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, audio.lastAudioFocusRequest.durationHint)
        service.destroy()
    }

    @Test
    fun mixedPlaybackKeepsThePlayingQueue() {
        val service = ComposeScreen.bindMusicService()
        val player = newPlayer()
        ComposeScreen.idleUntil { player.mediaController != null && player.audioSessionId.value != 0 }
        val firstSession = player.audioSessionId.value
        // Silence plays faster than real time here: each start is paused at once.
        player.mediaController!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) player.mediaController?.pause() }
        })
        val songs = (1..2).map { i ->
            val file = ComposeScreen.silentWav(File(app.filesDir, "mixed$i.wav"), 300.0)
            LocalSong(i.toLong(), "Mixed Song $i", "Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        }
        player.setQueue(1, songs)
        ComposeScreen.idleUntil { player.currentSong.value == songs[1] && player.mediaController?.playWhenReady == false }
        player.seekTo(5000)
        ComposeScreen.idle()

        Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup()
        ComposeScreen.idle()
        ComposeScreen.clickBeside("混合播放")
        service.withIntent(lastFocusIntent()!!).startCommand(0, 1)
        ComposeScreen.idleUntil { player.audioSessionId.value != firstSession }
        ComposeScreen.idle()
        // The rebuilt player goes on with the queue, the song and the place it was at (the service is
        // destroyed whatever the outcome: media3 keeps session ids process-wide).
        val controller = player.mediaController!!
        try {
            assertEquals(2, controller.mediaItemCount)
            assertEquals(1, controller.currentMediaItemIndex)
            assertEquals(5000.0, controller.currentPosition.toDouble(), 1000.0)
        } finally {
            service.destroy()
        }
    }
}
