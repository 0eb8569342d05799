package com.daldafen.emo.data.model

/**
 * 榜单详情数据
 */
data class RankingDetailData(
    val id: String,
    val name: String,
    val cover: String,
    val desc: String,
    val updateTime: String? = null,
    val total: Int = 0,
    val songs: List<OnlineSong>
)
