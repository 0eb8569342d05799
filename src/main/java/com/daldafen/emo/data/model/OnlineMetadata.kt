package com.daldafen.emo.data.model

/**
 * 在线歌曲的元数据（封面、歌词、平台），随 LocalSong 一起保存
 */
data class OnlineMetadata(
    val albumArtUrl: String? = null,
    val lyrics: String? = null,
    val platform: String? = null
)
