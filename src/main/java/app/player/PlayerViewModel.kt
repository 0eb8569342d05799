// The main screen's player view model (uiState, isReady) is the one player facade, PlaybackController.
package app.player

typealias PlayerViewModel = app.music.PlaybackController
