package com.daldafen.emo.data.model

/**
 * 榜单详情信息（API返回格式）
 */
data class RankingDetailInfo(
    val name: String,
    val img: String,
    val desc: String,
    val playCount: Long = 0L,
    val updateTime: String? = null,
    val list: List<OnlineSong>
)
