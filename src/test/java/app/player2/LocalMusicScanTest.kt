package app.player2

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

/** J17: scan a chosen folder; titles and artists come from the tags or the "artist - title" name, then the cache file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalMusicScanTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // half a second of 8 kHz mono 16-bit silence
    private fun wav(file: File) {
        val samples = 4000
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        buf.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buf.put("data".toByteArray()).putInt(samples * 2)
        file.writeBytes(buf.array())
    }

    @Test
    fun scanListsTaggedAndNamedSongsAndCachesThem() {
        val folder = File(context.cacheDir, "歌曲集").apply { mkdirs() }
        val tagged = File(folder, "track01.wav").also { wav(it) }
        AudioFileIO.read(tagged).apply {
            tagOrCreateAndSetDefault.setField(FieldKey.TITLE, "晴天")
            tag.setField(FieldKey.ARTIST, "周杰伦")
            commit()
        }
        wav(File(folder, "Artist - Title.wav"))
        File(folder, "notes.txt").writeText("not audio")

        val viewModel = LocalMusicViewModel(context, MusicScanner(context))
        runBlocking { viewModel.scanFolders(listOf(folder.absolutePath)) }

        val songs = viewModel.songs.value.sortedBy { it.title }
        assertEquals(listOf("Title" to "Artist", "晴天" to "周杰伦"), songs.map { it.title to it.artist })
        val cached = JSONArray(File(context.filesDir, "local_songs_cache.json").readText())
        assertEquals(2, cached.length())
        assertEquals(songs.map { it.filePath to it.title }.toSet(),
            LocalMusicCache.loadCachedSongs(context).map { it.filePath to it.title }.toSet())
    }
}
