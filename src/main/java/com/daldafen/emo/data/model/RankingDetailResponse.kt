package com.daldafen.emo.data.model

/**
 * 榜单详情响应
 */
data class RankingDetailResponse(
    val code: Int,
    val msg: String,
    val data: RankingDetailDataWrapper
)
