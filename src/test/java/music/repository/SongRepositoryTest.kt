/*
 * Walks one song through SongRepository against the local proxy. A search on platform wy returns
 * exactly one hit. Resolving it fails while no source config is set and succeeds once a config
 * with one enabled line is imported. The resolved URL is then fetched to check that it serves
 * audio.
 */
package music.repository

import android.content.Context
import app.common.importConfig
import app.ui.screen.MusicScreens
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.LocalProxy

/** The song resolve step against the stand-in API: search, the source-rule gate, then a playable URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SongRepositoryTest {
    @Test
    fun searchThenResolveOnlyWithAnEnabledSourceRule() = runBlocking {
        LocalProxy().install()
        MusicScreens.sourceConfig = null
        val repository = SongRepository()
        val song = repository.fetchPlaylistPage(keyword = "星河", platform = "wy", page = 1, limit = 20).getOrThrow().single()
        assertEquals("南风", song.artist)

        assertEquals("请在我的页面导入音源再解析音乐", repository.fetchLyrics(song, "exhigh").exceptionOrNull()?.message)

        val context: Context = RuntimeEnvironment.getApplication()
        importConfig(context, """{"lines":[{"id":"1","name":"测试源","enabled":true,"searchApi":"","songApi":"","levels":["exhigh"]}]}""")
        // The quality is asked for as 极高 while the imported line lists exhigh, and the URL ends in
        // exhigh, so the label is mapped to that level.
        val playable = repository.fetchLyrics(song, "极高").getOrThrow()
        assertTrue(playable.playUrl!!.endsWith("/audio/wy/${song.rid}/exhigh.wav"))
        assertTrue(playable.lyrics!!.startsWith("[00:00.00]星河 - 南风"))
        val audio = repository.httpClient.newCall(Request.Builder().url(playable.playUrl!!).build()).execute()
        // RIFF is the first four bytes of a WAV file, which matches the .wav URL.
        assertEquals("RIFF", String(audio.body!!.bytes().copyOfRange(0, 4)))
    }
}
