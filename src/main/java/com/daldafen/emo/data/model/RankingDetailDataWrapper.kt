package com.daldafen.emo.data.model

/**
 * API响应数据包装器
 */
data class RankingDetailDataWrapper(
    val total: Int,
    val info: RankingDetailInfo
)
