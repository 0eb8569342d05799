/*
 * Playlist metadata is kept as one JSON array under "playlists_json" in the "my_playlists_prefs"
 * preferences, and each playlist's songs are kept separately in "playlist_songs_cache" under a key
 * built from platform and id. addPlaylist writes both stores, getAllPlaylists reads only the
 * metadata, and getAllPlaylistsWithSongs rejoins the two through getPlaylistSongs. importPlaylists
 * turns maps or PlaylistData into PlaylistData and passes each one to addPlaylist. The key format
 * "songs_<platform>_<id>" is shared by addPlaylist and getPlaylistSongs and must stay identical in
 * both. Exceptions are caught and logged, and callers get an empty list or nothing instead of a
 * thrown error.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daldafen.emo.utils.DataSyncManager

/**
 * Read-modify-write: loads the whole stored array, appends at most one entry and writes the whole
 * array back.
 */
fun PlaylistManager.addPlaylist(context: Context, playlist: DataSyncManager.PlaylistData) {
        try {
            val prefs = context.getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)
            val existingData = prefs.getString("playlists_json", null)
            
            // If the stored JSON cannot be parsed, it is treated as empty, so a successful save
            // then replaces it with a list holding only the new playlist.
            val existingList = try {
                if (existingData.isNullOrEmpty()) {
                    emptyList()
                } else {
                    val listType = object : TypeToken<List<UserPlaylistInfo>>() {}.type
                    Gson().fromJson<List<UserPlaylistInfo>>(existingData, listType) ?: emptyList()
                }
            } catch (e: Exception) {
                emptyList()
            }
            
            // 检查是否已存在
            val existingPlaylist = existingList.find { it.id == playlist.id && it.platform == playlist.platform }
            if (existingPlaylist != null) {
                Log.d("PlaylistManager", "歌单已存在，跳过: ${playlist.name}")
            } else {
                // 添加新歌单
                val newPlaylistInfo = UserPlaylistInfo(
                    id = playlist.id,
                    name = playlist.name,
                    img = playlist.img,
                    platform = playlist.platform
                )
                val updatedList = existingList + newPlaylistInfo
                val newData = Gson().toJson(updatedList)
                // commit() writes synchronously and returns whether it succeeded. The result is
                // only logged, and a false result does not stop the song cache write below.
                val saveSuccess = prefs.edit().putString("playlists_json", newData).commit()
                Log.d("PlaylistManager", "歌单添加结果: success=$saveSuccess, count=${updatedList.size}")
            }
            
            // 同时保存歌曲列表到缓存
            if (playlist.songs.isNotEmpty()) {
                val songsPrefs = context.getSharedPreferences("playlist_songs_cache", Context.MODE_PRIVATE)
                // For example, platform "kw" and id "123" give "songs_kw_123", the first key
                // getPlaylistSongs looks up.
                val songsKey = "songs_${playlist.platform}_${playlist.id}"
                val songsData = Gson().toJson(playlist.songs)
                val songsSaveSuccess = songsPrefs.edit().putString(songsKey, songsData).commit()
                Log.d("PlaylistManager", "歌曲列表缓存结果: success=$songsSaveSuccess, size=${playlist.songs.size}")
            }
        } catch (e: Exception) {
            Log.e("PlaylistManager", "添加歌单失败", e)
        }
    }
    
    /**
     * 清空所有歌单
     */
fun PlaylistManager.clearAllPlaylists(context: Context) {
        try {
            val prefs = context.getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)
            // Only the metadata key is removed from this file, while clear() below wipes every key
            // in the song cache file.
            val clearSuccess = prefs.edit().remove("playlists_json").commit()
            
            // 同时清空歌曲缓存
            val songsPrefs = context.getSharedPreferences("playlist_songs_cache", Context.MODE_PRIVATE)
            val songsClearSuccess = songsPrefs.edit().clear().commit()
            Log.d("PlaylistManager", "所有歌单已清空: success=$clearSuccess, cacheCleared=$songsClearSuccess")
        } catch (e: Exception) {
            Log.e("PlaylistManager", "清空歌单失败", e)
        }
    }
    
    /**
     * 获取所有歌单
     */
