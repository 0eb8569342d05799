package com.daldafen.emo.data.repository

// 歌单详情API响应模型
data class PlaylistDetailResponse(
    val code: Int,
    val msg: String,
    val data: PlaylistDetailData?
)
