/*
 * Stored form of a liked song. toOnlineSong rebuilds an OnlineSong, turning null pic, duration and
 * platform into empty strings, while album stays nullable.
 */
package com.daldafen.emo.data.model

data class FavoriteSong(
    val rid: String,
    val name: String,
    val artist: String,
    val pic: String?,
    val platform: String?,
    val album: String? = null,
    val duration: String? = null
) {
    fun toOnlineSong(): OnlineSong = OnlineSong(
        ridRaw = rid,
        name = name,
        artist = artist,
        album = album,
        pic = pic ?: "",
        durationRaw = duration ?: "",
        platform = platform ?: ""
    )
}
