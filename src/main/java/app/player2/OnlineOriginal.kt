package app.player2

/** The view model names the stored original online song OnlineOriginal. */
typealias OnlineOriginal = PersistedOnlineOriginal
