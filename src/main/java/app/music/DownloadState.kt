package app.music

/** State of the update (APK) download that HomeViewModel holds; nothing starts that download yet. */
sealed class DownloadState
