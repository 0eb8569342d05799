/*
 * Packs several unrelated click actions into one Function0, so a single class can be handed to
 * Compose callbacks. Each public constructor fixes the action code and puts its arguments into the
 * four untyped fields. invoke then switches on minTransport and casts those fields back to the
 * types its branch expects. The field names do not describe their contents: the constructor that
 * built an instance decides what each field holds, and a branch that reads fields in the wrong
 * layout fails with ClassCastException. Most branches write to Compose state objects, so the click
 * shows up on the next recomposition.
 */
package app.music.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.data.model.DownloadManager
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import com.daldafen.emo.ui.screen.LocalSong
import app.data.DownloadSettings
import app.data.FolderInfo
import app.player2.LocalMusicViewModel
import app.player2.MusicPlayerViewModel
import app.data.CacheStats
import music.repository.RemoteConfigManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Click handlers shared by several screens; [minTransport] selects which one runs.
 */
class PlayerActionLambda private constructor(
    val minTransport: Int,
    val colorPrimary: Any?,
    val themeColors: Any?,
    val currentProgress: Any?,
    val currentPosition: Any?,
) : Function0<Unit> {

    /**
     * Code 7 falls through to the else branch. colorPrimary holds the context, themeColors the
     * quality, currentProgress the song and currentPosition the dialog flag.
     */
    constructor(
        context: Context,
        song: OnlineSong,
        quality: QualityInfo,
        dialogVisible: MutableState<Boolean>
    ) : this(7, context, quality, song, dialogVisible)

    /**
     * Action 2 (favorite toggle): favoriteId goes to colorPrimary, context to themeColors, song to
     * currentProgress and viewModel to currentPosition. A null favoriteId makes the branch work
     * out the id itself.
     */
    constructor(
        song: LocalSong,
        viewModel: MusicPlayerViewModel,
        context: Context,
        favoriteId: String?
    ) : this(2, favoriteId, context, song, viewModel)

    /**
     * With a caller-chosen code, first goes to colorPrimary, second to currentProgress, firstState
     * to currentPosition and secondState to themeColors. Branches 0 and 6 need this layout,
     * because their currentProgress is not a state object.
     */
    constructor(
        first: Any?,
        second: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        action: Int
    ) : this(action, first, secondState, second, firstState)

    /**
     * Uses the same slots as the constructor above, except that currentProgress gets thirdState.
     * This suits branches that read currentProgress as a state object, such as 4 and 5.
     */
    constructor(
        first: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        action: Int
    ) : this(action, first, secondState, thirdState, firstState)

    /**
     * Action 1 (sleep timer): minutes go to colorPrimary, dialogVisible to themeColors,
     * timerMillis to currentProgress and timerRunning to currentPosition.
     */
    constructor(
        timerRunning: MutableState<Boolean>,
        minutes: MutableIntState,
        timerMillis: MutableLongState,
        dialogVisible: MutableState<Boolean>
    ) : this(1, minutes, dialogVisible, timerMillis, timerRunning)

    override fun invoke() {
        when (minTransport) {
            // Saves the chosen quality string: it is shown through currentPosition and written
            // under default_quality with apply, which writes asynchronously. The dialog flag is
            // then cleared.
            0 -> {
                (currentPosition as MutableState<String>).value = colorPrimary as String
                (currentProgress as DownloadSettings).prefs.edit()
                    .putString("default_quality", colorPrimary).apply()
                (themeColors as MutableState<Boolean>).value = false
            }
            1 -> {
                (currentPosition as MutableState<Boolean>).value = true
                // Converts minutes to milliseconds, e.g. 15 gives 15 * 60 * 1000 = 900000. The
                // intValue * 60 step is still Int arithmetic; the result widens to Long only at
                // 1000L.
                val millis = (colorPrimary as MutableIntState).intValue * 60 * 1000L
                (currentProgress as MutableLongState).longValue = millis
                (themeColors as MutableState<Boolean>).value = false
            }
            2 -> {
                val song = currentProgress as LocalSong
                val viewModel = currentPosition as MusicPlayerViewModel
                val context = themeColors as Context
                val favoriteId = colorPrimary as String?
                try {
                    val finalRid = favoriteId
                        ?: viewModel.getOnlineSong(song.id)?.rid
                        ?: if (song.format == "在线") song.filePath.removePrefix("online://") else song.id.toString()
                    // The current favorite state decides whether this click removes or adds, so
                    // repeated clicks alternate.
                    val isFav = FavoriteManager.isFavorite(context, finalRid)
                    if (song.format == "在线") {
                        if (isFav) {
                            FavoriteManager.removeFromFavorites(context, finalRid)
                            // Duration 0 equals Toast.LENGTH_SHORT, as in every toast in this
                            // class.
                            Toast.makeText(context, "已取消收藏", 0).show()
                        } else {
                            // Metadata for a new favorite comes first from the view model's online
                            // song, then from the song's own fields and onlineMetadata. Picture
                            // and platform end at empty strings if neither source has them.
                            val onlineSong = viewModel.getOnlineSong(song.id)
                            val actualName = onlineSong?.name ?: song.title
                            val actualArtist = onlineSong?.artist ?: song.artist
                            val actualPic = onlineSong?.pic ?: song.onlineMetadata?.albumArtUrl ?: ""
                            val actualPlatform = onlineSong?.platform ?: song.onlineMetadata?.platform ?: ""
                            FavoriteManager.addToFavorites(context, finalRid, actualName, actualArtist, actualPic, actualPlatform)
                            Toast.makeText(context, "已添加到我喜欢的音乐", 0).show()
                        }
                    } else {
                        if (isFav) {
                            FavoriteManager.removeFromFavorites(context, finalRid)
                            Toast.makeText(context, "已取消收藏", 0).show()
                        } else {
                            // Songs with any other format are stored with their own title and
                            // artist and an empty picture and platform.
                            FavoriteManager.addToFavorites(context, finalRid, song.title, song.artist, "", "")
                            Toast.makeText(context, "已添加到我喜欢的音乐", 0).show()
                        }
                    }

                } catch (e: Exception) {
                    // Any exception from lookup or storage is logged and reported in a toast with
                    // its message, so it does not leave invoke.
                    android.util.Log.e("FullPlayerScreen", "Favorite toggle failed", e)
                    Toast.makeText(context, "操作失败：${e.message}", 0).show()
                }
            }
            3 -> {
                (currentPosition as MutableState<Boolean>).value = false
                // The announcement version is recorded only while themeColors is true. The
                // announcement must then be non-null, or !! throws.
                if ((themeColors as MutableState<Boolean>).value) {
                    val config = (currentProgress as MutableState<Announcement?>).value!!
                    val configManager = colorPrimary as RemoteConfigManager
                    // Mode 0 is Context.MODE_PRIVATE. Both the file name and the key come from the
                    // config manager.
                    val sharedPreferences: SharedPreferences =
                        configManager.context.getSharedPreferences(configManager.prefsName, 0)
                    sharedPreferences.edit().putInt(configManager.lastSeenVersionKey, config.version).apply()
                    (themeColors as MutableState<Boolean>).value = false
                }

            }
            4 -> {
                // An empty selection opens the folder dialog instead of scanning.
                if ((currentPosition as MutableState<List<String>>).value.isNotEmpty()) {
                    android.util.Log.d(
                        "LocalMusicScreen",
                        "Scan button clicked, selected folders: ${(currentPosition as MutableState<List<String>>).value}")
                    // The real path is preferred over the uri, as the folder dialog's scan does. Selections
                    // with no matching FolderInfo are dropped, so scanPaths can be shorter than the selection.
                    val scanPaths = (currentPosition as MutableState<List<String>>).value.mapNotNull { folderPath ->
                        (themeColors as MutableState<List<FolderInfo>>).value.find { it.path == folderPath }?.let {
                            it.path ?: it.uri
                        }
                    }
                    android.util.Log.d("LocalMusicScreen", "Converted to scannable paths: $scanPaths")
                    val viewModel = colorPrimary as LocalMusicViewModel
                    // The scan runs in the view model's scope, so invoke returns at once while
                    // scanning continues.
                    viewModel.viewModelScope.launch { viewModel.scanLocalMusic(scanPaths) }
                } else {
                    android.util.Log.d("LocalMusicScreen", "No folders selected, opening folder dialog")
                    (currentProgress as MutableState<Boolean>).value = true
                }
            }
            5 -> {
                val string = currentPosition as MutableState<String>
                // Fires only when currentPosition holds non-blank text and themeColors holds null.
                // The callback gets currentProgress's value first and that text second; for
                // example, blank input does nothing.
                if (!string.value.isBlank() && (themeColors as MutableState<String?>).value == null) {
                    (colorPrimary as Function2<String, String, Unit>).invoke(
                        (currentProgress as MutableState<String>).value, string.value
                    )
                }
            }
            6 -> {
                val viewModel = colorPrimary as MusicPlayerViewModel
                try {
                    // The memory cache is cleared right away, while the disk clear is launched on
                    // the cache's scope. getCacheStats below can therefore run before the disk
                    // clear finishes.
                    val cache = viewModel.musicFiles
                    cache.clearCache()
                    cache.scope.launch { cache.clearDiskCache() }
                } catch (error: Exception) {
                    // A failure is only logged. The stats are still refreshed, the dialog closed
                    // and the toast shown.
                    Log.w("MusicPlayerViewModel", "clearCache failed", error)
                }
                (currentPosition as MutableState<CacheStats?>).value = viewModel.getCacheStats()
                (themeColors as MutableState<Boolean>).value = false
                Toast.makeText(currentProgress as Context, "缓存已清空", 0).show()
            }
            else -> {
                // Reached by every code outside 0–6, including the 7 set by the download
                // constructor. It hands context, song and quality to DownloadManager, then closes
                // the dialog.
                DownloadManager.addToDownloads(colorPrimary as Context, currentProgress as OnlineSong, themeColors as QualityInfo)
                (currentPosition as MutableState<Boolean>).value = false
            }
        }
    }
}
