// The search bar's text and platform callbacks (kind 0: query changed, 1: platform toggled) are
// SearchActionHandler's kinds under the name the search screen uses.
package app.ui

internal typealias SearchInputCallbacks = app.music.ui.SearchActionHandler
