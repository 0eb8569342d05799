/*
 * Creates a folder holding one tagged audio file, one untagged audio file named "Artist - Title",
 * and a text file. It then scans the folder with LocalMusicViewModel and checks the listed songs
 * and the JSON cache written to files. The scan runs inside runBlocking, so songs.value is read
 * only after scanFolders returns. Only two entries are expected, so the text file must be left
 * out.
 */
package app.player2

import com.daldafen.emo.ComposeScreen
import android.content.Context
import app.music.meta.MusicScanner
import app.music.ui.LocalMusicCache
import kotlinx.coroutines.runBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Scan a chosen folder; titles and artists come from the tags or the "artist - title" name, then the cache file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalMusicScanTest {
    private val context: Context = RuntimeEnvironment.getApplication()


    @Test
    fun scanListsTaggedAndNamedSongsAndCachesThem() {
        val folder = File(context.cacheDir, "歌曲集").apply { mkdirs() }
        val tagged = ComposeScreen.silentWav(File(folder, "track01.wav"), 0.5)
        AudioFileIO.read(tagged).apply {
            // tagOrCreateAndSetDefault gives the file a tag if it has none, so the plain tag
            // access on the next line is not null.
            tagOrCreateAndSetDefault.setField(FieldKey.TITLE, "晴天")
            tag.setField(FieldKey.ARTIST, "周杰伦")
            commit()
        }
        ComposeScreen.silentWav(File(folder, "Artist - Title.wav"), 0.5)
        File(folder, "notes.txt").writeText("not audio")

        val viewModel = LocalMusicViewModel(context, MusicScanner(context))
        runBlocking { viewModel.scanFolders(listOf(folder.absolutePath)) }

        // Sorting by title makes the check independent of scan order, and "Title" comes before
        // "晴天" because Latin letters sort below CJK characters.
        val songs = viewModel.songs.value.sortedBy { it.title }
        assertEquals(listOf("Title" to "Artist", "晴天" to "周杰伦"), songs.map { it.title to it.artist })
        val cached = JSONArray(File(context.filesDir, "local_songs_cache.json").readText())
        assertEquals(2, cached.length())
        // The cache is compared as a set of path and title pairs, so the order of cached entries
        // does not matter.
        assertEquals(songs.map { it.filePath to it.title }.toSet(),
            LocalMusicCache.loadCachedSongs(context).map { it.filePath to it.title }.toSet())
    }
}
