/*
 * Tries to resolve a song on a platform other than its own, going through a fixed list of platform
 * codes in order. For each code it calls fetchSongUrl with the song's name and picks the first
 * entry whose name and artist contain the original's, ignoring case. It then passes that entry to
 * fetchLyrics at "exhigh" and returns the first success.
 */
package music.repository

import android.util.Log
import com.daldafen.emo.data.model.OnlineSong

/**
 * 从其他平台尝试获取歌曲
 */
suspend fun SongRepository.fetchAlternatePlatformSong(song: OnlineSong): Result<OnlineSong> {
    // Try the other platforms in this order
    val alternatePlatforms = listOf("wy", "qq", "kg", "kw", "mg")
    val originalPlatform = song.platform

    for (platform in alternatePlatforms) {
        // Only the song's own platform is skipped, so a null platform leaves all five codes to
        // try.
        if (platform == originalPlatform) continue

        try {
            Log.d("OnlineMusicRepository", "Trying alternate platform: $platform for song ${song.name}")
            val searchResult = fetchSongUrl(song.name, platform)
            if (searchResult.isSuccess) {
                val songs = searchResult.getOrNull()
                if (songs != null) {
                    // Find matching song
                    val foundSong = songs.find {
                        // The match is one-way: a result titled "Song (Live)" matches an original
                        // named "Song", but not the other way round.
                        it.name.contains(song.name, ignoreCase = true) &&
                                it.artist.contains(song.artist, ignoreCase = true)
                    }
                    if (foundSong != null) {
                        Log.d("OnlineMusicRepository", "Found matching song on $platform: ${foundSong.rid}")
                        val parseResult = fetchLyrics(foundSong, "exhigh")
                        if (parseResult.isSuccess) {
                            return parseResult
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends only this platform's attempt, and the loop moves on to the next
            // code.
            Log.w("OnlineMusicRepository", "Alternate platform $platform failed", e)
        }
    }

    // Reached only when no code produced a successful result.
    return Result.failure(Exception("所有平台都无法解析此歌曲"))
}
