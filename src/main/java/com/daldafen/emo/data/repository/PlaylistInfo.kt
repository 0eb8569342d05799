/*
 * Carries a playlist's name, image and id, without songs.
 */
package com.daldafen.emo.data.repository

data class PlaylistInfo(
    val name: String,
    val img: String,
    val id: String
)
