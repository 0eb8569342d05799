package repository

/** The song repository under its earlier name (DownloadManager uses it for play URLs and lyrics). */
typealias OnlineMusicRepository = music.repository.SongRepository
