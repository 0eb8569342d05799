/*
 * Holds update metadata read through Gson, where each field maps to the JSON key of the same name.
 */
package com.daldafen.emo.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only versionName and versionCode lack constructor defaults.
 */
data class UpdateInfo(
    @SerializedName("versionName") val versionName: String,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("releaseNotes") val releaseNotes: List<String> = emptyList(),
    @SerializedName("isForce") val isForce: Boolean = false,
    @SerializedName("androidDownloadUrl") val androidDownloadUrl: String = "",
    @SerializedName("iosDownloadUrl") val iosDownloadUrl: String = ""
)
