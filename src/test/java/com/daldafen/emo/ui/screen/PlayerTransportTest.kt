package com.daldafen.emo.ui.screen

import android.net.Uri
import androidx.media3.common.Player
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The full player's 下一曲, 上一曲 and a tap in the play queue play the song they name, and it stays current. */
@RunWith(RobolectricTestRunner::class)
class PlayerTransportTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun nextPreviousAndQueueTapPlayTheNamedSong() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        // Silence plays faster than real time here: each start is paused at once, so no song ends by itself.
        player.mediaController!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) player.mediaController?.pause() }
        })
        val songs = (1..5).map { i ->
            val file = ComposeScreen.silentWav(File(app.filesDir, "t$i.wav"), 300.0)
            LocalSong(i.toLong(), "Q0$i", "Transport", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        }
        player.setQueue(3, songs)
        ComposeScreen.idleUntil { player.currentSong.value == songs[3] }
        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()

        // The view model's song and the controller's item agree, and a while later still do.
        fun assertPlaying(index: Int) {
            ComposeScreen.idle(10)
            assertEquals(index, player.currentIndex.value)
            assertEquals(songs[index], player.currentSong.value)
            assertEquals("${index + 1}", player.mediaController?.currentMediaItem?.mediaId)
        }
        ComposeScreen.click("播放队列")
        ComposeScreen.click("Q02")
        assertPlaying(1)
        ComposeScreen.click("下一曲")
        assertPlaying(2)
        ComposeScreen.click("上一曲")
        assertPlaying(1)
    }
}
