package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * 歌曲音质的描述
 */
data class QualityInfo(
    @SerializedName("quality")
    val quality: String,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("size")
    val size: String = ""
) {
    // 选择列表中显示的音质名称
    val displayName: String
        get() = quality
}
