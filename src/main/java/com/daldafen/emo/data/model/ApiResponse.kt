package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * 搜索接口响应：code 为 200 时 data 是歌曲列表，否则 msg 说明原因。
 */
data class ApiResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: List<OnlineSong> = emptyList()
)
