/*
 * Downloads an online song's audio into the cache directory and records its metadata. The file is
 * named by a key derived from the local song, with the extension taken from the play URL. run()
 * may first trim the cache, then streams the audio to a file and fetches cover art if a pic URL is
 * given. For supported extensions it writes tags with JAudioTagger; for others it writes a sidecar
 * file. It then renames the file into place. Art or tagging failures keep the audio; a missing
 * play URL, a failed download or a failed rename make run() return false.
 */
package app.data

import android.util.Log
import music.cache.MusicCacheManager
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.images.StandardArtwork

/** 下载歌曲音频到缓存目录，并嵌入元数据（不支持的格式写旁车文件） */
class CacheSongJob(
    private val cacheManager: MusicCacheManager,
    private val localSong: LocalSong,
    private val onlineSong: OnlineSong,
) {
    /** 成功缓存返回 true */
    suspend fun run(): Boolean = try {
        // The key comes from the local song, so the cached file is tied to the local entry rather
        // than to the online one.
        val cacheKey = MusicCacheManager.cacheKeyFor(localSong)
        val fileName = "$cacheKey.mp3"
        // tempFile only supplies the directory and the base name; its ".mp3" suffix is replaced by
        // the extension derived from the play URL.
        val tempFile = File(cacheManager.cacheDir, fileName)

        // 动态获取扩展名
        val originalExtension = MusicCacheManager.extensionFromUrl(
            cacheManager,
            onlineSong.playUrl!!
        )
        // 创建动态扩展名的临时文件
        val extensionFile = File(tempFile.parent, tempFile.nameWithoutExtension + "." + originalExtension)
        // This path is the rename target at both exits of the metadata step, and the one handed to
        // the sidecar writer.
        val finalExtensionFile = File(
            tempFile.parent,
            tempFile.nameWithoutExtension + ".$originalExtension"
        )

        Log.d("MusicCacheManager", "Caching with extension: $originalExtension for ${onlineSong.name}")

        // 检查缓存大小限制（包括磁盘可用空间）
        val currentSize = cacheManager.cacheDir.listFiles()?.sumOf { it.length() } ?: 0L
        // Only direct entries of cacheDir are summed, and a null listFiles counts as 0. Example:
        // 600 MB cached with 2 GB free trims on size; 300 MB cached with 80 MB free trims on free
        // space.
        val availableSpace = cacheManager.cacheDir.usableSpace

        // 500 MB 上限，至少保留 100 MB 可用空间
        if (currentSize >= 524288000L || availableSpace <= 104857600L) {
            // Trimming runs before the download, so the size of the incoming file is not part of
            // this check.
            MusicCacheManager.trimCache(cacheManager)
        }

        // 同步下载文件（已在IO线程中运行）
        URL(onlineSong.playUrl!!).openStream().use { inputStream ->
            try {
                // If copying fails midway, the partial file is deleted and the exception rethrown.
                // The outer catch then returns false, so no truncated audio is left in the cache.
                FileOutputStream(extensionFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } catch (e: Exception) {
                extensionFile.delete()
                throw e
            }
        }

        // 下载专辑封面（使用 onlineSong.pic）
        var albumArtBytes: ByteArray? = null
        // A null or empty pic skips the art step entirely.
        if (!onlineSong.pic.isNullOrEmpty()) {
            try {
                albumArtBytes = URL(onlineSong.pic).readBytes()
                Log.d(
                    "MusicCacheManager",
                    "Downloaded album art: ${albumArtBytes.size} bytes"
                )
            } catch (e: Exception) {
                // An art download failure is only logged; albumArtBytes stays null and caching
                // continues without a cover.
                Log.w("MusicCacheManager", "Failed to download album art for ${onlineSong.name}", e)
            }
        }

        // 尝试嵌入元数据（仅对支持的格式）
        try {
            Log.d(
                "MusicCacheManager",
                "Attempting to embed metadata for ${onlineSong.name} ($originalExtension)"
            )

            val isSupported =
                MusicCacheManager.isSupportedAudioExtension(originalExtension)
            // The extension picks the path: supported formats get tags written into the audio
            // itself, others get metadata only in a sidecar.
            if (isSupported) {
                // 仅对支持的格式嵌入元数据
                val audioFile = AudioFileIO.read(extensionFile)
                // A default tag is created when the file has none, so the setField calls below
                // always have a target.
                val tag = audioFile.tagOrCreateAndSetDefault
                tag.setField(FieldKey.TITLE, onlineSong.name)
                tag.setField(FieldKey.ARTIST, onlineSong.artist)
                if (!onlineSong.album.isNullOrEmpty()) {
                    tag.setField(FieldKey.ALBUM, onlineSong.album)
                }

                // 嵌入歌词
                if (!onlineSong.lyrics.isNullOrEmpty()) {
                    tag.setField(FieldKey.LYRICS, onlineSong.lyrics)
                    Log.d(
                        "MusicCacheManager",
                        "Embedded lyrics: ${onlineSong.lyrics.length} characters"
                    )
                } else {
                    Log.d(
                        "MusicCacheManager",
                        "No lyrics to embed for ${onlineSong.name}"
                    )
                }

                // 嵌入专辑封面
                if (albumArtBytes != null && albumArtBytes.size > 1024) { // 至少1KB才嵌入
                    Log.d(
                        "MusicCacheManager",
                        "准备嵌入专辑封面，图片大小: ${albumArtBytes.size} bytes, " +
                            "MIME: ${MusicCacheManager.detectImageMime(albumArtBytes)}"
                    )
                    try {
                        val artwork = StandardArtwork().apply {
                            setBinaryData(albumArtBytes)
                            setMimeType(MusicCacheManager.detectImageMime(albumArtBytes))
                            setDescription("Album Art")
                            pictureType = 3 // Album front cover
                        }
                        // Existing artwork is cleared before adding, so the tag ends up holding
                        // only this picture.
                        tag.deleteArtworkField() // 先删除旧封面
                        tag.setField(artwork)
                        Log.d(
                            "MusicCacheManager",
                            "【嵌入封面成功】${onlineSong.name} 封面大小: ${albumArtBytes.size} bytes, " +
                                "MIME: ${artwork.mimeType}"
                        )
                    } catch (e: Exception) {
                        // A cover failure is only logged; the text tags set above are still
                        // committed below.
                        Log.e(
                            "MusicCacheManager",
                            "【嵌入封面失败】${onlineSong.name}: ${e.message}",
                            e
                        )
                    }
                } else {
                    Log.w(
                        "MusicCacheManager",
                        "【未嵌入封面】${onlineSong.name}，albumArtBytes为空或太小, " +
                            "实际大小: ${albumArtBytes?.size ?: 0} bytes"
                    )
                }

                // Tag changes reach the disk only here. If this throws, the catch below still
                // keeps the audio and writes a sidecar instead.
                audioFile.commit()
                Log.d(
                    "MusicCacheManager",
                    "Successfully embedded all metadata for ${onlineSong.name} " +
                        "($originalExtension)"
                )
            } else {
                // In this branch the sidecar is written before the rename, under the final path
                // name.
                Log.w(
                    "MusicCacheManager",
                    "JAudioTagger doesn't support format: $originalExtension, " +
                        "creating sidecar file"
                )
                // 对于不支持的格式，仅创建旁车文件存储元数据
                MusicCacheManager.writeSidecarMetadata(cacheManager, finalExtensionFile, onlineSong, albumArtBytes)
            }

            // 重命名文件
            if (extensionFile.renameTo(finalExtensionFile)) {
                Log.d(
                    "MusicCacheManager",
                    "Cached audio file: ${finalExtensionFile.name}, size: ${finalExtensionFile.length()} bytes"
                )
                true
            } else {
                // A failed rename deletes the download, so nothing stays behind under the working
                // name.
                extensionFile.delete()
                false
            }
        } catch (e: Exception) {
            // Reached when reading, tagging or committing throws, or when the sidecar writer
            // throws in the unsupported branch.
            Log.e(
                "MusicCacheManager",
                "Failed to embed metadata for ${onlineSong.name}: ${e.message}",
                e
            )
            // 即使嵌入失败，仍然保存音频文件
            if (extensionFile.renameTo(finalExtensionFile)) {
                Log.d(
                    "MusicCacheManager",
                    "Cached audio file without embedded metadata: ${finalExtensionFile.name}"
                )
                // 创建旁车文件存储元数据
                MusicCacheManager.writeSidecarMetadata(cacheManager, finalExtensionFile, onlineSong, albumArtBytes)
                // Here the sidecar is written only after the rename has succeeded.
                true
            } else {
                extensionFile.delete()
                false
            }
        }
    } catch (e: Exception) {
        // Catches the NullPointerException from a null playUrl, failures to open the stream and
        // rethrown copy errors, turning each into false.
        Log.e("MusicCacheManager", "Failed to download and cache audio", e)
        false
    }
}
