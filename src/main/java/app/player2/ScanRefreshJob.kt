/*
 * Delegates entirely to restoreLastSession on the given player view model.
 */
package app.player2

suspend fun refreshScan(scanner: MusicPlayerViewModel) {
    scanner.restoreLastSession()
}
