/*
 * Keeps the local song list across launches as a JSON array in a file under the app's files
 * directory. Loading reads that file when it exists. Otherwise it reads an older SharedPreferences
 * entry through Gson and moves it to the file with saveSongs, which also deletes that key.
 * songToJson and parseSong define the file format together, so a field changed in one needs the
 * same change in the other.
 */
package app.music.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.daldafen.emo.data.model.OnlineMetadata
import com.daldafen.emo.ui.screen.LocalSong
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

object LocalMusicCache {
    /**
     * Used only for the SharedPreferences format, with an adapter registered so Gson can handle
     * Uri fields.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriJsonAdapter())
        .create()

    fun loadCachedSongs(context: Context): List<LocalSong> {
        return try {
            // 首先尝试从文件缓存加载
            val file = File(context.filesDir, "local_songs_cache.json")
            var result: List<LocalSong>? = null
            
            // The file takes priority: once it exists, any leftover preferences entry is never
            // read here.
            if (file.exists()) {
                val json = file.readText()
                val array = JSONArray(json)
                result = buildList {
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val song = parseSong(obj)
                        // A record that fails to parse is skipped, so it drops only that song. A
                        // malformed array instead throws and reaches the catch below.
                        if (song != null) add(song)
                    }
                }
            } else {
                // 尝试从SharedPreferences加载
                val prefs = context.getSharedPreferences("local_music_cache", Context.MODE_PRIVATE)
                val json = prefs.getString("local_songs", null)
                
                if (json != null) {
                    val listType = object : TypeToken<List<LocalSong>>() {}.type
                    val songs: List<LocalSong>? = gson.fromJson(json, listType)
                    // 将SharedPreferences中的数据迁移到文件缓存
                    if (!songs.isNullOrEmpty()) {
                        saveSongs(context, songs)
                    }
                    result = songs
                }
            }
            
            result ?: emptyList()
        } catch (e: Exception) {
            Log.e("LocalMusicCacheManager", "Failed to load cached songs", e)
            // 清除所有缓存以便重新开始
            try {
                val file = File(context.filesDir, "local_songs_cache.json")
                if (file.exists()) {
                    file.delete()
                }
                
                val prefs = context.getSharedPreferences("local_music_cache", Context.MODE_PRIVATE)
                prefs.edit().remove("local_songs").apply()
                
                Log.d("LocalMusicCacheManager", "Cache cleared successfully")
            } catch (clearException: Exception) {
                Log.e("LocalMusicCacheManager", "Failed to clear cache", clearException)
            }
            emptyList()
        }
    }

    /**
     * Replaces the whole file with the given list, and an empty list writes an empty array. Errors
     * are logged and swallowed, so callers get no signal that saving failed.
     */
    fun saveSongs(context: Context, songs: List<LocalSong>) {
        try {
            // 保存到文件
            val file = File(context.filesDir, "local_songs_cache.json")
            val array = JSONArray()
            songs.forEach { song ->
                array.put(songToJson(song))
            }
            val json = array.toString()
            file.writeText(json, Charsets.UTF_8)
            
            // 清除SharedPreferences中的数据
            try {
                val prefs = context.getSharedPreferences("local_music_cache", Context.MODE_PRIVATE)
                if (prefs.contains("local_songs")) {
                    prefs.edit().remove("local_songs").apply()
                }
            } catch (e: Exception) {
                // 忽略清除错误
            }
            
            Log.d("LocalMusicCacheManager", "Saved ${songs.size} songs to file cache")
        } catch (e: Exception) {
            Log.e("LocalMusicCacheManager", "Failed to save songs to cache", e)
        }
    }

    private fun parseSong(json: JSONObject): LocalSong? {
        return try {
            // optString and optLong give empty strings and 0 for missing keys, so an incomplete
            // record still yields a song rather than failing.
            val onlineMetadata = json.optJSONObject("onlineMetadata")?.let { metadataJson ->
                OnlineMetadata(
                    platform = metadataJson.optString("platform"),
                    lyrics = metadataJson.optString("lyrics"),
                    albumArtUrl = metadataJson.optString("albumArtUrl")
                )
            }

            LocalSong(
                id = json.optLong("id"),
                title = json.optString("title"),
                artist = json.optString("artist"),
                album = json.optString("album"),
                duration = json.optLong("duration"),
                filePath = json.optString("filePath"),
                size = json.optLong("size"),
                format = json.optString("format"),
                uri = json.optString("uri").takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: Uri.EMPTY,
                onlineMetadata = onlineMetadata
            )
        } catch (e: Exception) {
            Log.e("LocalMusicCacheManager", "Failed to parse cached song", e)
            null
        }
    }

    private fun songToJson(song: LocalSong): JSONObject {
        return JSONObject().apply {
            put("id", song.id)
            put("title", song.title)
            put("artist", song.artist)
            put("album", song.album)
            put("duration", song.duration)
            put("filePath", song.filePath)
            put("size", song.size)
            put("format", song.format)
            put("uri", song.uri.toString())

            // Null metadata fields are written as empty strings, so after a round trip they come
            // back as empty strings, not null.
            song.onlineMetadata?.let { metadata ->
                put("onlineMetadata", JSONObject().apply {
                    put("albumArtUrl", metadata.albumArtUrl ?: "")
                    put("lyrics", metadata.lyrics ?: "")
                    put("platform", metadata.platform ?: "")
                })
            }
        }
    }
}
