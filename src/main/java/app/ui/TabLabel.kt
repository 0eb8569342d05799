package app.ui

/** A tab's label text (a lowered block of composer and changed): the first commit's MusicContent, kind 0 the title style. */
typealias TabLabel = app.music.ui.MusicContent
