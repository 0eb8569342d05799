/*
 * Fetches a song's lyrics and play link through SongRepository.fetchLyrics and writes them into
 * the caller's two Ref holders. Results leave by mutation, not by a return value.
 */
package com.daldafen.emo.data.model

import android.util.Log
import kotlin.jvm.internal.Ref
import music.repository.SongRepository

/**
 * 获取歌曲的下载信息（歌词和播放链接）
 */
internal suspend fun fetchSongDownloadInfo(
    song: OnlineSong,
    quality: QualityInfo,
    updatedLyrics: Ref.ObjectRef<String?>,
    playUrl: Ref.ObjectRef<String>
) {
    Log.d("DownloadManager", "获取歌曲下载信息: ${song.name}, rid=${song.rid}")

    val result = SongRepository().fetchLyrics(song, quality.quality)

    result.onSuccess { fetchedSong ->
        if (!fetchedSong.lyrics.isNullOrEmpty()) {
            updatedLyrics.element = fetchedSong.lyrics
            Log.d("DownloadManager", "获取到歌词，长度: ${fetchedSong.lyrics?.length}")
        }
        // 如果播放链接无效，使用新获取的
        if (playUrl.element.isEmpty() || !playUrl.element.startsWith("http")) {
            playUrl.element = fetchedSong.playUrl ?: ""
            Log.d("DownloadManager", "获取到播放链接: ${playUrl.element}")
        }
    }.onFailure { error ->
        Log.e("DownloadManager", "解析歌曲失败: ${error.message}")
        if (playUrl.element.isEmpty()) {
            playUrl.element = ""
        }
    }
}
