package com.daldafen.emo.utils

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Stable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数据同步管理器
 * 用于导入/导出用户数据（收藏、歌单等）
 * 数据同步管理器，处理设置和数据的导入、导出
 */
class DataSyncManager(context: Context) {

    /**
     * Log tag shared by the export and import paths and the settings helpers below.
     */
    companion object {
        private const val TAG = "DataSyncManager"

        /**
         * Volatile so a DataSyncManager published by one thread is visible to the unlocked read in
         * getInstance on another.
         */
        @Volatile
        private var instance: DataSyncManager? = null

        /**
         * 导出用户数据（收藏、歌单、设置）为JSON，见 DataSyncExportCoroutine
         */
        @JvmStatic
        @JvmName("runCoroutine")
        @Suppress("UNCHECKED_CAST")
        suspend fun runCoroutine(context: Context): Result<String> =
            withContext(Dispatchers.IO, app.data.DataSyncExportCoroutine(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Result<String>)

        /**
         * 导入用户数据，见 ImportUserDataCoroutine
         */
        @JvmStatic
        @JvmName("runCoroutineWithKey")
        suspend fun runCoroutineWithKey(context: Context, jsonData: String): Result<ImportResult> =
            withContext(Dispatchers.IO) { app.data.importUserData(context, jsonData) }

        /**
         * 导出设置数据为JSON
         */
        suspend fun exportUserData(context: Context): Result<String> {
            // Runs on the IO dispatcher because SharedPreferences reads can hit disk. Any failure
            // is returned as Result.failure instead of being thrown to the caller.
            return withContext(Dispatchers.IO) {
                try {
                    Result.success(Gson().toJson(collectSettings(context)))
                } catch (e: Exception) {
                    Log.e(TAG, "导出用户数据失败", e)
                    Result.failure(e)
                }
            }
        }

        /**
         * 从JSON导入设置数据
         */
        suspend fun importUserData(context: Context, json: String): Result<Unit> {
            return withContext(Dispatchers.IO) {
                try {
                    // The anonymous TypeToken subclass keeps the generic Map type at runtime. Gson
                    // then turns JSON numbers into Double, which is why volume is read through
                    // Number below.
                    val type = object : TypeToken<Map<String, Any?>>() {}.type
                    // Malformed JSON throws here and is reported as Result.failure, before any
                    // preference is touched.
                    val settings: Map<String, Any?> = Gson().fromJson(json, type)
                    importSettings(context, settings)
                    Result.success(Unit)
                } catch (e: Exception) {
                    Log.e(TAG, "导入用户数据失败", e)
                    Result.failure(e)
                }
            }
        }

        /**
         * 收集所有设置数据
         */
        @JvmStatic
        fun collectSettings(context: Context): LinkedHashMap<String, Any> {
            // LinkedHashMap keeps insertion order, so exported JSON lists keys in the order they
            // are read below.
            val map = LinkedHashMap<String, Any>()
            try {
                val appPrefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                val playerPrefs = context.getSharedPreferences("music_player_state", Context.MODE_PRIVATE)
                val themePrefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                val downloadPrefs = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)

                // 主题设置
                map["theme"] = themePrefs.getString("current_theme", "DEFAULT") ?: "DEFAULT"
                map["darkMode"] = themePrefs.getBoolean("dark_mode", false)

                // 下载设置
                map["downloadQuality"] = downloadPrefs.getString("default_quality", "exhigh") ?: "exhigh"
                map["downloadPath"] = downloadPrefs.getString("download_path", "") ?: ""
                map["autoDownload"] = downloadPrefs.getBoolean("auto_download", false)
                map["autoCacheNextSongs"] = downloadPrefs.getBoolean("auto_cache_next_songs", false)
                map["wifiOnly"] = downloadPrefs.getBoolean("wifi_only", true)
                map["maxConcurrentDownloads"] = downloadPrefs.getInt("max_concurrent_downloads", 2)
                map["filenamePattern"] = downloadPrefs.getString("filename_pattern", "{artist} - {title}") ?: "{artist} - {title}"
                map["downloadLyrics"] = downloadPrefs.getBoolean("download_lyrics", true)
                map["downloadAlbumArt"] = downloadPrefs.getBoolean("download_album_art", false)

                // 应用程序设置
                map["playMode"] = playerPrefs.getInt("play_mode", 0)
                map["volume"] = appPrefs.getFloat("volume", 1.0f)
                map["equalizerEnabled"] = appPrefs.getBoolean("equalizer_enabled", false)
                map["equalizerSettings"] = appPrefs.getString("equalizer_settings", "{}") ?: "{}"
            } catch (e: Exception) {
                // A failed read, such as a key stored under another type, is only logged. The
                // caller still gets a success result holding whatever keys were read before the
                // failure.
                Log.w(TAG, "收集设置数据失败: ${e.message}")
            }
            return map
        }

        @JvmStatic
        fun importSettings(context: Context, settings: Map<String, Any?>) {
            try {
                // 应用程序设置
                context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                    .apply {
                        // Each editor walks the whole map and picks out only its own keys. A key
                        // absent from the JSON leaves that preference unchanged. A present value
                        // of the wrong type falls back to the default, so "volume":"loud" stores
                        // 1.0f. Keys not matched in any of the three blocks are never written
                        // back.
                        settings.forEach { (key, value) ->
                            when (key) {
                                "volume" -> putFloat("volume", (value as? Number)?.toFloat() ?: 1.0f)
                                "equalizerEnabled" -> putBoolean("equalizer_enabled", value as? Boolean ?: false)
                                "equalizerSettings" -> putString("equalizer_settings", value as? String ?: "{}")
                            }
                        }
                        // Inside the scope block this call resolves to Editor.apply(), which
                        // writes asynchronously. The three files are committed separately, so a
                        // failure in a later block leaves earlier blocks already written.
                        apply()
                    }

                // 播放模式（MusicPlayerViewModel 以序号保存）
                (settings["playMode"] as? Number)?.let {
                    context.getSharedPreferences("music_player_state", Context.MODE_PRIVATE).edit()
                        .putInt("play_mode", it.toInt()).apply()
                    // The running player takes it at once (on the main thread), so it saves no old mode
                    // over it; a player not built yet reads play_mode when it starts.
                    val player = runCatching { app.player.MusicPlayerManager.playerViewModel }.getOrNull()
                    app.player2.PlayMode.entries.getOrNull(it.toInt())?.let { mode -> player?.viewModelScope?.launch { player.setPlayMode(mode) } }
                }

                // 主题设置
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                    .apply {
                        settings.forEach { (key, value) ->
                            when (key) {
                                "theme" -> putString("current_theme", value as? String ?: "DEFAULT")
                                "darkMode" -> putBoolean("dark_mode", value as? Boolean ?: false)
                            }
                        }
                        // MainActivity re-reads the theme when it sees this flag (as ThemeSettingsHandler sets it).
                        putBoolean("theme_changed", true)
                        apply()
                    }
                // The running app shows the restored theme at once: the screens collect ThemeManager's state.
                app.data.ThemeManager.getInstance(context).apply {
                    if ("theme" in settings) themeState.value = app.data.AppTheme.values().firstOrNull { it.name == settings["theme"] } ?: app.data.AppTheme.DEFAULT
                    if ("darkMode" in settings) darkModeState.value = settings["darkMode"] as? Boolean ?: false
                }

                // 下载设置
                context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).edit()
                    .apply {
                        settings.forEach { (key, value) ->
                            when (key) {
                                "downloadQuality" -> putString("default_quality", value as? String ?: "exhigh")
                                "downloadPath" -> putString("download_path", value as? String ?: "")
                                "autoDownload" -> putBoolean("auto_download", value as? Boolean ?: false)
                                "autoCacheNextSongs" -> putBoolean("auto_cache_next_songs", value as? Boolean ?: false)
                                "wifiOnly" -> putBoolean("wifi_only", value as? Boolean ?: true)
                                "maxConcurrentDownloads" -> putInt("max_concurrent_downloads", (value as? Number)?.toInt() ?: 2)
                                "filenamePattern" -> putString("filename_pattern", value as? String ?: "{artist} - {title}")
                                "downloadLyrics" -> putBoolean("download_lyrics", value as? Boolean ?: true)
                                "downloadAlbumArt" -> putBoolean("download_album_art", value as? Boolean ?: false)
                            }
                        }
                        apply()
                    }

                Log.d(TAG, "设置数据导入成功")
            } catch (e: Exception) {
                Log.e(TAG, "导入设置数据失败", e)
                // Rethrown so importUserData reports the failure instead of success.
                throw e
            }
        }

