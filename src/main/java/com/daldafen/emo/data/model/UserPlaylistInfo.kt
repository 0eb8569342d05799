/*
 * Carries a playlist's id, name, image string and platform together.
 */
package com.daldafen.emo.data.model

data class UserPlaylistInfo(
    val id: String,
    val name: String,
    val img: String,
    val platform: String
)
