package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * 应用信息接口响应：更新信息与首页轮播图。
 */
data class AppInfoResponse(
    @SerializedName("updateInfo")
    val updateInfo: UpdateInfo? = null,
    @SerializedName("banners")
    val banners: List<Banner> = emptyList()
)
