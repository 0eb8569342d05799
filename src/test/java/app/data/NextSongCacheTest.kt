/*
 * Checks next-song caching from start to end. The download_settings switch is turned on, a real
 * MusicService is bound, and a MusicPlayerViewModel connects to it. A four-song online queue is
 * then set, starting at index 0. The test waits until the cache directory holds three .mp3 files
 * and the cache queue is empty. It then compares their names with MusicCacheManager's keys for
 * songs 1 to 3. The preference is committed before the view model is created, and the service is
 * destroyed before the proxy is closed.
 */
package app.data

import android.content.Context
import android.net.Uri
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ComposeScreen
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.LocalProxy

/** With auto_cache_next_songs on, playing the first of four online songs caches the next three. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NextSongCacheTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun playingTheFirstOfFourOnlineSongsCachesTheNextThree() {
        // The proxy's server supplies the song catalog and the base URL that each queued song's
        // audio URI points at.
        val proxy = LocalProxy().install()
        // the switch "自动缓存播放队列后续歌曲" stores this key (DownloadSettingsHandler)
        context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("auto_cache_next_songs", true).commit()
        val serviceController = ComposeScreen.bindMusicService()
        // Queuing waits for mediaController, so the view model is connected to the bound service
        // before setQueueWithOnlineInfo runs.
        val player = MusicPlayerViewModel(context)
        ComposeScreen.idleUntil { player.mediaController != null }

        val catalog = proxy.server.songs.take(4)
        val online = catalog.map { OnlineSong(it.rid, it.name, it.artist, it.album, "", null, "kw") }
        val queue = catalog.map {
            LocalSong(it.rid.toLong(), it.name, it.artist, it.album, it.seconds * 1000L, "online://${it.rid}", 0L, "在线",
                Uri.parse("${proxy.server.base}/audio/kw/${it.rid}/128.wav"))
        }
        // Index 0 plays, so only the songs at indexes 1 to 3 are expected in the cache.
        player.setQueueWithOnlineInfo(ArrayList(queue), online, 0)

        val dir = player.musicFiles.getCacheDir()
        // Names are sorted so that the comparison ignores the order in which downloads finish.
        fun cached() = dir.listFiles()!!.map { it.name }.filter { it.endsWith(".mp3") }.sorted()
        // Three files alone could appear while an entry is still queued; an empty cacheQueue shows
        // nothing more is pending.
        ComposeScreen.idleUntil { cached().size == 3 && player.musicFiles.cacheQueue.isEmpty() }
        val expected = queue.drop(1).map { "${music.cache.MusicCacheManager.cacheKeyFor(it)}.mp3" }.sorted()
        assertEquals(expected, cached())
        serviceController.destroy()
        proxy.close()
    }
}
