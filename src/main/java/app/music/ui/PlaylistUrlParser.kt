/*
 * Turns the text in the input state into a platform code and a playlist ID. On a match it writes
 * the code into platform, replaces the input with the bare ID and clears error. With no match it
 * sets error only when the text starts with http.
 */
package app.music.ui

import androidx.compose.runtime.MutableState
import app.data.PlaylistRef

/**
 * 解析输入框中的歌单链接，识别平台与歌单 ID
 */
class PlaylistUrlParser(
    private val input: MutableState<String>,
    private val platform: MutableState<String>,
    private val error: MutableState<String?>,
) {
    fun run() {
        val value = input.value.trim()

        // 纯数字视为歌单 ID，无需解析
        val parsed = if (value.matches(Regex("^\\d{5,}$"))) null else {
            // 先按各平台的链接格式匹配歌单 ID
            Regex("kuwo\\.cn/.*/playlist_detail/(\\d+)").find(value)?.let { PlaylistRef("kw", it.groupValues[1]) }
                ?: Regex("qq\\.com/.*[?&]id=(\\d+)").find(value)?.let { PlaylistRef("qq", it.groupValues[1]) }
                ?: Regex("music\\.163\\.com.*[?&]id=(\\d+)").find(value)?.let { PlaylistRef("wy", it.groupValues[1]) }
                ?: Regex("migu\\.cn.*[?&]playlistId=(\\d+)").find(value)?.let { PlaylistRef("mg", it.groupValues[1]) }
                // 再对 http 开头的链接按域名匹配
                ?: if (value.startsWith("http")) {
                    val kw = if (value.contains("kuwo.cn")) Regex("playlist_detail/(\\d+)").find(value)?.let { PlaylistRef("kw", it.groupValues[1]) } else null
                    val qq = if (value.contains("qq.com")) Regex("[?&]id=(\\d+)").find(value)?.let { PlaylistRef("qq", it.groupValues[1]) } else null
                    val wy = if (value.contains("music.163.com")) Regex("[?&]id=(\\d+)").find(value)?.let { PlaylistRef("wy", it.groupValues[1]) } else null
                    val mg = if (value.contains("migu.cn")) Regex("playlistId=(\\d+)").find(value)?.let { PlaylistRef("mg", it.groupValues[1]) } else null
                    kw ?: qq ?: wy ?: mg
                } else null
            }

        parsed?.let {
            platform.value = it.platform
            input.value = it.id
            error.value = null
        } ?: if (value.startsWith("http")) {
            error.value = "无法识别链接，请检查格式"
        } else {
            error.value = null
        }
    }
}
