package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * 远程公告：version 高于上次已读的版本时显示红点，important 的公告会直接弹出。
 * imageUrl 为空或 "/" 时不显示图片。
 */
data class Announcement(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("publishedAt")
    val publishedAt: String = "",
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("important")
    val important: Boolean = false
)
