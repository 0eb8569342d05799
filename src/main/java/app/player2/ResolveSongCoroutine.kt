/*
 * Prefetch worker: fetches a song through SongRepository.fetchLyrics at "exhigh" and caches a
 * result with a non-empty playUrl in onlineSongs with its fetch time. It builds an online
 * LocalSong from that result and writes it into the queue, the matching MediaItem and saved state.
 * Each failure path, whether a failed Result, an empty URL or a thrown exception, removes the id
 * from prefetchedIds so prefetchSongs can try it again.
 */
package app.player2

import android.util.Log
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository
import android.net.Uri

internal suspend fun resolveSong(onlineSong: OnlineSong, localSong: LocalSong, viewModel: MusicPlayerViewModel, index: Int) {
    try {
        val repo = SongRepository()
        val r = repo.fetchLyrics(onlineSong, "exhigh")
        if (r.isSuccess) {
            val s = r.getOrThrow()
            if (s.playUrl?.isNotEmpty() == true) {
                Log.d("MusicPlayerViewModel", "预解析成功: ${s.name}")
                viewModel.onlineSongs[localSong.id] = s
                viewModel.urlFetchTimes[localSong.id] = System.currentTimeMillis()
                // Unlike reparseSong, fallbacks come from onlineSong, empty art and lyrics also
                // fall back, and the parsed duration is used as returned, even when not positive.
                val ls = LocalSong(
                    id = localSong.id,
                    title = s.name.ifEmpty { onlineSong.name },
                    artist = s.artist.ifEmpty { onlineSong.artist },
                    album = s.album ?: onlineSong.album ?: "",
                    duration = s.parseDurationToMillis(),
                    filePath = localSong.filePath,
                    size = 0,
                    format = "在线",
                    uri = Uri.parse(s.playUrl),
                    onlineMetadata = OnlineMetadata(
                        albumArtUrl = s.pic?.takeIf { it.isNotEmpty() } ?: onlineSong.pic,
                        lyrics = s.lyrics?.takeIf { it.isNotEmpty() } ?: onlineSong.lyrics,
                        platform = s.platform ?: onlineSong.platform
                    )
                )
                val updatedQueue = viewModel.queue.value.toMutableList()
                // The queue may have changed during the fetch; an index outside it or now holding
                // another song skips the queue and MediaItem update, leaving the result only in onlineSongs.
                if (index in updatedQueue.indices && updatedQueue[index].id == localSong.id) {
                    updatedQueue[index] = ls
                    viewModel.queue.value = updatedQueue
                    viewModel.updateMediaItem(index, ls)
                    Log.d("MusicPlayerViewModel", "预解析完成并更新 MediaItem: ${ls.title}")
                    viewModel.saveCurrentState()
                }
            } else {
                Log.w("MusicPlayerViewModel", "预解析失败，无播放链接: ${s.name}")
                // Without a URL nothing is cached or queued; clearing the id allows a later retry.
                viewModel.prefetchedIds.remove(localSong.id)
            }
        }
        // exceptionOrNull is non-null only for a failed Result, so this runs only when isSuccess
        // above was false.
        r.exceptionOrNull()?.let { error ->
            Log.w("MusicPlayerViewModel", "预解析失败: ${localSong.title}, 错误: ${error.message}")
            viewModel.prefetchedIds.remove(localSong.id)
        }
    } catch (e: Exception) {
        // Covers exceptions thrown by the repository or by the queue and MediaItem updates.
        Log.e("MusicPlayerViewModel", "预解析异常: ${localSong.title}", e)
        viewModel.prefetchedIds.remove(localSong.id)
    }
}
