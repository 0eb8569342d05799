package app.player

import com.daldafen.emo.ui.screen.LocalSong

/** What the main player body shows: the current song and whether it is playing. */
data class PlayerUiState(val currentSong: LocalSong? = null, val isPlaying: Boolean = false)
