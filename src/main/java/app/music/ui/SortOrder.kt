/*
 * Lists the four orders a local music list can be sorted by.
 */
package app.music.ui

/**
 * 本地音乐列表的排序方式
 */
enum class SortOrder {
    BY_NAME,
    BY_ARTIST,
    BY_ALBUM,
    BY_DURATION
}
