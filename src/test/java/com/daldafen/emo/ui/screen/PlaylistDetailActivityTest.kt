/*
 * Opens PlaylistDetailActivity with a playlist card's extras and checks that both the playlist
 * name and the first song appear. The expected page is fetched first through SongRepository from
 * the same LocalProxy, so the test does not hard-code song names. The activity is then laid out
 * repeatedly until that first song's name shows.
 */
package com.daldafen.emo.ui.screen

import android.content.Intent
import android.view.View
import com.daldafen.emo.ComposeScreen
import kotlinx.coroutines.runBlocking
import music.repository.SongRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * PlaylistDetailActivity, started with the extras a playlist card sends (PLATFORM, PLAYLIST_ID,
 * PLAYLIST_NAME, PLAYLIST_IMG), shows the playlist's name and its first page of songs from the
 * stand-in server, in the app theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistDetailActivityTest {
    @Test
    fun showsNameAndFirstPage() {
        // Installed before any request, so both the direct fetch and the activity's own load are
        // answered by it.
        standin.LocalProxy().install()
        val serviceController = ComposeScreen.bindMusicService()
        // Page 1 is fetched with the same id and platform as the intent extras; getOrThrow fails
        // the test on a failed Result.
        val expected = runBlocking { SongRepository().fetchPlaylistSongs("kw-热门-2", "kw", 1) }.getOrThrow()
        // Guards expected[0], which is used below.
        assertTrue(expected.isNotEmpty())
        val intent = Intent(RuntimeEnvironment.getApplication(), PlaylistDetailActivity::class.java)
            .putExtra("PLATFORM", "kw").putExtra("PLAYLIST_ID", "kw-热门-2")
            .putExtra("PLAYLIST_NAME", "热门歌单2").putExtra("PLAYLIST_IMG", "")
        val activity = Robolectric.buildActivity(PlaylistDetailActivity::class.java, intent).setup().get()
        // Re-lays out the window (1920 passed as the size) until some text contains the first
        // song's name.
        ComposeScreen.idleLaidOut(activity, 1920) { it.contains(expected[0].name) }
        val texts = ComposeScreen.texts()
        assertTrue(texts.toString(), texts.contains("热门歌单2"))
        assertTrue(texts.toString(), texts.contains(expected[0].name))
        // Destroys the service bound at the start of the test.
        serviceController.destroy()
    }
}
