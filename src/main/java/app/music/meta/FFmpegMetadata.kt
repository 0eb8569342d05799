package app.music.meta

/**
 * FFmpeg 元数据类
 */
data class FFmpegMetadata(
    val title: String,
    val artist: String,
    val album: String,
    val duration: Long,
    val lyrics: String?
)
