package com.daldafen.emo.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

// Data class for parsed song data
data class ParsedSongData(
    @SerializedName("rid")
    val rid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("artist")
    val artist: String,
    @SerializedName("album")
    val album: String,
    @SerializedName("pic")
    val pic: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("quality")
    val quality: Any? = null, // Raw JSON value; read as a list by getQualitiesAsList
    @SerializedName("lrc")
    val lrc: String? = null
) {
    /**
     * Only a JSON array yields entries. An object, string, number or null gives an empty list, and
     * so does an array that cannot be read as QualityInfo.
     */
    fun getQualitiesAsList(): List<QualityInfo> {
        return if (quality is List<*>) {
            try {
                // Safe conversion from Any? to List<QualityInfo>
                val gson = Gson()
                // Gson reads an untyped field as plain lists and maps, so the value is written
                // back to JSON and parsed again as QualityInfo.
                val json = gson.toJson(quality)
                gson.fromJson(
                    json,
                    object : TypeToken<List<QualityInfo>>() {}.type
                )
                    ?: emptyList()
            } catch (e: Exception) {
                // Return empty list if there's an error with JSON parsing
                emptyList()
            }
        } else {
            // Return empty list if quality is not a list
            emptyList()
        }
    }
}
