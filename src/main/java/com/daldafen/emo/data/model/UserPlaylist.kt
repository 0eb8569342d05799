package com.daldafen.emo.data.model

import java.util.UUID

/**
 * Local user-created playlist.
 */
data class UserPlaylist(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val description: String = "",
    val coverUrl: String = "",
    val songs: List<LocalPlaylistSong> = emptyList(),
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
    val isDeletable: Boolean = true
)
