package app.screen

import android.net.Uri
import android.util.Log
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.parseDurationToMillis
import com.daldafen.emo.ui.screen.LocalSong
import music.repository.SongRepository

/**
 * Parses an online song by its bare id (SongRepository.parseSong, the repository's default platform
 * and the "exhigh" level the other resolvers ask for) into a playable entry; null when the parse
 * fails or gives no play URL.
 */
suspend fun resolveOnlineRid(rid: String): LocalSong? {
    val parsed = SongRepository().parseSong(rid, null, "exhigh").getOrElse {
        Log.e("UrlResolver", "Parse failed for $rid: ${it.message}")
        return null
    }
    if (parsed.url.isEmpty()) return null
    val song = OnlineSong(parsed.rid, parsed.name, parsed.artist, parsed.album, parsed.pic, parsed.duration, playUrl = parsed.url, lyrics = parsed.lrc)
    return LocalSong(
        id = parsed.rid.hashCode().toLong(),
        title = parsed.name,
        artist = parsed.artist,
        album = parsed.album,
        duration = song.parseDurationToMillis(),
        filePath = "online://${parsed.rid}",
        size = 0L,
        format = "在线",
        uri = Uri.parse(parsed.url),
        onlineMetadata = OnlineMetadata(albumArtUrl = parsed.pic, lyrics = parsed.lrc)
    )
}
