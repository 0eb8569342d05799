/*
 * Extension that forwards to fetchLyrics with the quality's quality value.
 */
package com.daldafen.emo.data.model

import music.repository.SongRepository

internal suspend fun SongRepository.fetchSongResult(song: OnlineSong, quality: QualityInfo) =
    fetchLyrics(song, quality.quality)
