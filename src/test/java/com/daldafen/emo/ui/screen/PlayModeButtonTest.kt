package com.daldafen.emo.ui.screen

import android.content.Context
import android.net.Uri
import app.player.MusicPlayerManager
import app.player2.MusicPlayerViewModel
import app.player2.PlayMode
import com.daldafen.emo.ComposeScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The full player's 播放模式 button cycles the play modes, its options panel's 随机播放 sets shuffle, and the mode survives a restart. */
@RunWith(RobolectricTestRunner::class)
class PlayModeButtonTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun buttonCyclesTheModesAndTheModeIsKept() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        ComposeScreen.idleUntil { player.mediaController != null }
        val songs = (1..3).map { i ->
            val file = ComposeScreen.silentWav(File(app.filesDir, "m$i.wav"), 300.0)
            LocalSong(i.toLong(), "Mode $i", "Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        }
        player.setQueue(0, songs)
        ComposeScreen.idleUntil { player.currentSong.value != null }
        player.mediaController?.pause()
        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()

        for (mode in listOf(PlayMode.LOOP, PlayMode.ALL_LOOP_ONCE, PlayMode.SHUFFLE)) {
            ComposeScreen.click("播放模式")
            assertEquals(mode, player.playMode.value)
        }
        // SHUFFLE draws from a pool of the other songs; the mode is stored by its ordinal.
        assertEquals(songs.indices.filter { it != player.currentIndex.value }, player.shuffleQueue.sorted())
        assertEquals(3, app.getSharedPreferences("music_player_state", Context.MODE_PRIVATE).getInt("play_mode", 0))
        ComposeScreen.click("播放模式")
        assertEquals(PlayMode.SEQUENTIAL, player.playMode.value)
        // The options panel's 随机播放 switches to shuffle and stores it.
        ComposeScreen.click("播放控制")
        ComposeScreen.click("随机播放")
        assertEquals(PlayMode.SHUFFLE, player.playMode.value)
        assertEquals(3, app.getSharedPreferences("music_player_state", Context.MODE_PRIVATE).getInt("play_mode", 0))
        ComposeScreen.click("关闭")
        ComposeScreen.click("播放模式")
        ComposeScreen.click("播放模式")

        // The next launch: a new view model, and the Application's start runs again.
        player.mediaController?.release()
        MusicPlayerManager.playerViewModel = MusicPlayerViewModel(app)
        app.onCreate()
        assertEquals(PlayMode.LOOP, MusicPlayerManager.getPlayerViewModel(app).playMode.value)
    }
}
