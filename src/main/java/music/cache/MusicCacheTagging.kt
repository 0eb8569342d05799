/*
 * Helpers that inspect and tag a cached audio file. detectAudioFormat reads at most the first 12
 * bytes and matches known signatures, falling back to the lowercased file extension.
 * embedWithFfmpeg and embedWithJAudioTagger each write title and artist, plus album and lyrics
 * when present, and report success as a Boolean.
 */
package music.cache

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

/**
 * 以文件头判断音频格式（fLaC / ID3 或 MPEG 帧同步 / ftyp / OggS / RIFF…WAVE），无法判断时返回扩展名
 */
fun MusicCacheManager.Companion.detectAudioFormat(cacheManager: MusicCacheManager, file: File): String {
    val header = ByteArray(12)
    val read = try {
        file.inputStream().use { it.read(header) }
    } catch (e: Exception) {
        -1
    }
    // True only when the read covered the whole signature and every byte equals the character's
    // code. A failed read (-1) or a short file fails every check, e.g. "WAVE" at offset 8 needs
    // read >= 12.
    fun at(offset: Int, text: String) = read >= offset + text.length &&
        text.indices.all { header[offset + it] == text[it].code.toByte() }
    return when {
        at(0, "fLaC") -> "flac"
        // An MPEG frame header starts with 11 set sync bits: 0xFF, then a byte whose top three
        // bits (mask 0xE0) are all set.
        at(0, "ID3") || (read >= 2 && header[0] == 0xFF.toByte() && (header[1].toInt() and 0xE0) == 0xE0) -> "mp3"
        // In MP4-family files the box type "ftyp" follows the 4-byte box size, so it sits at bytes
        // 4 to 7.
        at(4, "ftyp") -> "m4a"
        at(0, "OggS") -> "ogg"
        at(0, "RIFF") && at(8, "WAVE") -> "wav"
        else -> file.extension.lowercase()
    }
}

/**
 * 用 FFmpeg 写入标题、艺术家、专辑和歌词（流复制到临时文件后替换原文件）；成功返回 true
 */
fun MusicCacheManager.Companion.embedWithFfmpeg(
    cacheManager: MusicCacheManager,
    onlineSong: OnlineSong,
    localSong: LocalSong,
    cacheFile: File
): Boolean {
    // FFmpeg cannot write over its own input, so it writes a sibling file first, e.g. song.mp3
    // becomes song.tagged.mp3. Keeping the extension makes FFmpeg choose the same container.
    val output = File(cacheFile.parentFile, "${cacheFile.nameWithoutExtension}.tagged.${cacheFile.extension}")
    // -map 0 keeps every input stream, -c copy copies them without re-encoding, and -y overwrites
    // a leftover temporary file.
    val args = mutableListOf("-y", "-i", cacheFile.absolutePath, "-map", "0", "-c", "copy",
        "-metadata", "title=${onlineSong.name}", "-metadata", "artist=${onlineSong.artist}")
    if (!onlineSong.album.isNullOrEmpty()) args += listOf("-metadata", "album=${onlineSong.album}")
    // Lyrics from the online song win; the local song's online metadata is only the fallback.
    val lyrics = onlineSong.lyrics ?: localSong.onlineMetadata?.lyrics
    if (!lyrics.isNullOrEmpty()) args += listOf("-metadata", "lyrics=$lyrics")
    args += output.absolutePath
    val session = FFmpegKit.executeWithArguments(args.toTypedArray())
    // An empty or missing output counts as failure even when FFmpeg reports success, and the
    // temporary file is removed.
    if (!ReturnCode.isSuccess(session.returnCode) || !output.exists() || output.length() == 0L) {
        output.delete()
        Log.d("MusicCacheManager", "FFmpeg嵌入失败: ${cacheFile.name}")
        return false
    }
    // If the rename fails, the file is copied over the original instead; true then needs both the
    // copy and the deletion of the temporary file.
    return output.renameTo(cacheFile) || (output.copyTo(cacheFile, overwrite = true).exists() && output.delete())
}

/**
 * 用 JAudioTagger 写入标题、艺术家、专辑和歌词；格式不支持或出错时返回 false
 */
fun MusicCacheManager.Companion.embedWithJAudioTagger(
    cacheManager: MusicCacheManager,
    onlineSong: OnlineSong,
    localSong: LocalSong,
    cacheFile: File
): Boolean {
    // The check goes by file name, not by the detected header format.
    if (!isSupportedTagExtension(cacheFile.extension)) {
        Log.w("MusicCacheManager", "JAudioTagger doesn't support format: ${cacheFile.extension}")
        return false
    }
    return try {
        val audioFile = AudioFileIO.read(cacheFile)
        // Returns the existing tag or a new default one, so untagged files still get fields;
        // nothing reaches the disk until commit.
        val tag = audioFile.tagOrCreateAndSetDefault
        tag.setField(FieldKey.TITLE, onlineSong.name)
        tag.setField(FieldKey.ARTIST, onlineSong.artist)
        if (!onlineSong.album.isNullOrEmpty()) tag.setField(FieldKey.ALBUM, onlineSong.album)
        val lyrics = onlineSong.lyrics ?: localSong.onlineMetadata?.lyrics
        if (!lyrics.isNullOrEmpty()) tag.setField(FieldKey.LYRICS, lyrics)
        audioFile.commit()
        true
    } catch (e: Exception) {
        Log.e("MusicCacheManager", "JAudioTagger嵌入失败: ${cacheFile.name}", e)
        false
    }
}

private fun isSupportedTagExtension(extension: String) =
    extension.lowercase() in setOf("mp3", "m4a", "flac", "ogg", "wav", "wma")
