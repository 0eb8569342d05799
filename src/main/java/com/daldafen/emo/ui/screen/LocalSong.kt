package com.daldafen.emo.ui.screen

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.daldafen.emo.data.model.OnlineMetadata

/**
 * 本地歌曲数据类
 * 表示本地设备中的音频文件
 * 
 * 扩展支持在线音乐元数据：
 * - onlineMetadata 可为 null
 */
@Immutable
data class LocalSong(
    /** 歌曲唯一ID */
    val id: Long,
    /** 歌曲标题 */
    val title: String,
    /** 艺术家 */
    val artist: String,
    /** 专辑名称 */
    val album: String,
    /** 时长 */
    val duration: Long,
    /** 文件路径 */
    val filePath: String,
    /** 文件大小 */
    val size: Long,
    /** 音频格式 */
    val format: String,
    /** 音频文件Uri */
    val uri: Uri,
    /** 在线播放元数据（null表示非在线音乐） */
    val onlineMetadata: OnlineMetadata? = null
)
