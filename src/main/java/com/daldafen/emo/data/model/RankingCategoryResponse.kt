package com.daldafen.emo.data.model

/**
 * 榜单分类列表响应
 */
data class RankingCategoryResponse(
    val code: Int,
    val msg: String,
    val list: List<RankingCategory>
)
