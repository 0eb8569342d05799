@file:JvmName("FavoriteSongScreen")

package app.music.ui

import androidx.compose.runtime.MutableState

/**
 * Reads the favourite flag a song menu keeps in its state: true when the song is a favourite
 * (the menu then shows the filled heart and "取消收藏").
 */
fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean
