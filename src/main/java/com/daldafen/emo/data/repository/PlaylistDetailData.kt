/*
 * Holds a playlist's name, image, id and its online songs.
 */
package com.daldafen.emo.data.repository

import com.daldafen.emo.data.model.OnlineSong

data class PlaylistDetailData(
    val name: String,
    val img: String,
    val id: String,
    val musicList: List<OnlineSong>
)
