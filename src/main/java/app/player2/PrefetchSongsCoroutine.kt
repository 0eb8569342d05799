/*
 * Prefetches up to the next two queue songs. It chooses their indices from the play mode. It then
 * drops songs that are not unresolved online songs, are already in prefetchedIds or are missing
 * from onlineSongs. Each remaining id is added to prefetchedIds, and resolveSong is launched in
 * the receiver scope without awaiting it. resolveSong removes the id again on failure, so a later
 * call can retry.
 */
package app.player2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.prefetchSongs(viewModel: MusicPlayerViewModel) {
    val q = viewModel.queue.value
    if (q.isEmpty()) return
    val ci = viewModel.currentIndex.value
    val indicesToFetch = mutableListOf<Int>()
    when (viewModel.playMode.value) {
        PlayMode.REPEAT_ONE -> { /* 单曲循环不需要预解析 */ }
        PlayMode.SHUFFLE -> {
            if (viewModel.shuffleQueue.isEmpty()) viewModel.rebuildShuffleQueue()
            indicesToFetch += viewModel.shuffleQueue.take(2)
        }
        else -> {
            for (offset in 1..2) {
                val idx = ci + offset
                if (idx < q.size) indicesToFetch.add(idx)
                else if (viewModel.playMode.value == PlayMode.REPEAT_ALL) {
                    // Example: size 5 and ci 4 under REPEAT_ALL fetch indices 0 and 1; in other
                    // modes, indices past the end are dropped.
                    indicesToFetch.add(idx % q.size)
                }
            }
        }
    }
    if (indicesToFetch.isEmpty()) return
    val songsToParse = indicesToFetch.mapNotNull { idx ->
        if (idx !in q.indices) return@mapNotNull null
        val nextSong = q[idx]
        if (!viewModel.isUnresolvedOnline(nextSong)) {
            Log.d("MusicPlayerViewModel", "歌曲 ${nextSong.title} (index=$idx) 已是有效链接，跳过")
            return@mapNotNull null
        }
        if (viewModel.prefetchedIds.contains(nextSong.id)) {
            Log.d("MusicPlayerViewModel", "歌曲 ${nextSong.title} (index=$idx) 已预解析，跳过")
            return@mapNotNull null
        }
        if (!viewModel.onlineSongs.containsKey(nextSong.id)) {
            Log.w("MusicPlayerViewModel", "歌曲 ${nextSong.title} (index=$idx) 没有原始在线信息，跳过")
            return@mapNotNull null
        }
        Pair(idx, nextSong)
    }
    if (songsToParse.isEmpty()) {
        Log.d("MusicPlayerViewModel", "没有需要预解析的歌曲")
        return
    }
    Log.d("MusicPlayerViewModel", "开始预解析 ${songsToParse.size} 首歌曲: ${songsToParse.map { it.first }}")
    for ((idx, nextSong) in songsToParse) {
        // The id is recorded before launching, so a call made while the fetch runs skips this
        // song.
        viewModel.prefetchedIds.add(nextSong.id)
        val onlineSong = viewModel.onlineSongs[nextSong.id]!!
        Log.d("MusicPlayerViewModel", "预解析: ${nextSong.title} (index=$idx)")
        launch { resolveSong(onlineSong, nextSong, viewModel, idx) }
    }
}
