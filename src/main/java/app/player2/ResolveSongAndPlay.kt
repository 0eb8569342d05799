/*
 * Makes a queued online song playable, then starts it. It tries three sources in order: a cached
 * play link, a fetch through SongRepository using the stored online song, and the view model's
 * urlResolver callback. The first that yields a link replaces the song in the queue and starts
 * playback. On failure, a user request stays on the song and automatic playback skips ahead. The
 * song's id always leaves resolvingIds at the end, so PlayerListener handles ENDED for it again.
 */
package app.player2

import android.net.Uri
import android.util.Log
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository

/**
 * songs is the queue snapshot that replaceInQueue rebuilds; position and userTriggered pass
 * through to startPlayback or playSong.
 */
class ResolveSongAndPlay(
    private val viewModel: MusicPlayerViewModel,
    private val song: LocalSong,
    private val songs: List<LocalSong>,
    private val position: Int,
    private val userTriggered: Boolean
) {
    suspend fun resolve() {
        try {
            val cachedPath = viewModel.musicFiles.cachedPlayUrl(song)
            if (cachedPath != null) {
                Log.d("MusicPlayerViewModel", "使用缓存播放链接: ${song.title}")
                // Each success path records the fetch time in urlFetchTimes under the song's id.
                viewModel.urlFetchTimes[song.id] = System.currentTimeMillis()
                val updatedSong = song.copy(uri = Uri.parse(cachedPath))
                replaceInQueue(updatedSong)
                viewModel.startPlayback(updatedSong, position, userTriggered)
                return
            }

            val originalOnlineSong = viewModel.onlineSongs[song.id]
            // Without a playable link from the original online song, fall back to the resolver callback
            if (originalOnlineSong != null && fetchOriginal(originalOnlineSong)) {
                return
            }

            val resolverId = if (song.filePath.startsWith("online://")) {
                song.filePath.removePrefix("online://")
            } else if (song.uri.toString().startsWith("temp://online/")) {
                song.uri.toString().removePrefix("temp://online/")
            } else {
                song.id.toString()
            }

            val resolver = viewModel.urlResolver
            if (resolver == null) {
                onResolveFailed()
                return
            }
            val resolved = resolver.invoke(resolverId)
            // Only an http or https URI counts as success; a null result or any other scheme
            // fails.
            if (resolved == null || (resolved.uri.scheme != "http" && resolved.uri.scheme != "https")) {
                Log.e("MusicPlayerViewModel", "回调解析失败或无直链 rid=$resolverId")
                onResolveFailed()
            } else {
                // An entry is added only when none exists for this id, so a stored online song is
                // never overwritten.
                if (!viewModel.onlineSongs.containsKey(song.id)) {
                    val platform =
                        resolved.onlineMetadata?.platform ?: (song.onlineMetadata?.platform ?: "")
                    viewModel.onlineSongs[song.id] = OnlineSong(
                        resolverId,
                        resolved.title,
                        resolved.artist,
                        resolved.album,
                        resolved.onlineMetadata?.albumArtUrl ?: "",
                        "",
                        platform,
                        emptyList(),
                        resolved.uri.toString(),
                        resolved.onlineMetadata?.lyrics
                    )
                }
                viewModel.urlFetchTimes[song.id] = System.currentTimeMillis()
                replaceInQueue(resolved)
                // This path plays through playSong without position, unlike the cache and
                // repository paths, which call startPlayback.
                viewModel.playSong(resolved, userTriggered = userTriggered)
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerViewModel", "handleTemporaryOnlineSong 异常: ${e.message}", e)
            // An exception skips to the next song only for automatic playback; a user's request
            // stays on the failed song.
            if (!userTriggered) viewModel.playNext()
        } finally {
            viewModel.resolvingIds.remove(song.id)
        }
    }


    /**
     * Returns false on a failed Result or a result with no play link, which sends resolve() on to
     * the resolver callback.
     */
    private suspend fun fetchOriginal(originalOnlineSong: OnlineSong): Boolean {
        Log.d("MusicPlayerViewModel", "使用 originalOnlineSong 发起解析: ${originalOnlineSong.name}")
        val result = SongRepository().fetchLyrics(originalOnlineSong, "exhigh")
        val failure = result.exceptionOrNull()
        if (failure != null) {
            Log.e("MusicPlayerViewModel", "解析失败: ${failure.message}")
            return false
        }
        val resolvedSong = result.getOrThrow()
        if (resolvedSong.playUrl.isNullOrEmpty()) {
            Log.e("MusicPlayerViewModel", "解析成功但无播放链接: ${resolvedSong.name}")
            return false
        }
        viewModel.urlFetchTimes[song.id] = System.currentTimeMillis()
        // The id is kept so replaceInQueue can find the entry, and filePath is kept so a later
        // resolve derives the same resolver id; the other fields come from the fetched result.
        val replaced = LocalSong(
            song.id,
            resolvedSong.name,
            resolvedSong.artist,
            resolvedSong.album ?: "",
            resolvedSong.parseDurationToMillis(),
            song.filePath,
            0L,
            "在线",
            Uri.parse(resolvedSong.playUrl),
            OnlineMetadata(resolvedSong.pic, resolvedSong.lyrics, resolvedSong.platform)
        )
        replaceInQueue(replaced)
        viewModel.startPlayback(replaced, position, userTriggered)
        return true
    }

    private fun replaceInQueue(updated: LocalSong) {
        // Copies songs in order, swapping each entry whose id matches, and publishes the copy as
        // the new queue; the live queue value is not read.
        val updatedList = ArrayList<LocalSong>(songs.size)
        for (s in songs) {
            updatedList.add(if (s.id == song.id) updated else s)
        }
        viewModel.queue.value = updatedList
    }

    private fun onResolveFailed() {
        // A user request keeps the placeholder and only clears the loading flag, while automatic
        // playback moves on.
        if (userTriggered) {
            Log.w("MusicPlayerViewModel", "用户点播歌曲解析失败，保持占位等待: ${song.title}")
            viewModel.isLoading.value = false
        } else {
            Log.w("MusicPlayerViewModel", "自动播放解析失败 -> 跳过: ${song.title}")
            viewModel.playNext()
        }
    }
}
