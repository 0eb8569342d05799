package music.cache

import android.content.Context

/**
 * The audio cache of online songs. Only what the download path needs is here: the constructor
 * (the download manager builds one as `CacheManager(context)`) and the companion that holds the
 * tagging helpers (MusicCacheTagging.kt). The player's members come with the player's work.
 */
class MusicCacheManager(val context: Context) {
    companion object
}
