package musicscreen

/**
 * The sort menu's name for the local list's sort order.
 */
typealias SortMode = app.music.ui.SortOrder
