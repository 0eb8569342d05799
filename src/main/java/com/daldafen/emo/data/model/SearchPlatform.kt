/*
 * Lists the search platforms, each with a short code, display name and color, and turns a loose
 * string into a platform: first by case-insensitive code match, then by a fixed set of aliases,
 * returning null for empty or unrecognized input.
 */
package com.daldafen.emo.data.model

import androidx.compose.ui.graphics.Color

/**
 * 搜索平台
 */
enum class SearchPlatform(val value: String, val displayName: String, val color: Color) {
    KUWO("kw", "小我", Color(4294929205)),
    NETEASE("wy", "小易", Color(4293340461)),
    QQ("qq", "小秋", Color(4279416821)),
    KUGOU("kg", "小狗", Color(4282223608)),
    MIGU("mg", "小咪", Color(4278232658));
    
    companion object {
        fun fromValue(value: String?): SearchPlatform? {
            // 如果传入null或者空字符串，直接返回null
            if (value.isNullOrEmpty()) return null
            
            // 首先尝试直接匹配value
            for (platform in SearchPlatform.entries.toTypedArray()) {
                // Case-insensitive, so "KW" matches KUWO here before any alias is checked.
                if (platform.value.equals(value, ignoreCase = true)) {
                    return platform
                }
            }
            
            // 如果没找到，尝试根据平台别名匹配
            val lowerValue = value.lowercase()
            // The input is lowercased first, so "KuGou" becomes "kugou" and yields KUGOU; anything
            // else gives null.
            return when (lowerValue) {
                "酷我", "kuwo" -> SearchPlatform.KUWO
                "网易", "netease", "网易云" -> SearchPlatform.NETEASE
                "qq音乐", "qqmusic", "腾讯" -> SearchPlatform.QQ
                "酷狗", "kugou" -> SearchPlatform.KUGOU
                "咪咕", "migu" -> SearchPlatform.MIGU
                else -> null
            }
        }
        
        /**
         * Returns the platforms in declaration order, from KUWO to MIGU.
         */
        fun getAll(): List<SearchPlatform> = SearchPlatform.entries.toList()
    }
}
