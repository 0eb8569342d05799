package com.daldafen.emo.data.model

/**
 * 榜单分类
 * @param id 榜单ID
 * @param name 榜单名称
 * @param img 榜单图片
 * @param description 榜单描述
 * @param updateFrequency 更新频率
 * @param playCount 播放次数
 * @param source 来源平台
 */
data class RankingCategory(
    val id: String,
    val name: String,
    val img: String = "",
    val description: String = "",
    val updateFrequency: String = "",
    val playCount: Long = 0,
    val source: String = ""
)
