/*
 * Exercises RecentPlayManager on a Robolectric application. Every step is checked twice: in
 * recentPlaysFlow's in-memory value and in the JSON array stored under recent_play_list in
 * recent_play_prefs.
 */
package app.music.ui

import android.content.Context
import android.net.Uri
import com.daldafen.emo.ui.screen.LocalSong
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Recent plays are recorded newest first, one can be deleted, and "clear all" leaves none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentPlayManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The two songs differ only by id and title, and the title also builds the path and the file
     * URI.
     */
    private fun song(id: Long, title: String) =
        LocalSong(id, title, "林海", "四季", 4000L, "/music/$title.mp3", 1024L, "mp3", Uri.parse("file:///music/$title.mp3"))

    /**
     * Reads the persisted list directly; a missing key parses as "[]", an empty array.
     */
    private fun stored(): JSONArray = JSONArray(
        context.getSharedPreferences("recent_play_prefs", Context.MODE_PRIVATE).getString("recent_play_list", "[]")
    )

    @Test
    fun recordDeleteAndClear() {
        // Clearing first removes entries left by other tests in the same process.
        RecentPlayManager.clearRecentPlays(context)
        RecentPlayManager.addRecentPlay(context, song(1L, "晴空"))
        RecentPlayManager.addRecentPlay(context, song(2L, "夏夜"))

        // 晴空 is added before 夏夜, so the later song heads both the flow and the stored array.
        assertEquals(listOf("夏夜", "晴空"), RecentPlayManager.recentPlaysFlow.value.map { it.title })
        assertEquals(2, stored().length())
        assertEquals("夏夜", stored().getJSONObject(0).getString("title"))

        // The removed entry is the object taken from the flow, 夏夜.
        RecentPlayManager.removeRecentPlay(context, RecentPlayManager.recentPlaysFlow.value[0])
        assertEquals(listOf("晴空"), RecentPlayManager.recentPlaysFlow.value.map { it.title })
        assertEquals(1, stored().length())

        RecentPlayManager.clearRecentPlays(context)
        assertEquals(0, RecentPlayManager.recentPlaysFlow.value.size)
        assertEquals(0, stored().length())
    }
}
