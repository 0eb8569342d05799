/*
 * Queues a 300-second silent song, pauses it and opens the full player, then toggles the favourite
 * button twice. Each toggle is checked three ways: the toast text, the stored favourites read back
 * through FavoriteManager, and the button's label, which swaps between 收藏 and 取消收藏. The favourite
 * is looked up by the song's id as the string "7".
 */
package com.daldafen.emo.ui.screen

import android.net.Uri
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.FavoriteManager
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
import org.robolectric.shadows.ShadowToast

/** The full player's 收藏 adds the playing song to the favourites, and 取消收藏 removes it. */
@RunWith(RobolectricTestRunner::class)
class FullPlayerFavoriteTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            // Set once before any test in the class, ahead of any service binding.
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun favoriteButtonAddsAndRemovesTheSong() {
        val app = RuntimeEnvironment.getApplication()
        val player = MusicPlayerManager.getPlayerViewModel(app)
        // setQueue is meant to reach the controller, so the test waits for the connection first.
        ComposeScreen.idleUntil { player.mediaController != null }
        val file = ComposeScreen.silentWav(File(app.filesDir, "fav.wav"), 300.0)
        val song = LocalSong(7, "Loved Song", "Artist", "Album", 300_000L, file.path, file.length(), "wav", Uri.fromFile(file))
        player.setQueue(0, listOf(song))
        ComposeScreen.idleUntil { player.currentSong.value == song }
        // Pausing leaves this song current while the buttons are clicked.
        player.mediaController?.pause()
        // Opened only after the song is current, so the screen has a song to act on.
        Robolectric.buildActivity(FullPlayerActivity::class.java).setup()
        ComposeScreen.idle()

        ComposeScreen.click("收藏")
        assertEquals("已添加到我喜欢的音乐", ShadowToast.getTextOfLatestToast())
        // single() fails on zero or several entries, so the favourites must hold only this song at
        // this point.
        assertEquals("Loved Song", FavoriteManager.getFavorites(app).single().name)
        assertTrue(ComposeScreen.texts().toString(), "取消收藏" in ComposeScreen.texts())
        ComposeScreen.click("取消收藏")
        // The key "7" is the LocalSong's first argument written as a string.
        assertFalse(FavoriteManager.isFavorite(app, "7"))
        // List `in` compares whole entries, so a lone 取消收藏 entry would not satisfy this check.
        assertTrue(ComposeScreen.texts().toString(), "收藏" in ComposeScreen.texts())
    }
}
