/*
 * Re-resolves a persisted queue entry through SongRepository.fetchLyrics at "exhigh". A result
 * with a non-empty playUrl is cached in onlineSongs with its fetch time and turned into an online
 * LocalSong. A failure or a missing URL falls back to fromPersistedSong(entry).
 */
package app.player2

import android.net.Uri
import android.util.Log
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository

internal suspend fun reparseSong(onlineSong: OnlineSong, viewModel: MusicPlayerViewModel, entry: PersistedQueueEntry, rid: String): LocalSong {
    val repo = SongRepository()
    val r = repo.fetchLyrics(onlineSong, "exhigh")
    val error = r.exceptionOrNull()
    if (error == null) {
        val s = r.getOrThrow()
        if (s.playUrl?.isNotEmpty() == true) {
            viewModel.onlineSongs[entry.id] = s
            viewModel.urlFetchTimes[entry.id] = System.currentTimeMillis()
            // Fetched fields win; an empty title or artist, a null album, art, lyrics or platform,
            // and a duration of zero or less take the entry's values.
            return LocalSong(
                id = entry.id,
                title = s.name.ifEmpty { entry.title },
                artist = s.artist.ifEmpty { entry.artist },
                album = s.album ?: entry.album,
                duration = s.parseDurationToMillis().takeIf { it > 0 } ?: entry.duration,
                filePath = entry.filePath,
                size = 0,
                format = "在线",
                uri = Uri.parse(s.playUrl),
                onlineMetadata = OnlineMetadata(
                    albumArtUrl = s.pic ?: entry.albumArtUrl,
                    lyrics = s.lyrics ?: entry.lyrics,
                    platform = s.platform ?: entry.platform
                )
            )
        }
    } else {
        // rid is used only in this log.
        Log.w("MusicPlayerViewModel", "Re-parse failed for rid=$rid: ${error.message}")
    }
    return MusicPlayerViewModel.fromPersistedSong(entry)
}
