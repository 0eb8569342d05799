package viewmodels

/** UiComponents' name for the player's view model: the one MusicPlayerViewModel of the process. */
typealias PlayerViewModel = app.player2.MusicPlayerViewModel
