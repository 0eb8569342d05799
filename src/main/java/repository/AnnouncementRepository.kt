package repository

/** The Home screen's announcement repository is RemoteConfigManager (fetch + the last-seen prefs). */
typealias AnnouncementRepository = music.repository.RemoteConfigManager
