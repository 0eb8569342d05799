/*
 * One source rule with id, name, enabled flag, two API strings and levels.
 */
package com.daldafen.emo.utils

import androidx.annotation.Keep

@Keep
data class SourceRule(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val searchApi: String,
    val songApi: String,
    val levels: List<String>
)