        fun getInstance(context: Context): DataSyncManager {
            // Double-checked locking: only the first caller constructs the instance, and later
            // callers' contexts are ignored.
            return instance ?: synchronized(this) {
                instance ?: DataSyncManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * 导出数据格式
     */
    @Stable
    data class ExportData(
        val exportTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()),
        val appVersion: String = "1.0.0",
        val favorites: List<FavoriteItem> = emptyList(),
        val playlists: List<PlaylistData> = emptyList(),
        val settings: Map<String, Any> = emptyMap()
    ) {
        // 导出时间与版本取默认值（DataSyncExportCoroutine 以此构造）
        constructor(favorites: List<FavoriteItem>, playlists: List<PlaylistData>, settings: Map<String, Any>) :
            this(appVersion = "1.0.0", favorites = favorites, playlists = playlists, settings = settings)
    }

    /**
     * 收藏项数据
     */
    @Stable
    data class FavoriteItem(
        val rid: String,
        val name: String,
        val artist: String,
        val albumArtUrl: String?,
        val platform: String?
    )

    /**
     * 歌单数据
     */
    @Stable
    data class PlaylistData(
        val id: String,
        val name: String,
        val img: String,
        val platform: String,
        val description: String = "",
        val songs: List<PlaylistSongData> = emptyList()
    )

    /**
     * 歌单歌曲数据
     */
    @Stable
    data class PlaylistSongData(
        val rid: String,
        val name: String,
        val artist: String,
        val album: String,
        val albumArtUrl: String? = null,
        val platform: String? = null
    )

    /**
     * 导入结果
     */
    @Stable
    data class ImportResult(
        val totalCount: Int,
        val successCount: Int,
        val failCount: Int,
        val errors: List<String>
    )

    /**
     * 设置数据
     */
    @Stable
    data class SettingsData(
        val downloadQuality: String = "exhigh",
        val downloadPath: String = "",
        val autoDownload: Boolean = false,
        val theme: String = "RED",
        val darkMode: Boolean = false,
        val equalizerEnabled: Boolean = false,
        val equalizerSettings: Map<String, Float> = emptyMap()
    )
}
