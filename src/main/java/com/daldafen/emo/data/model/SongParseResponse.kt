package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * 歌曲解析响应（API返回格式）
 */
data class SongParseResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val message: String,
    @SerializedName("data")
    val data: ParsedSongData? = null
)
