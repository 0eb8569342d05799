package app.data

/**
 * 从歌单链接中解析出的平台与歌单 ID（如 "kw" 与 "123456"）
 */
data class PlaylistRef(
    val platform: String,
    val id: String
)
