/*
 * Holds a list of source rules; @Keep stops shrinking from removing or renaming it.
 */
package com.daldafen.emo.utils

import androidx.annotation.Keep

@Keep
data class SourceConfig(
    val lines: List<SourceRule>
)
