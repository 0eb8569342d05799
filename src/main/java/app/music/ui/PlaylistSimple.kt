package app.music.ui

/**
 * 歌单卡片数据：来自分类、专区和推荐歌单接口（id、name 必有，其余可为空字符串）。
 */
data class PlaylistSimple(
    @JvmField val id: String,
    @JvmField val name: String,
    val img: String = "",
    val desc: String = "",
    val author: String = ""
)
