/*
 * Keeps user playlists as one JSON array under a single key in private SharedPreferences. Each
 * changing method loads the whole list through getPlaylists, edits a mutable copy and writes the
 * entire list back through savePlaylists, so a change to one playlist rewrites all of them. When
 * nothing is stored, or the stored JSON cannot be parsed, callers get the two built-in playlists,
 * which reach storage only once some change saves the list. Playlists are matched by their String
 * id and songs by their Long id.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daldafen.emo.ui.screen.LocalSong

object PlaylistManager {
    private const val PREFS_NAME = "user_playlists"
    private const val KEY_PLAYLISTS = "playlists"
    /**
     * One Gson instance serves every read and write; the anonymous TypeToken subclasses below keep
     * the List<UserPlaylist> element type, which a plain class literal would lose to erasure.
     */
    private val gson = Gson()

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    // 获取所有歌单
    fun getPlaylists(context: Context): List<UserPlaylist> {
        val prefs = getPreferences(context)
        val playlistsJson = prefs.getString(KEY_PLAYLISTS, null)

        // Null means the key was never written; a stored empty array parses to an empty list
        // instead and does not bring the defaults back.
        if (playlistsJson == null) {
            // 如果没有保存的歌单，返回默认歌单
            return getDefaultPlaylists()
        }

        return try {
            val typeToken = object : TypeToken<List<UserPlaylist>>() {}.type
            // fromJson returns null for a JSON null, so the elvis falls back to the defaults in
            // that case too.
            gson.fromJson<List<UserPlaylist>>(playlistsJson, typeToken) ?: getDefaultPlaylists()
        } catch (e: Exception) {
            Log.e("PlaylistManager", "Failed to parse playlists", e)
            getDefaultPlaylists()
        }
    }

    // 获取默认歌单
    private fun getDefaultPlaylists(): List<UserPlaylist> {
        // Both defaults have isDeletable = false, so deletePlaylist refuses them; their fixed ids
        // keep them addressable even though they are rebuilt on every call.
        return listOf(
            UserPlaylist(
                id = "default_1",
                name = "我的收藏",
                description = "收藏的精选歌曲",
                isDeletable = false
            ),
            UserPlaylist(
                id = "default_2",
                name = "最近添加",
                description = "最近添加的歌曲",
                isDeletable = false
            )
        )
    }

    // 保存歌单列表
    private fun savePlaylists(context: Context, playlists: List<UserPlaylist>) {
        val prefs = getPreferences(context)
        val playlistsJson = gson.toJson(playlists)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getPlaylists already sees the new JSON.
        prefs.edit().putString(KEY_PLAYLISTS, playlistsJson).apply()
    }

    // 创建新歌单
    fun createPlaylist(context: Context, name: String, description: String = ""): UserPlaylist {
        // The id and timestamps are not passed here, so they come from UserPlaylist's defaults.
        val newPlaylist = UserPlaylist(
            name = name,
            description = description
        )

        val currentPlaylists = getPlaylists(context).toMutableList()
        currentPlaylists.add(newPlaylist)
        // Saving the loaded list also stores any defaults that were only built in memory, e.g. the
        // first create on empty storage saves three playlists.
        savePlaylists(context, currentPlaylists)

        return newPlaylist
    }

    // 删除歌单
    fun deletePlaylist(context: Context, playlistId: String) {
        val currentPlaylists = getPlaylists(context).toMutableList()
        val playlistToDelete = currentPlaylists.firstOrNull { it.id == playlistId }

        // Only allow deletion if playlist exists and is deletable
        if (playlistToDelete != null && playlistToDelete.isDeletable) {
            currentPlaylists.removeAll { it.id == playlistId }
            savePlaylists(context, currentPlaylists)
        } else {
            // Unknown ids and protected playlists both end here; nothing is written and no
            // exception is thrown.
            Log.w("PlaylistManager", "Attempt to delete non-existent or non-deletable playlist ($playlistId) was blocked.")
        }
    }

    // Whether the playlist has this id (the removeAll filter of deletePlaylist).
    fun matchesPlaylistId(playlistId: String, playlist: UserPlaylist): Boolean {
        return playlist.id == playlistId
    }

    // 更新歌单
    fun updatePlaylist(context: Context, playlist: UserPlaylist) {
        val currentPlaylists = getPlaylists(context).toMutableList()
        val index = currentPlaylists.indexOfFirst { it.id == playlist.id }
        // An unknown id is ignored and nothing is saved.
        if (index != -1) {
            // Whatever updateTime the caller passed is replaced with the current time.
            currentPlaylists[index] = playlist.copy(updateTime = System.currentTimeMillis())
            savePlaylists(context, currentPlaylists)
        }
    }

    // 添加歌曲到歌单
    fun addSongToPlaylist(context: Context, playlistId: String, song: LocalSong) {
        val currentPlaylists = getPlaylists(context).toMutableList()
        val index = currentPlaylists.indexOfFirst { it.id == playlistId }
        if (index != -1) {
            val playlist = currentPlaylists[index]
            // Only songs whose format equals "在线" are marked online; every other format is stored
            // as local.
            val playlistSong = LocalPlaylistSong(
                id = song.id,
                title = song.title,
                artist = song.artist,
                album = song.album,
                filePath = song.filePath,
                isOnline = song.format == "在线",
                onlineMetadata = song.onlineMetadata
            )

            // 检查是否已存在
            if (playlist.songs.none { it.id == song.id }) {
                // Duplicates are found by song id only; adding a song already present saves
                // nothing and leaves updateTime unchanged.
                val updatedPlaylist = playlist.copy(
                    songs = playlist.songs + playlistSong,
                    updateTime = System.currentTimeMillis()
                )
                currentPlaylists[index] = updatedPlaylist
                savePlaylists(context, currentPlaylists)
            }
        }
    }

    // 从歌单移除歌曲
    fun removeSongFromPlaylist(context: Context, playlistId: String, songId: Long) {
        val currentPlaylists = getPlaylists(context).toMutableList()
        val index = currentPlaylists.indexOfFirst { it.id == playlistId }
        if (index != -1) {
            val playlist = currentPlaylists[index]
            // Unlike addSongToPlaylist, this saves and bumps updateTime even when no song had the
            // given id.
            val updatedPlaylist = playlist.copy(
                songs = playlist.songs.filter { it.id != songId },
                updateTime = System.currentTimeMillis()
            )
            currentPlaylists[index] = updatedPlaylist
            savePlaylists(context, currentPlaylists)
        }
    }

    // 获取歌单数量
    fun getPlaylistCount(context: Context): Int {
        return try {
            val playlists = getPlaylists(context)
            Log.d("PlaylistManager", "Current playlist count: ${playlists.size}")
            // The returned count matches getPlaylists, so empty storage reports 2 for the
            // defaults.
            playlists.forEach { playlist ->
                Log.d("PlaylistManager", "Playlist: ${playlist.name}")
            }
            playlists.size
        } catch (e: Exception) {
            // getPlaylists already catches parse errors, so this covers other failures raised
            // while reading preferences.
            Log.e("PlaylistManager", "Error getting playlist count", e)
            0
        }
    }

    // 刷新歌单数据（强制重新读取）
    fun refreshPlaylists(context: Context): Int {
        return try {
            val prefs = getPreferences(context)
            val playlistsJson = prefs.getString(KEY_PLAYLISTS, null)

            // Repeats getPlaylists' parsing inline; only the size is returned and nothing is
            // cached or saved.
            val playlists = if (playlistsJson != null) {
                val typeToken = object : TypeToken<List<UserPlaylist>>() {}.type
                gson.fromJson<List<UserPlaylist>>(playlistsJson, typeToken) ?: getDefaultPlaylists()
            } else {
                getDefaultPlaylists()
            }

            Log.d("PlaylistManager", "Refreshed playlist count: ${playlists.size}")
            playlists.size
        } catch (e: Exception) {
            Log.e("PlaylistManager", "Error refreshing playlists", e)
            // A parse failure gives 2, the number of defaults, matching what getPlaylists would
            // report.
            getDefaultPlaylists().size
        }
    }
}
