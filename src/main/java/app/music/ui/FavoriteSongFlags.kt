package app.music.ui

import androidx.compose.runtime.MutableState

/**
 * Reads the favourite flag a song menu keeps in its state: true when the song is a favourite
 * (the menu then shows the filled heart and "取消收藏").
 */
fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean

/**
 * Lowered entry of the favourites screen (BranchingLambda branch 0): changed flags, the back action,
 * the caller's composer and the player; it runs FavoritesScreen on that composer.
 */
fun FavoriteSongsContent(changed: Int, onBack: Function0<*>, composer: Any?, viewModel: app.player2.MusicPlayerViewModel) {
    app.ui.parts.LoweredContent.show(composer) { FavoritesScreen({ onBack() }, viewModel) }
}