fun PlaylistManager.getAllPlaylists(context: Context): List<DataSyncManager.PlaylistData> {
        // Returns metadata only: the stored entries have no description or songs, so every result
        // has "" and an empty song list.
        return try {
            Log.d("PlaylistManager", "=== 从实际歌单存储位置读取数据 ===")
            val prefs = context.getSharedPreferences("my_playlists_prefs", Context.MODE_PRIVATE)
            val playlistsJson = prefs.getString("playlists_json", null)
            
            if (playlistsJson.isNullOrEmpty()) {
                Log.d("PlaylistManager", "歌单数据为空或不存在")
                // This return exits the whole function from inside the try expression, so an
                // absent or empty value gives an empty list without reaching the parser.
                return emptyList()
            }
            
            Log.d("PlaylistManager", "找到歌单数据，长度: ${playlistsJson.length}")
            
            try {
                val listType = object : TypeToken<List<UserPlaylistInfo>>() {}.type
                // Gson returns null for a JSON literal null, which the elvis turns into an empty
                // list.
                val userPlaylistList: List<UserPlaylistInfo> = Gson().fromJson(playlistsJson, listType) ?: emptyList()
                Log.d("PlaylistManager", "成功解析 ${userPlaylistList.size} 个歌单")
                
                userPlaylistList.map { userPlaylistInfo ->
                    DataSyncManager.PlaylistData(
                        id = userPlaylistInfo.id,
                        name = userPlaylistInfo.name,
                        img = userPlaylistInfo.img,
                        platform = userPlaylistInfo.platform,
                        description = "", // UserPlaylistInfo 没有 description 字段
                        songs = emptyList() // 默认不包含歌曲
                    )
                }
            } catch (e: Exception) {
                Log.e("PlaylistManager", "解析歌单JSON失败", e)
                emptyList()
            }
        } catch (e: Exception) {
            Log.e("PlaylistManager", "获取歌单列表失败", e)
            emptyList()
        }
    }
    
    /**
     * 获取所有歌单（包含歌曲列表）
     */
fun PlaylistManager.getAllPlaylistsWithSongs(context: Context): List<DataSyncManager.PlaylistData> {
        return try {
            // Parse errors are already swallowed by getAllPlaylists, so this sees an empty list
            // rather than an exception.
            val playlists = getAllPlaylists(context)
            Log.d("PlaylistManager", "获取到 ${playlists.size} 个基本歌单")
            
            // Each playlist triggers its own preference read and JSON parse in getPlaylistSongs.
            playlists.map { playlist ->
                val songs = getPlaylistSongs(context, playlist.id, playlist.platform)
                Log.d("PlaylistManager", "歌单 ${playlist.name} 包含 ${songs.size} 首歌曲")
                playlist.copy(songs = songs)
            }
        } catch (e: Exception) {
            Log.e("PlaylistManager", "获取完整歌单失败", e)
            emptyList()
        }
    }
    
    /**
     * 获取歌单中的歌曲列表
     */
