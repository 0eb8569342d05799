/*
 * Builds a playlist-detail request from the platform and ID, runs it on one client shared by all
 * calls, and maps the response's "data" object to a UserPlaylistInfo. Every early exit returns
 * null, and any exception is logged and also returns null, so callers only need a null check.
 */
package app.music.ui

import android.util.Log
import com.daldafen.emo.data.model.UserPlaylistInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

private val playlistInfoClient = OkHttpClient()

/**
 * 按平台与歌单 ID 读取歌单信息（名称、封面），供“我的歌单”导入。
 * Blocking: callers run it on Dispatchers.IO. A failed request, a non-200 code or a missing name
 * gives null.
 */
fun PlaylistInfoFetcher(playlistId: String, platform: String): UserPlaylistInfo? {
    val url = "https://api.music.example/api.php?platform=$platform&action=category&type=getPlaylistDetail&id=$playlistId&page=1&limit=1"
    return try {
        val request = Request.Builder().url(url)
            .header("User-Agent", "Mozilla/5.0")
            .build()
        // use() closes the response on every path, including the early returns inside the block.
        playlistInfoClient.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: return null
            val json = JSONObject(body)
            // optInt gives 0 when "code" is missing, so a body without a code counts as a failure.
            if (json.optInt("code") != 200) return null
            val data = json.optJSONObject("data") ?: return null
            val name = data.optString("name")
            if (name.isEmpty()) return null
            // An empty "id" in the response falls back to the requested ID. The image may be an
            // empty string.
            UserPlaylistInfo(
                id = data.optString("id").ifEmpty { playlistId },
                name = name,
                img = data.optString("img"),
                platform = platform
            )
        }
    } catch (e: Exception) {
        Log.e("PlaylistInfoFetcher", "获取歌单信息失败: $platform/$playlistId", e)
        null
    }
}
