/*
 * Finds audio files under local folders or Storage Access Framework document trees and turns each
 * one into a LocalSong that carries its tags and lyrics. scanFolder and scanDocumentFolder walk
 * folders recursively, keep names whose lowercased extension is in AUDIO_EXTENSIONS, and append
 * each built song to a list the caller passes in and all recursive calls share. Both kinds of file
 * reach extractMetadata. Documents are first copied into the cache directory so they can be read
 * by path. extractMetadata tries FFmpegKit, then MediaMetadataRetriever, then JAudioTagger, then
 * the file name and the parent folder, and each later step fills only the fields still left at
 * their default values.
 */
package app.music.meta

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last
import org.jaudiotagger.audio.AudioFileIO
import java.io.File
import java.util.regex.Pattern

/**
 * context is used only by the document path, for contentResolver and cacheDir; the companion
 * functions need no instance.
 */
class MusicScanner(val context: Context) {

    companion object {
        /**
         * Entries are lowercase, and both scanners lowercase the extension before testing
         * membership. A name with no dot yields "", which is never in the set.
         */
        val AUDIO_EXTENSIONS = setOf("mp3", "flac", "wav", "aac", "ogg", "m4a", "ape", "wma")

        /**
         * 从单个文件创建LocalSong对象
         *
         * @param file 音频文件
         * @return LocalSong对象，失败返回null
         */
        fun createSongFromFile(file: File): LocalSong? {
            try {
                // The file name without extension is passed as the default title. It matches the
                // fallback in parseFfmpegOutput, so a file with no title tag keeps a title equal
                // to the default, and the later steps still treat the title as missing.
                val metadata = extractMetadata(file, file.nameWithoutExtension)

                // id is the path's String hashCode widened to Long, so the same absolute path
                // gives the same id on every scan.
                return LocalSong(
                    id = file.absolutePath.hashCode().toLong(),
                    title = metadata.title,
                    artist = metadata.artist,
                    album = metadata.album,
                    duration = metadata.duration,
                    filePath = file.absolutePath,
                    size = file.length(),
                    format = file.extension.lowercase(),
                    uri = Uri.fromFile(file),
                    onlineMetadata = OnlineMetadata(null, lyrics = metadata.lyrics)
                )
            } catch (e: Exception) {
                Log.w("MusicRepository", "Failed to create song from file: ${file.path}", e)
                // Any exception, whether from extraction, length() or the constructor, gives null,
                // which scanFolder skips.
                return null
            }
        }

        /**
         * 从文件中提取高级元数据 (title, artist, album, duration, lyrics)
         *
         * 依次使用FFmpegKit、MediaMetadataRetriever和JAudioTagger，
         * 仍缺失时再从文件名和父文件夹推断。
         *
         * @param file 音频文件
         * @param defaultTitle 默认标题（使用文件名）
         * @return EnhancedMetadata 高级元数据
         */
        fun extractMetadata(file: File, defaultTitle: String): EnhancedMetadata {
            // These strings act as markers. Each later step compares against them to decide
            // whether a field still needs a value, so they must stay identical to the fallbacks in
            // parseFfmpegOutput and the checks in createSongFromDocument.
            val defaultArtist = "未知艺术家"
            val defaultAlbum = "未知专辑"
            val defaultDuration = 0L
            val defaultLyrics: String? = null

            // 初始化变量
            var title: String = defaultTitle
            var artist: String = defaultArtist
            var album: String = defaultAlbum
            var duration: Long = defaultDuration
            var lyrics: String? = defaultLyrics

            // 首先尝试 FFmpegKit
            try {
                val ffmpegMetadata = extractFfmpegMetadata(file)
                if (ffmpegMetadata != null) {
                    album = ffmpegMetadata.album
                    artist = ffmpegMetadata.artist
                    title = ffmpegMetadata.title
                    duration = ffmpegMetadata.duration.takeIf { it > 0L } ?: 0L
                    lyrics = ffmpegMetadata.lyrics?.takeIf { it.isNotBlank() }

                    // 验证FFmpeg提取的数据
                    title = title.takeIf { it.isNotBlank() } ?: defaultTitle
                    artist = artist.takeIf { it.isNotBlank() } ?: defaultArtist
                    album = album.takeIf { it.isNotBlank() } ?: defaultAlbum
                    duration = duration.takeIf { it > 0L } ?: 0L
                    lyrics = lyrics?.takeIf { it.isNotBlank() }?.takeIf { it.isNotBlank() }

                    Log.d("MusicRepository", "FFmpeg metadata: $title - $artist - $album, " +
                          "duration: ${duration}ms, lyrics: ${lyrics?.length ?: 0} chars")
                }
            } catch (e: Exception) {
                Log.w("MusicRepository", "FFmpeg metadata extraction failed for ${file.name}", e)
            }

            // 第二优先：Android MediaMetadataRetriever（作为FFmpeg的补充）
            if (title == defaultTitle || artist == defaultArtist || duration == 0L) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(file.absolutePath)
                    // Each key is queried only while its field still holds the default, so values
                    // already taken from FFmpeg are never overwritten.
                    val retrievedTitle = if (title == defaultTitle) retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) else null
                    if (!retrievedTitle.isNullOrBlank()) {
                        title = retrievedTitle.trim()
                    }
                    val retrievedArtist = if (artist == defaultArtist) retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) else null
                    if (!retrievedArtist.isNullOrBlank()) {
                        artist = retrievedArtist.trim()
                    }
                    val retrievedAlbum = if (album == defaultAlbum) retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) else null
                    if (!retrievedAlbum.isNullOrBlank()) {
                        album = retrievedAlbum.trim()
                    }
                    if (duration == 0L) {
                        val durStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // The retriever reports the duration as a string of milliseconds; a
                        // missing or non-numeric value leaves it at 0.
                        duration = durStr?.toLongOrNull() ?: 0L
                    }
                    Log.d("MusicRepository", "MediaMetadataRetriever补充: $title - $artist - $album")
                } catch (e: Exception) {
                    Log.w("MusicRepository", "MediaMetadataRetriever failed for ${file.name}", e)
                } finally {
                    // Wrapped in runCatching so that a failing release neither escapes the finally
                    // block nor hides the result.
                    runCatching { retriever.release() }
                }
            }

            // 如果需要补充元数据（歌词、艺术家等）
            if (lyrics.isNullOrBlank()) {
            try {
            // AudioFileIO.read throws for formats or files it cannot read; the catch below logs
            // this and keeps the current values.
            val audioFile = AudioFileIO.read(file)
            val tag = audioFile.tag
            if (tag != null) {
            // 尝试提取歌词
            val lyricsFromTag = tag.getFirst(org.jaudiotagger.tag.FieldKey.LYRICS)
            if (!lyricsFromTag.isNullOrBlank()) {
            lyrics = lyricsFromTag.trim()
        }

        // 如果艺术家未知，尝试从专辑艺术家获取
        if (artist == defaultArtist || artist.equals(defaultArtist, ignoreCase = true)) {
            val albumArtist = tag.getFirst(org.jaudiotagger.tag.FieldKey.ALBUM_ARTIST)
        if (!albumArtist.isNullOrBlank()) {
        artist = albumArtist.trim()
    }
}
}
Log.d("MusicRepository", "JAudioTagger补充歌词: ${lyrics?.length ?: 0} chars, artist: $artist")
    } catch (e: Exception) {
        Log.w("MusicRepository", "JAudioTagger failed for ${file.name}", e)
    }
}