fun getPlaylistSongs(context: Context, playlistId: String, platform: String): List<DataSyncManager.PlaylistSongData> {
        // Lookup order: first the song cache written by addPlaylist, then three other preference
        // files, each tried with four key patterns. The first lookup that parses to a non-empty
        // list is returned.
        return try {
            Log.d("PlaylistManager", "搜索歌单歌曲: $platform/$playlistId")
            
            // 首先尝试从我们自己缓存歌曲的位置查找
            val cachePrefs = context.getSharedPreferences("playlist_songs_cache", Context.MODE_PRIVATE)
            val cacheKey = "songs_${platform}_${playlistId}"
            val cachedSongsJson = cachePrefs.getString(cacheKey, null)
            
            // A stored "[]" or unparseable JSON falls through to the other stores instead of being
            // returned.
            if (!cachedSongsJson.isNullOrEmpty()) {
                try {
                    val listType = object : TypeToken<List<DataSyncManager.PlaylistSongData>>() {}.type
                    val songs: List<DataSyncManager.PlaylistSongData> = Gson().fromJson(cachedSongsJson, listType) ?: emptyList()
                    if (songs.isNotEmpty()) {
                        Log.d("PlaylistManager", "从缓存找到歌单歌曲: ${songs.size} 首")
                        return songs
                    }
                } catch (e: Exception) {
                    Log.w("PlaylistManager", "解析缓存歌曲失败", e)
                }
            }
            
            // 备用方案：从单独存储的歌曲缓存中获取
            val possibleSongsPrefNames = listOf(
                "playlist_data",
                "music_data", 
                "user_playlists"
            )
        
        // With platform "kw" and id "123" the keys are "playlist_kw_123", "songs_kw_123",
        // "kw_123_songs" and "playlist_123"; only the last does not include the platform.
        val possibleSongKeys = listOf(
            "playlist_${platform}_${playlistId}",
            "songs_${platform}_${playlistId}",
            "${platform}_${playlistId}_songs",
            "playlist_${playlistId}"
        )
        
            // The outer loop decides precedence: a match in "playlist_data" wins over any key in
            // "music_data", with up to twelve lookups in total.
            for (prefName in possibleSongsPrefNames) {
                val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                
                for (key in possibleSongKeys) {
                    val songsJson = prefs.getString(key, null)
                    if (!songsJson.isNullOrEmpty()) {
                        try {
                            val listType = object : TypeToken<List<DataSyncManager.PlaylistSongData>>() {}.type
                            val songs: List<DataSyncManager.PlaylistSongData> = Gson().fromJson(songsJson, listType) ?: emptyList()
                            
                            if (songs.isNotEmpty()) {
                                Log.d("PlaylistManager", "从 $prefName/$key 找到 ${songs.size} 首歌曲")
                                return songs
                            }
                        } catch (e: Exception) {
                            Log.w("PlaylistManager", "解析歌曲失败: $key", e)
                        }
                    }
                }
            }
            
            Log.d("PlaylistManager", "未找到歌单 $playlistId 的歌曲缓存")
            emptyList()
        } catch (e: Exception) {
            Log.e("PlaylistManager", "获取歌单歌曲失败", e)
            emptyList()
        }
    }
    
    /**
     * 获取歌单数量
     */
fun PlaylistManager.getPlaylistCount(context: Context): Int {
        // Parses the full stored array on every call; a read or parse failure counts as 0.
        return getAllPlaylists(context).size
    }
    
    /**
     * 批量导入歌单
     */
fun PlaylistManager.importPlaylists(context: Context, playlists: List<Any>) {
        try {
            val dataSyncPlaylists = playlists.mapNotNull { playlist ->
                when (playlist) {
                    is Map<*, *> -> {
                        // 从Map转换
                        try {
                            // id, name and platform are required, and a missing one drops the item
                            // through the null label. img and description default to "".
                            val id = playlist["id"]?.toString() ?: return@mapNotNull null
                            val name = playlist["name"]?.toString() ?: return@mapNotNull null
                            val img = playlist["img"]?.toString() ?: ""
                            val platform = playlist["platform"]?.toString() ?: return@mapNotNull null
                            val description = playlist["description"]?.toString() ?: ""
                            
                            @Suppress("UNCHECKED_CAST")
                            val songsRaw = playlist["songs"] as? List<Map<*, *>>
                            val songs = songsRaw?.map { song ->
                                DataSyncManager.PlaylistSongData(
                                    rid = song["rid"]?.toString() ?: "",
                                    name = song["name"]?.toString() ?: "",
                                    artist = song["artist"]?.toString() ?: "",
                                    album = song["album"]?.toString() ?: "",
                                    albumArtUrl = song["albumArtUrl"]?.toString(),
                                    platform = song["platform"]?.toString()
                                )
                            } ?: emptyList()
                            
                            // Positional order is id, name, img, platform, description, songs,
                            // matching the named arguments used elsewhere.
                            DataSyncManager.PlaylistData(id, name, img, platform, description, songs)
                        } catch (e: Exception) {
                            Log.w("PlaylistManager", "解析歌单数据失败: $playlist", e)
                            null
                        }
                    }
                    is DataSyncManager.PlaylistData -> playlist
                    else -> {
                        // Items of any other type are skipped with a warning instead of failing
                        // the batch.
                        Log.w("PlaylistManager", "未知的歌单数据类型: ${playlist?.javaClass}")
                        null
                    }
                }
            }
            
            // 批量添加歌单
            dataSyncPlaylists.forEach { playlist ->
                addPlaylist(context, playlist)
            }
            
            // The logged count is the number of converted items, including duplicates that
            // addPlaylist skipped.
            Log.d("PlaylistManager", "批量导入歌单完成: ${dataSyncPlaylists.size}个")
        } catch (e: Exception) {
            Log.e("PlaylistManager", "批量导入歌单失败", e)
        }
    }
