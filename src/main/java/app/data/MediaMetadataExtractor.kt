package app.data

import android.content.Context
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository

/** The cache's name for the online music cache manager. */
typealias MusicCacheManager = music.cache.MusicCacheManager

/** Finds the URL to download an online song from, for the next-song cacher. */
class MediaMetadataExtractor(private val context: Context) {
    /** The song's own http(s) URL when it has one; otherwise the online song resolved at 320k; null when that fails. */
    suspend fun getPlayableUrl(song: LocalSong, onlineSong: OnlineSong): String? {
        val own = song.uri.toString()
        if (own.startsWith("http://") || own.startsWith("https://")) {
            return own
        }
        return SongRepository().fetchPlayUrl(onlineSong, "320").getOrNull()?.playUrl?.takeIf { it.isNotEmpty() }
    }
}
