package app.ui.screen

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.session.MediaSessionService
import app.common.importConfig
import app.player.MusicPlayerManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.service.MusicService
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import music.repository.SongRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The playlist detail screen loads a playlist's first page from the (stand-in) server and shows
 * its cover and songs, then 加载更多; tapping a song resolves its play URL and makes it the player's current song.
 * PlaylistDetailActivity wraps this screen in the theme (ThemeManager, not yet in the build), so the screen
 * is hosted here in a plain ComponentActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistDetailScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()


    @Test
    fun showsPlaylistSongsAndTapPlaysOne() {
        standin.LocalProxy().install()
        MusicScreens.sourceConfig = null
        importConfig(context, """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""")
        val serviceController = ComposeScreen.bindMusicService()
        val expected = runBlocking { SongRepository().fetchPlaylistSongs("kw-热门-1", "kw", 1) }.getOrThrow()
        assertTrue(expected.isNotEmpty())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlaylistDetailScreen("kw-热门-1", "kw", "热门歌单1", "http://127.0.0.1/cover/pl-kw-热门-1.png") { activity.finish() } }
        val first = expected[0].name
        ComposeScreen.idleLaidOut(activity, 1920) { it.contains(first) }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().contains(first))
        assertTrue(ComposeScreen.texts().contains("热门歌单1"))
        // The header shows the cover; the list ends with 加载更多.
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.texts().containsAll(listOf("歌单封面", "加载更多")))

        val player = MusicPlayerManager.getPlayerViewModel(context)
        // every song the player takes up (a short stand-in song may already have ended and advanced)
        val seen = java.util.Collections.synchronizedList(ArrayList<String?>())
        val watch = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) {
            player.currentSong.collect { seen.add(it?.title) }
        }
        ComposeScreen.click(first)
        ComposeScreen.idleUntil { first in seen }
        watch.cancel()
        assertEquals(first, seen.firstOrNull { it != null })
        serviceController.destroy()
    }
}
