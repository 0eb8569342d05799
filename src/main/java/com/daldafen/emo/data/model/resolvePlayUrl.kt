/*
 * Returns the fetched play link, or an empty string when the fetch fails or yields no link.
 */
package com.daldafen.emo.data.model

import music.repository.SongRepository

internal suspend fun resolvePlayUrl(song: OnlineSong, quality: QualityInfo): String {
    return SongRepository().fetchLyrics(song, quality.quality).getOrNull()?.playUrl ?: ""
}
