package com.daldafen.emo.utils

import androidx.compose.runtime.Stable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 数据同步管理器
 * 用于导入/导出用户数据（收藏、歌单等）
 */
class DataSyncManager {

    /**
     * 导出数据格式
     */
    @Stable
    data class ExportData(
        val exportTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()),
        val appVersion: String = "1.0.0",
        val favorites: List<FavoriteItem> = emptyList(),
        val playlists: List<PlaylistData> = emptyList(),
        val settings: Map<String, Any> = emptyMap()
    )

    /**
     * 收藏项数据
     */
    @Stable
    data class FavoriteItem(
        val rid: String,
        val name: String,
        val artist: String,
        val albumArtUrl: String?,
        val platform: String?
    )

    /**
     * 歌单数据
     */
    @Stable
    data class PlaylistData(
        val id: String,
        val name: String,
        val img: String,
        val platform: String,
        val description: String = "",
        val songs: List<PlaylistSongData> = emptyList()
    )

    /**
     * 歌单歌曲数据
     */
    @Stable
    data class PlaylistSongData(
        val rid: String,
        val name: String,
        val artist: String,
        val album: String,
        val albumArtUrl: String? = null,
        val platform: String? = null
    )

    /**
     * 导入结果
     */
    @Stable
    data class ImportResult(
        val totalCount: Int,
        val successCount: Int,
        val failCount: Int,
        val errors: List<String>
    )

    /**
     * 设置数据
     */
    @Stable
    data class SettingsData(
        val downloadQuality: String = "exhigh",
        val downloadPath: String = "",
        val autoDownload: Boolean = false,
        val theme: String = "RED",
        val darkMode: Boolean = false,
        val equalizerEnabled: Boolean = false,
        val equalizerSettings: Map<String, Float> = emptyMap()
    )
}
