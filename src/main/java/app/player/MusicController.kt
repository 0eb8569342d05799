package app.player

/** The player the recent-play list hands its rows to (HomeScreenContent's ListContent): the app's MusicPlayerViewModel. */
typealias MusicController = app.player2.MusicPlayerViewModel
