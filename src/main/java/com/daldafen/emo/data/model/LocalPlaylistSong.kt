/*
 * Playlist entry for a local file; isOnline and onlineMetadata default to false and null.
 */
package com.daldafen.emo.data.model

data class LocalPlaylistSong(
    val id: Long,
    val title: String,
    val artist: String,
    val album: String,
    val filePath: String,
    val isOnline: Boolean = false,
    val onlineMetadata: OnlineMetadata? = null
)
