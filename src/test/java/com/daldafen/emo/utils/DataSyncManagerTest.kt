/*
 * Round-trips user data through a backup file using the result handlers that the document pickers
 * feed. The first test seeds two favourites, one playlist with one song, a theme and a play mode.
 * It exports them to JSON, writes that JSON to a cache file through PickedUriTask and clears every
 * store. It then imports the file through ImportResultHandler and checks each store again. The
 * second test feeds an empty file to ImportDataCoroutine and expects its error text. All state
 * lives in SharedPreferences of the Robolectric application and is read back by name.
 */
package com.daldafen.emo.utils

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.backup.ImportDataCoroutine
import app.backup.ImportResultHandler
import app.backup.PickedUriTask
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.PlaylistManager
import com.daldafen.emo.data.model.addPlaylist
import com.daldafen.emo.data.model.clearAllPlaylists
import com.daldafen.emo.data.model.getAllPlaylistsWithSongs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Back up favourites, playlists and settings to a file, clear them, restore them from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataSyncManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty array, so after clearing the count is 0 rather than a parse
     * failure.
     */
    private fun favourites() = JSONArray(prefs("favorite_songs_pref").getString("favorites_json", "[]"))

    @Test
    fun exportToFileThenImportRestores() = runBlocking {
        FavoriteManager.addToFavorites(context, "101", "晴天", "周杰伦", null, "kw")
        FavoriteManager.addToFavorites(context, "102", "七里香", "周杰伦", null, "kw")
        val song = DataSyncManager.PlaylistSongData("201", "稻香", "周杰伦", "魔杰座", null, "kw")
        PlaylistManager.addPlaylist(context, DataSyncManager.PlaylistData("p1", "我的歌单", "", "kw", "", listOf(song)))
        prefs("theme_prefs").edit().putString("current_theme", "BLUE").putBoolean("dark_mode", true).commit()
        prefs("music_player_state").edit().putInt("play_mode", 2).commit()

        // Export, then save through the CreateDocument result path.
        val json = DataSyncManager.runCoroutine(context).getOrThrow()
        // Nothing is written to this file beforehand, so its contents after the save step come
        // only from that step.
        val file = File(context.cacheDir, "emo_music_backup_20260101_120000.json")
        // success carries the exported JSON into the save step; the import below receives the same
        // state and must leave it null.
        val success = mutableStateOf<String?>(json)
        // The call's result is joined so that the toast and file checks below run only after that
        // work completes.
        t8.v_2.q(this, null, PickedUriTask(context, Uri.fromFile(file), success, null), 3).join()
        assertEquals("备份文件已保存", ShadowToast.getTextOfLatestToast())
        val saved = JSONObject(file.readText())
        // Two favourites were added, so the backup lists two; the song, theme and play mode travel
        // under playlists and settings.
        assertEquals(2, saved.getJSONArray("favorites").length())
        assertEquals("稻香", saved.getJSONArray("playlists").getJSONObject(0).getJSONArray("songs").getJSONObject(0).getString("name"))
        assertEquals("BLUE", saved.getJSONObject("settings").getString("theme"))
        assertEquals(2, saved.getJSONObject("settings").getInt("playMode"))

        // Each store is emptied by its own route so that the import has to rebuild all of them;
        // the assertion after confirms the favourites are gone.
        FavoriteManager.removeFromFavorites(context, "101")
        FavoriteManager.removeFromFavorites(context, "102")
        PlaylistManager.clearAllPlaylists(context)
        prefs("theme_prefs").edit().clear().commit()
        prefs("music_player_state").edit().clear().commit()
        assertEquals(0, favourites().length())

        // Import the saved file through the OpenDocument result path.
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val result = mutableStateOf<DataSyncManager.ImportResult?>(null)
        // coroutineScope returns only when every child coroutine started in it has finished, so
        // the states are final when asserted.
        coroutineScope { ImportResultHandler(this, context, success, result, error, loading)(Uri.fromFile(file)) }
        assertNull(error.value)
        assertNull(success.value)
        assertEquals(0, result.value!!.failCount)
        // Every imported item counts as a success: no failures, and the success count equals the
        // total.
        assertEquals(result.value!!.totalCount, result.value!!.successCount)
        assertEquals(2, favourites().length())
        assertTrue(prefs("my_playlists_prefs").getString("playlists_json", "")!!.contains("\"p1\""))
        // The playlist's songs are cached under a key built from platform and id, here kw and p1.
        assertTrue(prefs("playlist_songs_cache").getString("songs_kw_p1", "")!!.contains("稻香"))
        assertEquals("稻香", PlaylistManager.getAllPlaylistsWithSongs(context).single().songs.single().name)
        assertEquals("BLUE", prefs("theme_prefs").getString("current_theme", null))
        // Restoring a theme also raises theme_changed, as choosing one on the settings screen
        // does.
        assertTrue(prefs("theme_prefs").getBoolean("theme_changed", false))
        assertEquals(2, prefs("music_player_state").getInt("play_mode", 0))
    }

    @Test
    fun emptyFileGivesItsMessage() = runBlocking {
        val file = File(context.cacheDir, "empty.json").apply { writeText("") }
        val error = mutableStateOf<String?>(null)
        ImportDataCoroutine(context, Uri.fromFile(file), mutableStateOf(false), error, mutableStateOf(null)).run()
        // An empty file puts this message in error rather than making run throw.
        assertEquals("文件内容为空", error.value)
    }
}
