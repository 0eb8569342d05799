package com.daldafen.emo.ui.screen



import androidx.compose.runtime.Immutable
/**
 * 最近播放管理器
 */
class RecentPlayManager {
    /**
     * 最近播放条目
     * 记录最近播放的单首歌曲信息
     */
    @Immutable
    data class RecentPlayEntry(
        /** 歌曲ID */
        val id: Long,
        /** 歌曲标题 */
        val title: String,
        /** 艺术家 */
        val artist: String,
        /** 专辑名称 */
        val album: String,
        /** 文件路径/播放地址 */
        val filePath: String,  // 可能是文件路径或播放地址
        /** 是否为在线音乐 */
        val isOnline: Boolean,  // 是否为在线音乐
        /** 专辑封面URL */
        val albumArtUrl: String?,  // 专辑封面URL
        /** 平台标识 */
        val platform: String?,  // 平台标识
        /** 添加时间时间戳 */
        val addedAt: Long  // 添加时间戳
    )
}
