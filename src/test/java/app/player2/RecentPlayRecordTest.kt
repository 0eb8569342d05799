/*
 * Plays a two-song queue through MusicPlayerViewModel bound to MusicService. It then reads the
 * recent-play list straight from the recent_play_prefs SharedPreferences as a JSON array. Clearing
 * the list first keeps entries from earlier runs out of the count of two.
 */
package app.player2

import android.content.Context
import android.net.Uri
import app.music.ui.RecentPlayManager
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each song the player starts is recorded in recent_play_list, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentPlayRecordTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun song(id: Long, file: File) =
        LocalSong(id, "Song $id", "Artist", "Album", 300L, file.path, file.length(), "wav", Uri.fromFile(file))

    @Test
    fun twoPlayedSongsAreRecordedNewestFirst() {
        RecentPlayManager.clearRecentPlays(context)
        val serviceController = ComposeScreen.bindMusicService()
        val player = MusicPlayerViewModel(context)
        // The queue is set only once the view model's mediaController has connected to the
        // service.
        ComposeScreen.idleUntil { player.mediaController != null }

        val first = song(1, ComposeScreen.silentWav(File(context.filesDir, "first.wav"), 0.3))
        val second = song(2, ComposeScreen.silentWav(File(context.filesDir, "second.wav"), 0.3))
        // the end of the first song starts the second, so both are played
        player.setQueue(0, listOf(first, second))
        // Reaching index 1 means the second song has started, so both starts have been recorded.
        ComposeScreen.idleUntil { player.currentIndex.value == 1 }

        // The "[]" default makes a missing key parse as an empty array, so the failure shows as a
        // count mismatch and not a parse error.
        val stored = JSONArray(
            context.getSharedPreferences("recent_play_prefs", Context.MODE_PRIVATE).getString("recent_play_list", "[]")
        )
        assertEquals(2, stored.length())
        assertEquals("Song 2", stored.getJSONObject(0).getString("title"))
        assertEquals("Song 1", stored.getJSONObject(1).getString("title"))
        // Releases the service's session so a later test can build its own.
        serviceController.destroy()
    }
}
