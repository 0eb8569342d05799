package app.music.ui

/** The selected playlist category of the category screen: the same model as PlaylistCategory. */
typealias PlaylistCategoryState = PlaylistCategory
