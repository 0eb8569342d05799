package app.music.meta

/**
 * 增强的元数据类
 */
data class EnhancedMetadata(
    val title: String,
    val artist: String,
    val album: String,
    val duration: Long,
    val lyrics: String?
)
