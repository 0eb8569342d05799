package app.music.data

import app.music.ui.PlaylistInfoFetcher
import com.daldafen.emo.data.model.UserPlaylistInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 导入对话框使用：按平台与歌单 ID 获取歌单信息，null 表示未能获取。
 */
suspend fun fetchPlaylistInfo(platform: String, playlistId: String): UserPlaylistInfo? =
    withContext(Dispatchers.IO) { PlaylistInfoFetcher(playlistId.trim(), platform) }
