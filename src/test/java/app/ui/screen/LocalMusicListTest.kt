/*
 * Seeds the local-music cache with three songs, opens MainActivity on 本地音乐, and checks that all
 * three are listed under a count of 3. It then types "ab" into the header's search field and
 * checks the filtered count, the dropped song and the order of the matches.
 */
package app.ui.screen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import app.data.FolderSelector
import app.music.ui.LocalMusicCache
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.MainActivity
import com.daldafen.emo.ui.screen.LocalSong
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LocalProxy
import java.io.File

/** The 本地音乐 tab lists the cached songs and the header's search field filters them, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LocalMusicListTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The texts on screen after layout passes (a LazyColumn composes its rows only when measured), once [done] holds. */
    private fun texts(activity: Activity, done: (List<String>) -> Boolean = { true }) = ComposeScreen.idleLaidOut(activity, 1920, done)

    /**
     * Each song gets a real 0.5 s silent WAV in the cache dir, named by its id, so every cached
     * entry points at an existing file.
     */
    private fun song(id: Long, title: String, artist: String): LocalSong {
        val file = ComposeScreen.silentWav(File(context.cacheDir, "$id.wav"), 0.5)
        return LocalSong(id, title, artist, "专辑", 500, file.absolutePath, file.length(), "wav", Uri.fromFile(file))
    }

    @Test
    fun listFiltersByQuery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // "ab" is in the titles 晴天 and 七里香 but in no artist (Amy, Bob, Zed), so two of three
        // should match on title alone.
        LocalMusicCache.saveSongs(context, listOf(song(1, "abc 晴天", "Amy"), song(2, "xyz 稻香", "Bob"), song(3, "ab 七里香", "Zed")))
        LocalProxy().install()
        val controller = ComposeScreen.startMain("本地音乐")
        val activity = controller.get()
        val all = texts(activity) { "xyz 稻香" in it }
        assertTrue(all.toString(), "共 3 首" in all && "xyz 稻香" in all)

        ComposeScreen.click("搜索", first = true)
        ComposeScreen.type("ab")
        // The wait needs the count and a row, so the list has been laid out again after filtering,
        // not just the header.
        val filtered = texts(activity) { "2 / 3 首" in it && "abc 晴天" in it }
        assertTrue(filtered.toString(), "2 / 3 首" in filtered)
        assertFalse(filtered.toString(), "xyz 稻香" in filtered)
        // 七里香 was saved last, yet it must come before 晴天, so the filtered list is not in save
        // order.
        assertTrue(filtered.toString(), filtered.indexOf("ab 七里香") < filtered.indexOf("abc 晴天"))

        // Tearing the activity down stops it from living on into the next test.
        controller.pause().stop().destroy()
    }
}
