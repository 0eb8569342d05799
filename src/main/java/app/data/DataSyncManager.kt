package app.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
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
        private fun collectSettings(context: Context): LinkedHashMap<String, Any> {
            // LinkedHashMap keeps insertion order, so exported JSON lists keys in the order they
            // are read below.
            val map = LinkedHashMap<String, Any>()
            try {
                val appPrefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                val themePrefs = context.getSharedPreferences("theme_settings", Context.MODE_PRIVATE)
                val downloadPrefs = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)

                // 主题设置
                map["theme"] = themePrefs.getString("current_theme", "RED") ?: "RED"
                map["darkMode"] = themePrefs.getBoolean("dark_mode", false)

                // 下载设置
                map["downloadQuality"] = downloadPrefs.getString("default_quality", "exhigh") ?: "exhigh"
                map["downloadPath"] = downloadPrefs.getString("download_path", "") ?: ""
                map["autoDownload"] = downloadPrefs.getBoolean("auto_download", false)
                map["autoCacheNextSongs"] = downloadPrefs.getBoolean("auto_cache_next_songs", false)
                map["wifiOnly"] = downloadPrefs.getBoolean("wifi_only", false)
                map["maxConcurrentDownloads"] = downloadPrefs.getInt("max_concurrent_downloads", 2)
                map["filenamePattern"] = downloadPrefs.getString("filename_pattern", "{title} - {artist}") ?: "{title} - {artist}"
                map["downloadLyrics"] = downloadPrefs.getBoolean("download_lyrics", true)
                map["downloadAlbumArt"] = downloadPrefs.getBoolean("download_album_art", true)

                // 应用程序设置
                map["playMode"] = appPrefs.getString("play_mode", "SEQUENTIAL") ?: "SEQUENTIAL"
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

        private fun importSettings(context: Context, settings: Map<String, Any?>) {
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
                                "playMode" -> putString("play_mode", value as? String ?: "SEQUENTIAL")
                                "volume" -> putFloat("volume", (value as? Number)?.toFloat() ?: 1.0f)
                                "equalizerEnabled" -> putBoolean("equalizer_enabled", value as? Boolean ?: false)
                            }
                        }
                        // Inside the scope block this call resolves to Editor.apply(), which
                        // writes asynchronously. The three files are committed separately, so a
                        // failure in a later block leaves earlier blocks already written.
                        apply()
                    }

                // 主题设置
                context.getSharedPreferences("theme_settings", Context.MODE_PRIVATE).edit()
                    .apply {
                        settings.forEach { (key, value) ->
                            when (key) {
                                "theme" -> putString("current_theme", value as? String ?: "RED")
                                "darkMode" -> putBoolean("dark_mode", value as? Boolean ?: false)
                            }
                        }
                        apply()
                    }

                // 下载设置
                context.getSharedPreferences("download_settings", Context.MODE_PRIVATE).edit()
                    .apply {
                        settings.forEach { (key, value) ->
                            when (key) {
                                "downloadQuality" -> putString("default_quality", value as? String ?: "exhigh")
                                "downloadPath" -> putString("download_path", value as? String ?: "")
                                "autoDownload" -> putBoolean("auto_download", value as? Boolean ?: false)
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
}
