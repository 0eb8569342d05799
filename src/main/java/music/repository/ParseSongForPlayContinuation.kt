package music.repository

import android.util.Base64
import android.util.Log
import app.ui.screen.MusicScreens
import c9.n_2
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.SongParseResponse

/**
 * 解析歌曲以播放（返回可播放的URL）
 */
suspend fun SongRepository.parseSongForPlay(song: OnlineSong, quality: String): Result<OnlineSong> {
    // A missing config, missing lines and no enabled line are all treated alike, and the check
    // fails before any network call is made.
    val cfg = MusicScreens.sourceConfig
    val hasEnabledLine = cfg?.lines?.any { it.enabled } == true
    if (!hasEnabledLine) {
        return Result.failure(Exception("请在我的页面导入音源再解析音乐"))
    }
    return try {
        // Ensure we use the original song's platform if available
        val platform = song.platform?.takeIf { it.isNotEmpty() } ?: "kw" // 默认使用kw

        // Use the original song data
        val songToParse = song
        // 统一使用原始ID作为API参数
        val rid = songToParse.ridForApi
        Log.d("OnlineMusicRepository", "Using original song ID: $rid for platform: $platform")

        // 将通用音质统一映射为后端期望的平台音质键
        val mappedQuality = normalizeQuality(platform, quality)
        Log.d("OnlineMusicRepository", "映射音质参数: $quality => $mappedQuality")
        
        // Try multiple quality levels if the first one fails
        val qualityLevels = when (platform) {
            "kg", "qq", "kw" -> listOf(mappedQuality, "320", "128")
            "mg" -> listOf(mappedQuality, "high", "standard")
            "wy" -> listOf(mappedQuality, "exhigh", "standard")
            else -> listOf(mappedQuality, "exhigh", "128")
        }

        // The mapped level is tried first, then the fixed fallbacks. If the mapped level already
        // equals a fallback, that level is requested twice: for example, kw mapped to "320" tries
        // 320, 320 and 128.
        for (currentQuality in qualityLevels) {
            // The API base URL is stored reversed and Base64-encoded
            val baseUrl = String(
                Base64.decode("==AcoBnLpBXYv02bj5ie45Wa45mLpBXYv1WZk9yL6MHc0RHa".reversed(), Base64.DEFAULT),
                Charsets.UTF_8
            )
            val url = "$baseUrl?platform=$platform&action=song&id=$rid&level=$currentQuality&type=json"
            Log.d("OnlineMusicRepository", "Trying quality $currentQuality: $url")

            val request = n_2(1)
                .w(url)
                .d("User-Agent", "Mozilla/5.0")
                .h()

            val response = httpClient.newCall(request).execute()
            val responseBody = response.body?.string()
            if (response.isSuccessful && !responseBody.isNullOrEmpty()) {
                Log.d("OnlineMusicRepository", "Response body for $currentQuality: $responseBody")

                // Check if response is valid JSON
                if (!responseBody.trim().startsWith("{")) {
                    Log.e("OnlineMusicRepository", "Invalid response format for $currentQuality: $responseBody")
                    continue // Try next quality
                }

                // A body that starts with "{" but is malformed makes fromJson throw. That lands in
                // the catch block, which skips the remaining levels and goes straight to
                // fetchDownloadUrl.
                val parseResponse = gson.fromJson(responseBody, SongParseResponse::class.java)

                if (parseResponse.code == 200 && parseResponse.data != null) {
                    // Both "None" and an empty string count as having no URL, so the loop moves on
                    // rather than returning a song that can't be played.
                    val playUrl = parseResponse.data.url?.takeIf { it != "None" && it.isNotEmpty() } ?: ""
                    val lrc = parseResponse.data.lrc ?: ""
                    // A value of "NO_PIC" or an empty picture keeps the song's existing pic.
                    val finalPic = parseResponse.data.pic?.takeIf { it.isNotEmpty() && it != "NO_PIC" } ?: song.pic

                    // Check if the URL is valid
                    if (playUrl.isEmpty()) {
                        Log.e("OnlineMusicRepository", "Empty play URL for quality $currentQuality, trying next...")
                        continue
                    }

                    // Check for unsupported file formats (.mgg, .kgm, etc.)
                    val unsupportedFormats = listOf(".mgg", ".kgm", ".ncm", ".qmc", ".mgm")
                    // The match is a case-insensitive substring check anywhere in the URL, so an
                    // extension that appears in the query string also rejects the URL.
                    if (unsupportedFormats.any { playUrl.contains(it, ignoreCase = true) }) {
                        Log.w("OnlineMusicRepository", "Unsupported format detected for quality $currentQuality: $playUrl, trying next...")
                        continue
                    }

                    // Create updated song with new information
                    val updatedSong = song.copy(
                        playUrl = playUrl,
                        pic = finalPic ?: song.pic,
                        lrc = lrc,
                        platform = platform
                    )
                    Log.d("OnlineMusicRepository", "Parse successful with quality $currentQuality: ${updatedSong.playUrl}")
                    return Result.success(updatedSong)
                } else {
                    Log.w("OnlineMusicRepository", "API error for quality $currentQuality: code=${parseResponse.code}, message=${parseResponse.message}")
                }
            } else {
                Log.w("OnlineMusicRepository", "Network error for quality $currentQuality: ${response.code}")
            }
        }

        // 所有音质都失败，尝试降级到其他平台
        Log.w("OnlineMusicRepository", "All qualities failed for platform $platform, trying alternate platforms")
        // This is reached only when every level failed. The result is whatever fetchDownloadUrl
        // returns.
        return fetchDownloadUrl(song)

    } catch (e: Exception) {
        Log.e("OnlineMusicRepository", "Exception in parseSongForPlay", e)
        // 出错时也尝试降级
        val songId = song.ridForApi
        // Any exception also hands off to fetchDownloadUrl. Only the check for a missing source
        // returns a failure directly.
        return fetchDownloadUrl(song)
    }
}
