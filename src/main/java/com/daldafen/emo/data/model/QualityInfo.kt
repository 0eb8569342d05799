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
    val size: String = "",
    // The name shown for a quality chosen from a fixed list (e.g. "高品" for code "320"); null when
    // quality itself is the name. Nullable: Gson leaves it null in items stored without it.
    @SerializedName("label")
    val label: String? = null
) {
    // 选择列表中显示的音质名称
    val displayName: String
        get() = label ?: quality
}
