package com.daldafen.emo.data.repository

import com.daldafen.emo.data.model.OnlineSong

// 分页结果数据类
data class PlaylistPaginationResult(
    val songs: List<OnlineSong>,
    val currentPage: Int,
    val totalPages: Int,
    val hasMore: Boolean,
    val playlistInfo: PlaylistInfo?
)
