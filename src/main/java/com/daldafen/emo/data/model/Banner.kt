package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * 首页轮播图：只显示 enabled 的项，按 order 排序。
 */
data class Banner(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("largeImageUrl")
    val largeImageUrl: String = "",
    @SerializedName("linkUrl")
    val linkUrl: String? = null
)
