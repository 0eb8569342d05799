/*
 * Checks that MusicService pauses a playing song on two outside events: the
 * ACTION_AUDIO_BECOMING_NOISY broadcast, and a permanent audio-focus loss sent through the
 * listener that Robolectric's ShadowAudioManager recorded. A fresh MusicPlayerViewModel connects
 * to the bound service and queues a 30-second silent WAV. The test waits for isPlaying before each
 * event, then checks the pause through playWhenReady.
 */
package com.daldafen.emo.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MusicService plays the view model's song; unplugging headphones and losing audio focus pause it
 * (playWhenReady false: a song that merely ended keeps it true).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MusicServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun noisyAndFocusLossPausePlayback() {
        val serviceController = ComposeScreen.bindMusicService()
        val player = MusicPlayerViewModel(context)
        ComposeScreen.idleUntil { player.mediaController != null }
        // 30 s is long enough that the song cannot end between the two pauses.
        val file = ComposeScreen.silentWav(File(context.filesDir, "long.wav"), 30.0)
        player.setQueue(0, listOf(LocalSong(1, "Song 1", "Artist", "Album", 30000L, file.path, file.length(), "wav", Uri.fromFile(file))))
        ComposeScreen.idleUntil { player.mediaController?.isPlaying == true }
        assertTrue(player.mediaController!!.isPlaying)

        // The broadcast goes out through the application context, as the system sends it when
        // audio output becomes noisy.
        context.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        ComposeScreen.idleUntil { player.mediaController?.playWhenReady == false }
        assertFalse(player.mediaController!!.playWhenReady)

        // Playback resumes first, so the focus loss acts on a playing player rather than one
        // already paused.
        player.mediaController!!.play()
        ComposeScreen.idleUntil { player.mediaController?.isPlaying == true }
        assertTrue(player.mediaController!!.isPlaying)
        // Exclusive mode: the player holds focus; another app taking it for good pauses playback.
        val audio = shadowOf(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // lastAudioFocusRequest is the latest request the player made. Calling its listener with
        // AUDIOFOCUS_LOSS imitates the system's callback.
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        ComposeScreen.idleUntil { player.mediaController?.playWhenReady == false }
        assertFalse(player.mediaController!!.playWhenReady)
        serviceController.destroy()
    }
}