// 如果仍然无法获取艺术家，尝试从文件名解析
if ((artist == defaultArtist || artist.equals(defaultArtist, ignoreCase = true)) &&
    (title == defaultTitle || title == file.nameWithoutExtension)) {
val fileNameWithoutExt = file.nameWithoutExtension

// 尝试 "艺术家 - 歌曲名" 格式
val separators = listOf(" - ", " — ", " – ", "_", " ")
var parsedArtist = ""
var parsedTitle = fileNameWithoutExt

for (separator in separators) {
if (fileNameWithoutExt.contains(separator)) {
// limit = 2 keeps any later separators inside the title: "A - B - C" splits into "A" and "B - C".
val parts = fileNameWithoutExt.split(separator, limit = 2)
if (parts.size == 2) {
    val potentialArtist = parts[0].trim()
    val potentialTitle = parts[1].trim()

    // 验证是否像是艺术家名称（避免纯数字的曲目编号）
    if (potentialArtist.length >= 2 && !potentialArtist.matches(Pattern.compile("\\d+").toRegex())) {
        parsedArtist = potentialArtist
        parsedTitle = potentialTitle
        break
    }
}
}
}

// 如果成功解析，更新元数据
if (parsedArtist.isNotBlank()) {
artist = parsedArtist
}

// 清理歌曲名称（移除常见后缀）
val cleanedTitle = parsedTitle
    .replace(Regex("\\[.*?\\]"), "") // 移除 [] 内容
    .replace(Regex("\\(.*?\\)"), "") // 移除 () 内容
    .replace(Regex("\\d{2,4}kbps", RegexOption.IGNORE_CASE), "") // 移除比特率
    .trim()

// Cleaning applies even when no artist was parsed. "Artist - Song [Live] (Remix) 320kbps" gives
// the artist "Artist" and the title "Song". If cleaning empties the title, as "[Intro]" does, the
// previous title is kept.
if (cleanedTitle.isNotBlank()) {
title = cleanedTitle
}

Log.d("MusicRepository", "From filename: $title - $artist")
}

                // 如果专辑仍然未知，尝试从父文件夹获取（作为备选）
                if (album == defaultAlbum || album.equals(defaultAlbum, ignoreCase = true)) {
                    val parentDir = file.parentFile?.name
                    if (parentDir != null) {
                        // 过滤掉看起来不像专辑名的文件夹
                        val isLikelyAlbum = !setOf(
                            "music", "音乐", "download", "downloads", "下载", "emo音乐", "mp3", "audio",
                            "sounds", "songs", "新歌热歌", "流行音乐", "经典老歌", "网络歌曲"
                        )
                            .any { it.equals(parentDir, ignoreCase = true) }

                        if (isLikelyAlbum) {
                            album = parentDir
                            Log.d("MusicRepository", "Album from folder: $album")
                        }
                    }
                }

                return EnhancedMetadata(
                    title = title,
                    artist = artist,
                    album = album,
                    duration = duration,
                    lyrics = lyrics
                )
            }

        /**
         * 使用FFmpegKit提取元数据（包括歌词）
         *
         * @param file 音频文件
         * @return FFmpegMetadata，如果提取失败返回null
         */
        fun extractFfmpegMetadata(file: File): FFmpegMetadata? {
            return try {
                // 构建FFmpeg命令来提取metadata
                val command = arrayOf("-i", file.absolutePath, "-f", "ffmetadata", "-")

                Log.d("MusicRepository", "Executing FFmpeg metadata extraction for: ${file.name}")

                // executeWithArguments runs synchronously and returns the finished session, so
                // this call blocks its caller until ffmpeg exits.
                val session = FFmpegKit.executeWithArguments(command)
                val output = session.output
                val returnCode = session.returnCode

                // A result needs both a success code and non-empty output. Otherwise null is
                // returned and extractMetadata keeps its defaults for the later steps.
                if (ReturnCode.isSuccess(returnCode) && !output.isNullOrEmpty()) {
                    parseFfmpegOutput(file, output)
                } else {
                    Log.w("MusicRepository", "FFmpeg failed for ${file.name}, return code: $returnCode")
                    null
                }

            } catch (e: Exception) {
                Log.e("MusicRepository", "FFmpeg metadata extraction exception for ${file.name}", e)
                null
            }
        }

        /**
         * 解析FFmpeg输出的元数据文本
         *
         * @param file 音频文件
         * @param output FFmpeg输出
         * @return FFmpegMetadata
         */
        fun parseFfmpegOutput(file: File, output: String): FFmpegMetadata {
            // Empty strings mean "not found" and are replaced by the default values when the
            // result is built.
            var title = ""
            var artist = ""
            var album = ""
            var duration = 0L
            var lyrics: String? = null

            // 解析FFmpeg输出
            // ffmetadata puts a backslash before "=", ";", "#", a backslash or a line break in a value.
            Regex("(?:\\\\[\\s\\S]|[^\\\\\n])+").findAll(output).map { it.value.replace(Regex("\\\\([\\s\\S])"), "$1") }.forEach { line ->
                when {
                    // Matching and substring both use the trimmed line, so each offset equals the
                    // length of its key prefix. Since the loop never stops early, a key that
                    // appears again later overwrites the earlier value.
                    line.trim().startsWith("title=", ignoreCase = true) -> {
                        title = line.trim().substring(6).trim()
                    }
                    line.trim().startsWith("TITLE=", ignoreCase = false) -> {
                        title = line.trim().substring(6).trim()
                    }
                    line.trim().startsWith("artist=", ignoreCase = true) -> {
                        artist = line.trim().substring(7).trim()
                    }
                    line.trim().startsWith("ARTIST=", ignoreCase = false) -> {
                        artist = line.trim().substring(7).trim()
                    }
                    line.trim().startsWith("album=", ignoreCase = true) -> {
                        album = line.trim().substring(6).trim()
                    }
                    line.trim().startsWith("ALBUM=", ignoreCase = false) -> {
                        album = line.trim().substring(6).trim()
                    }
                    // Any entry that contains "Duration:" is parsed up to its first comma.
                    // "Duration: 00:03:45.67, start..." passes "00:03:45.67" to parseDuration.
                    line.contains("Duration:") -> {
                        // 解析时长 (格式: Duration: 00:03:45.67)
                        try {
                            duration = parseDuration(line.substringAfter("Duration:").substringBefore(",").trim())
                        } catch (e: Exception) {
                            Log.w("MusicRepository", "Failed to parse duration from: ${line.trim()}")
                        }
                    }
                    line.trim().startsWith("LYRICS=", ignoreCase = false) -> {
                        lyrics = line.trim().substring(7).trim()
                    }
                    line.trim().startsWith("UNSYNCEDLYRICS=", ignoreCase = false) -> {
                        lyrics = line.trim().substring(15).trim()
                    }
                    line.trim().startsWith("lyrics=", ignoreCase = true) -> {
                        lyrics = line.trim().substring(7).trim()
                    }
                    line.trim().startsWith("lyr=", ignoreCase = false) -> {
                        lyrics = line.trim().substring(4).trim()
                    }
                }
            }

            Log.d("MusicRepository", "FFmpeg parsed: title='$title', artist='$artist', album='$album', duration=${duration}ms, lyrics=${lyrics?.length ?: 0} chars")

            // The fallbacks equal extractMetadata's defaults, so a missing field still looks
            // missing to the marker checks there.
            return FFmpegMetadata(
                title = title.ifEmpty { file.nameWithoutExtension },
                artist = artist.ifEmpty { "未知艺术家" },
                album = album.ifEmpty { "未知专辑" },
                duration = duration,
                lyrics = lyrics
            )
        }

        /**
         * 解析FFmpeg时长格式
         *
         * @param durationStr 时长字符串 (如: 00:03:45.67)
         * @return 时长毫秒数
         */
        fun parseDuration(durationStr: String): Long {
            try {
                val timeParts = durationStr.split(":")
                // Fewer than three colon parts, as in "03:45", returns 0. For "00:03:45.67": 45.67
                // s gives 45670 ms, plus (3·60 + 0·3600)·1000 = 180000, for 225670 ms in total. A
                // part that is not a number counts as 0.
                if (timeParts.size >= 3) {
                    val hours = timeParts[0].toLongOrNull() ?: 0L
                    val minutes = timeParts[1].toLongOrNull() ?: 0L
                    val secondsPart = timeParts[2]

                    // 处理秒部分（可能包含小数）
                    val seconds = secondsPart.toDoubleOrNull() ?: 0.0

                    return (seconds * 1000).toLong() + (minutes * 60 + hours * 3600) * 1000
                }
            } catch (e: Exception) {
                Log.w("MusicRepository", "Failed to parse duration: $durationStr", e)
            }
            return 0L
        }
    }

    /**
     * 从 DocumentFile 创建 LocalSong
     * 用于 SAF 文件访问
     */
    fun createSongFromDocument(file: DocumentFile): LocalSong? {
        try {
            // A document without a name gives no song. A name without a dot keeps the whole name
            // as displayName and gets the extension "".
            val fullName = file.name ?: return null
            val displayName = fullName.substringBeforeLast('.')
            val extension = fullName.substringAfterLast('.', "").lowercase()

            // 默认元数据
            var title = displayName
            var artist = "未知艺术家"
            var album = "未知专辑"
            var duration = 0L
            // DocumentFile.length() returns 0 when the size is unknown.
            val size = file.length()

            // 尝试从 ContentResolver 获取元数据（作为备选方案）
            try {
                val projection = arrayOf(
                    android.provider.MediaStore.Audio.Media.ARTIST,
                    android.provider.MediaStore.Audio.Media.ALBUM,
                    android.provider.MediaStore.Audio.Media.DURATION
                )
                val uri = file.uri

                // query may return null, in which case use is skipped. getColumnIndex gives -1 for
                // columns the provider does not expose, and the >= 0 guards skip those columns.
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val artistIndex = cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ARTIST)
                        val albumIndex = cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM)
                        val durationIndex = cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DURATION)

                        if (artistIndex >= 0) artist = cursor.getString(artistIndex) ?: artist
                        if (albumIndex >= 0) album = cursor.getString(albumIndex) ?: album
                        if (durationIndex >= 0) duration = cursor.getLong(durationIndex)
                    }
                }
            } catch (e: Exception) {
                Log.w("MusicRepository", "Failed to get metadata from ContentResolver", e)
            }

            // The tags are read as a folder path's are (extractMetadata), from a copy with the
            // document's name in a folder named as its parent; found tags win over the values above.
            val copy = File(File(context.cacheDir, file.parentFile?.name ?: "music").apply { mkdirs() }, fullName)
            val tags = try {
                // If openInputStream returns null, nothing is written, and extractMetadata runs on
                // a path that holds no copied data.
                context.contentResolver.openInputStream(file.uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                extractMetadata(copy, displayName)
            } finally {
                copy.delete()
            }
            // The tags always supply the title, because extractMetadata returns at least
            // displayName. The artist and album replace the resolver's values only when they are
            // not the defaults, and the duration only when it is positive.
            title = tags.title
            artist = tags.artist.takeIf { it != "未知艺术家" } ?: artist
            album = tags.album.takeIf { it != "未知专辑" } ?: album
            duration = tags.duration.takeIf { it > 0L } ?: duration

            // The id and filePath both come from the document uri string, so the id stays stable
            // for the same uri.
            return LocalSong(
                id = file.uri.toString().hashCode().toLong(),
                title = title,
                artist = artist,
                album = album,
                duration = duration,
                filePath = file.uri.toString(),
                size = size,
                format = extension,
                uri = file.uri,
                onlineMetadata = OnlineMetadata(null, lyrics = tags.lyrics)
            )
        } catch (e: Exception) {
            Log.w("MusicRepository", "Failed to create song from document file: ${file.name}", e)
            return null
        }
    }

    /**
     * 扫描 DocumentFile 文件夹
     * 递归扫描目录中的所有音频文件
     */
    suspend fun scanDocumentFolder(folder: DocumentFile, songs: MutableList<LocalSong>) {
        try {
            val files = folder.listFiles()
            // yield is called on every tenth entry so that a long folder listing can be cancelled
            // between files.
            for ((index, file) in files.withIndex()) {
                if (index % 10 == 0) {
                    kotlinx.coroutines.yield() // Check for cancellation
                }

                // Recursion is depth-first and appends to the same songs list, so entries appear
                // in traversal order.
                if (file.isDirectory) {
                    // 递归扫描子目录
                    scanDocumentFolder(file, songs)
                } else if (file.isFile) {
                    // An entry without a name is skipped through continue.
                    val extension = file.name?.substringAfterLast('.', "")?.lowercase() ?: continue
                    if (extension in AUDIO_EXTENSIONS) {
                        try {
                            val song = createSongFromDocument(file)
                            if (song != null) {
                                songs.add(song)
                                if (songs.size % 5 == 0) {
                                    Log.d("MusicRepository", "已扫描 ${songs.size} 首歌曲...")
                                }
                            }
                        } catch (e: Exception) {
                            Log.w("MusicRepository", "Failed to process file: ${file.name}", e)
                        }
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so that the generic catch below does not swallow it. Any
            // other failure stops only this folder, and songs already added to the list remain.
            throw e
        } catch (e: Exception) {
            Log.w("MusicRepository", "Error scanning document folder", e)
        }
    }

    /**
     * Recursively scan for audio files, updating a parent list as files are found.
     */
    suspend fun scanFolder(dir: File, songs: MutableList<LocalSong>) {
        try {
            // listFiles returns null for a path that is not a readable directory, and the folder
            // is then skipped.
            val files = dir.listFiles() ?: return
            for ((index, file) in files.withIndex()) {
                // yield is called on every fifth entry, more often than in scanDocumentFolder,
                // giving cancellation a chance between files.
                if (index % 5 == 0) kotlinx.coroutines.yield() // Check for cancellation frequently
                
                if (file.isDirectory) {
                    scanFolder(file, songs)
                } else if (file.isFile) {
                    val extension = file.name.substringAfterLast('.', "").lowercase()
                    if (extension in AUDIO_EXTENSIONS) {
                        try {
                            val song = createSongFromFile(file)
                            if (song != null) {
                                songs.add(song)
                            }
                        } catch (e: Exception) {
                            // Skip files that cannot be read
                        }
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown; any other error ends the scan of this folder while keeping
            // the songs already collected.
            throw e
        } catch (e: Exception) {
            // Stop scanning this folder on error
        }
    }

    /**
     * Emits the songs of the given list as a Flow.
     */
    fun toFlow(list: ArrayList<LocalSong>): Flow<LocalSong> = flow {
        // The songs are emitted in list order, and flowOn moves the iteration onto Dispatchers.IO.
        for (song in list) {
            emit(song)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Scans the given folders (file paths or content:// tree uris) and emits each song of the
     * final, deduplicated list. A failed scan emits nothing.
     */
    @JvmName("toFlowFromFolders")
    fun toFlow(folders: ArrayList<String>): Flow<LocalSong> = flow {
        // @JvmName is needed because both toFlow overloads take an ArrayList and would otherwise
        // have the same JVM signature. The inner flow runs scanFolders with its own collector.
        // last() waits for that flow to complete and keeps only its final list, so intermediate
        // lists are never emitted.
        for (song in flow<List<LocalSong>> { scanFolders(folders, this@MusicScanner) }.last()) {
            emit(song)
        }
    }.flowOn(Dispatchers.IO)
}
