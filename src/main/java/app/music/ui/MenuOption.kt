package app.music.ui

/** The entries of the song dropdown (MusicUiContent kind 2), each with the label it shows. */
enum class MenuOption(val label: String) {
    PLAY_NEXT("下一曲播放"),
    ADD_TO_QUEUE("加入播放队列"),
}
