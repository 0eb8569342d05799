/*
 * Offers top-level helpers that build LocalSong records from an OnlineSong, parse its raw duration
 * to milliseconds, and build a parse-API URL. The two builders here copy toLocalSong's id, path
 * and metadata mapping but set the URI differently. parseDurationToMillis also feeds
 * OnlineSong.duration for plain-number input.
 */
@file:JvmName("OnlineSongKt")

package com.daldafen.emo.data.model

import com.daldafen.emo.ui.screen.LocalSong
import java.io.UnsupportedEncodingException

/**
 * OnlineSong的扩展函数，用于转换为LocalSong
 */

// 创建临时LocalSong用于播放器
fun createTemporaryLocalSong(onlineSong: OnlineSong): LocalSong {
    return LocalSong(
        id = onlineSong.ridForApi.hashCode().toLong(),
        title = onlineSong.name,
        artist = onlineSong.artist,
        album = onlineSong.album ?: "",
        duration = onlineSong.parseDurationToMillis(),
        filePath = "online://${onlineSong.ridForApi}",
        size = 0,
        format = "在线",
        uri = android.net.Uri.parse("temp://online/${onlineSong.ridForApi}"),
        // 传递在线歌曲的元数据
        onlineMetadata = OnlineMetadata(
            albumArtUrl = onlineSong.pic,
            lyrics = onlineSong.lyrics,
            platform = onlineSong.platform
        )
    )
}

fun OnlineSong.parseDurationToMillis(): Long {
    // A null duration gives 0 ms.
    val durationText = this.durationRaw ?: return 0L
    
    try {
        if (durationText.isBlank()) return 0L
        return when {
            durationText.contains(":") -> {
                val parts = durationText.split(":")
                if (parts.size < 2) return 0L
                // Unlike the display getter, this does not strip non-digits. " 4:23" therefore
                // reads minutes as 0 and gives 23000 ms, while "04:23" gives 263000 ms.
                val minutes = parts[0].toLongOrNull() ?: 0L
                val seconds = parts[1].toLongOrNull() ?: 0L
                (minutes * 60 + seconds) * 1000
            }
            durationText.contains("分") -> {
                val minutes = durationText.substringBefore("分").filter { it.isDigit() }.toLongOrNull() ?: 0L
                val seconds = durationText.substringAfter("分").substringBefore("秒").filter { it.isDigit() }.toLongOrNull() ?: 0L
                (minutes * 60 + seconds) * 1000
            }
            else -> {
                // This removes all non-digits first, so "263s" reads as 263.
                val value = durationText.filter { it.isDigit() }.toLongOrNull() ?: 0L
                when {
                    // The 10000 cutoff is a heuristic. "263" (seconds) and "263000" (milliseconds)
                    // both give 263000 ms, but "10000" counts as seconds and gives 10,000,000 ms.
                    value > 10000 -> value // 已经是毫秒
                    value > 0 -> value * 1000 // 秒数转毫秒
                    else -> 0L
                }
            }
        }
    } catch (e: Exception) {
        // Failures are logged and treated as an unknown duration of 0 ms.
        android.util.Log.e("OnlineSong", "Duration parse error: $durationText", e)
        return 0L
    }
}

// 转换为解析用的URL
@Throws(UnsupportedEncodingException::class)
fun OnlineSong.toParseUrl(quality: String = "exhigh"): String {
    // Only the id is URL-encoded, and it comes from ridRaw.toString() rather than ridForApi. The
    // platform and the quality level go in as they are.
    return "https://api.songparse.example/api.php?platform=${this.platform}&action=song&id=${java.net.URLEncoder.encode(this.ridRaw.toString(), "UTF-8")}&level=$quality&type=json"
}

// 创建预转换的LocalSong（用于已经有URL的情况）
fun OnlineSong.toPlayableLocalSong(): LocalSong {
    val songUrl = this.playUrl ?: ""
    return LocalSong(
        id = this.ridForApi.hashCode().toLong(),
        title = this.name,
        artist = this.artist,
        album = this.album ?: "",
        duration = this.parseDurationToMillis(),
        filePath = "online://${this.ridForApi}",
        size = 0,
        format = "在线",
        uri = android.net.Uri.parse(songUrl),
        onlineMetadata = OnlineMetadata(
            albumArtUrl = this.pic,
            lyrics = this.lyrics,
            platform = this.platform
        )
    )
}
