/*
 * Models one song from an online search response, deserialized by Gson, and derives display and
 * API values from its raw fields. The duration getter normalizes the raw text to "mm:ss" and
 * reuses parseDurationToMillis for plain numbers. ridForApi turns the id into a plain digit
 * string, and that string is used for the id, file path and placeholder URI when toLocalSong
 * builds a LocalSong. bestQuality ranks the quality list, and searchPlatform maps the platform
 * text through SearchPlatform.fromValue.
 */
package com.daldafen.emo.data.model

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.daldafen.emo.ui.screen.LocalSong

/**
 * When ridRaw is typed Any, Gson gives a JSON number as a Double, so a large numeric id can arrive
 * in exponent form. A JSON string id arrives unchanged.
 */
data class OnlineSong(
    @SerializedName("rid")
    val ridRaw: Any,  // 使用Any类型来处理String和Number
    @SerializedName("name")
    val name: String,
    @SerializedName("artist")
    val artist: String,
    @SerializedName("album")
    val album: String?,
    @SerializedName("pic")
    val pic: String = "",
    @SerializedName("duration")
    val durationRaw: String? = null,  // 原始时长字段
    @SerializedName("platform")
    val platform: String? = null,  // 平台信息
    @SerializedName("quality")
    val qualities: List<QualityInfo>? = null,  // 音质列表
    @SerializedName("url")
    val playUrl: String? = null,  // 直接返回的播放URL
    @SerializedName("lrc")
    val lyrics: String? = null  // 歌词
) {
    // 处理时长 - 支持"mm:ss"、"分秒"格式和纯数字秒格式
    val duration: String
        get() = when {
            // Null, empty or whitespace-only raw durations all show as "00:00".
            durationRaw.isNullOrBlank() -> "00:00"
            // Non-digit characters are stripped from each side before parsing, so " 4:23" gives
            // "04:23". Only the first two parts are read.
            durationRaw.contains(":") -> {
                // 处理 "04:23" 或 "4:23" 格式
                val parts = durationRaw.split(":")
                if (parts.size >= 2) {
                    // A side with no digits counts as 0. For example, "4:" gives "04:00".
                    val minutes = parts[0].filter { it.isDigit() }.toIntOrNull() ?: 0
                    val seconds = parts[1].filter { it.isDigit() }.toIntOrNull() ?: 0
                    String.format("%02d:%02d", minutes, seconds)
                } else {
                    durationRaw
                }
            }
            // For example, "4分38秒" gives "04:38". If "秒" is missing, substringBefore returns
            // everything after "分", so "4分38" gives the same result.
            durationRaw.contains("分") -> {
                // 处理 "4分38秒" 格式
                val minutesStr = durationRaw.substringBefore("分").filter { it.isDigit() }
                val secondsStr = durationRaw.substringAfter("分").substringBefore("秒").filter { it.isDigit() }
                val minutes = minutesStr.toIntOrNull() ?: 0
                val seconds = secondsStr.toIntOrNull() ?: 0
                String.format("%02d:%02d", minutes, seconds)
            }
            else -> {
                // 尝试解析为秒数
                // A plain number is read as parseDurationToMillis reads it: seconds, or milliseconds
                // above 10000. "263" and "263000" are both shown as "04:23".
                val seconds = parseDurationToMillis() / 1000
                // Minutes are not capped at 59. For example, 3700 seconds gives "61:40".
                val mins = seconds / 60
                val secs = seconds % 60
                String.format("%02d:%02d", mins, secs)
            }
        }
    
    // 封面地址（即 pic）
    val cover: String
        get() = pic

    // 获取完整的rid值 - 保持原始格式
    val rid: String
        get() = when (ridRaw) {
            is String -> ridRaw
            is Number -> ridRaw.toString()
            else -> ridRaw.toString()
        }
    
    // 获取用于API调用的rid值 - 确保科学计数法被正确转换
    val ridForApi: String
        get() = try {
            // 使用BigDecimal来处理可能的科学计数法，然后转换为普通字符串
            val bigDecimal = java.math.BigDecimal(ridRaw.toString())
            // For example, the Double 1.23456789E8 prints as "1.23456789E8", and BigDecimal turns
            // it into "123456789".
            val plainString = bigDecimal.toPlainString()
            
            // 如果有小数点且小数部分全为0，去掉小数部分
            if (plainString.matches(Regex("\\d+\\.0+"))) {
                // A whole-number Double such as 5.0 gives "5.0", and this step trims it to "5".
                plainString.substringBefore(".")
            } else {
                plainString
            }
        } catch (e: Exception) {
            // 如果转换失败，返回原始字符串
            ridRaw.toString()
        }
    
    // 获取最高音质的品质信息
    val bestQuality: QualityInfo?
        get() = qualities?.maxByOrNull { 
            // The uppercase step lets "flac" or "320k" match. "无损" ties with FLAC at rank 5. On a
            // tie, maxByOrNull keeps the earliest entry. A null or empty list gives null.
            when (it.quality.uppercase()) {
                "FLAC" -> 5
                "320K", "320" -> 4
                "192K", "192" -> 3
                "128K", "128" -> 2
                "无损" -> 5
                else -> 1
            }
        }
    
    // 获取搜索平台相关的信息
    val searchPlatform: SearchPlatform?
        get() {
            Log.d("OnlineSong", "Getting search platform for value: '$platform'")
            val result = SearchPlatform.fromValue(platform)
            Log.d("OnlineSong", "Resolved platform: $result")
            return result
        }
    
    // 转换为LocalSong格式，方便统一处理
    fun toLocalSong(): LocalSong? {
        // Any exception while building the URI or the LocalSong is logged, and the method returns
        // null.
        return try {
            // 根据播放URL的有无来创建不同的URI
            val uri = if (!playUrl.isNullOrEmpty()) {
                android.net.Uri.parse(playUrl)
            } else {
                // 创建一个临时URI，用于标识这是需要动态获取的歌曲
                android.net.Uri.parse("temp://online/${ridForApi}")
            }
            
            // The id is the hash of ridForApi, so the same song always gets the same id, whatever
            // its URI is.
            LocalSong(
                id = ridForApi.hashCode().toLong(),
                title = name,
                artist = artist,
                album = album ?: "",
                duration = parseDurationToMillis(),
                filePath = "online://$ridForApi",
                size = 0,
                format = "在线",
                uri = uri,
                // 直接传递在线歌曲的元数据
                onlineMetadata = OnlineMetadata(
                    albumArtUrl = pic,
                    lyrics = lyrics,
                    platform = platform
                )
            ).also {
                Log.d("OnlineSong", "Successfully converted to LocalSong: ${it.title}, URI: ${it.uri}, Has lyrics: ${!lyrics.isNullOrEmpty()}, Platform: $platform")
            }
        } catch (e: Exception) {
            Log.e("OnlineSong", "Failed to convert to LocalSong", e)
            null
        }
    }
}
