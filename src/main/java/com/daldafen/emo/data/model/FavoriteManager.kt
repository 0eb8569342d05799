/*
 * Keeps liked songs keyed by rid in an in-memory map. The map is loaded lazily from a JSON array
 * in SharedPreferences on the first public call and rewritten whole after each change. Every
 * public method runs ensureLoaded before reading the map. Add and remove then publish a copy of
 * the key set to favoritesIdsFlow and persist. toggleFavorite picks add or remove by current
 * membership and returns the membership it set.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * 持久化的喜欢(收藏)管理, 以歌曲的 rid 作为唯一键.
 * 使用 SharedPreferences 保存 JSON 数组.
 */
object FavoriteManager {
    private const val PREF = "favorite_songs_pref"
    private const val KEY = "favorites_json"

    /**
     * LinkedHashMap keeps insertion order, so getFavorites and the saved JSON list songs oldest
     * first.
     */
    private val favoritesMap = LinkedHashMap<String, FavoriteSong>()

    // Reactive ids flow
    private val _favoritesIdsFlow = MutableStateFlow<Set<String>>(emptySet())
    val favoritesIdsFlow: StateFlow<Set<String>> = _favoritesIdsFlow.asStateFlow()

    @Volatile private var loaded = false
    /**
     * Double-checked loading: the volatile flag skips the lock once loaded, and the second check
     * inside the lock stops a waiting thread from parsing again.
     */
    private fun ensureLoaded(context: Context) {
        if (loaded) return
        synchronized(this) {
            if (loaded) return
            try {
                val sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                val json = sp.getString(KEY, null)
                // A missing or empty stored value leaves the map empty but still marks it loaded.
                if (!json.isNullOrEmpty()) {
                    val arr = JSONArray(json)
                    for (i in 0 until arr.length()) {
                        val obj = arr.getJSONObject(i)
                        // Entries with a blank or absent rid are skipped; continue is allowed here
                        // because ifBlank is inline.
                        val rid = obj.optString("rid").ifBlank { continue }
                        val name = obj.optString("name")
                        val artist = obj.optString("artist")
                        // persist passes null fields to JSONObject.put, which removes the key, so
                        // absent keys come back as null through this fallback.
                        val pic = obj.optString("pic", null)
                        val platform = obj.optString("platform", null)
                        val album = obj.optString("album", null)
                        val duration = obj.optString("duration", null)
                        favoritesMap[rid] = FavoriteSong(
                            rid = rid,
                            name = name,
                            artist = artist,
                            pic = pic,
                            platform = platform,
                            album = album,
                            duration = duration
                        )
                    }
                }
            } catch (e: Exception) {
                // A parse error is only logged; entries read before the bad one stay in the map.
                Log.e("FavoriteManager", "Load failed", e)
            } finally {
                // Set in finally, so a failed load is never retried and the flow still receives
                // whatever was read.
                loaded = true
                // emit current ids
                _favoritesIdsFlow.value = favoritesMap.keys.toSet()
            }
        }
    }

    /**
     * Serializes the full map each time; apply queues the write without blocking.
     */
    private fun persist(context: Context) {
        try {
            val arr = JSONArray()
            favoritesMap.values.forEach { f ->
                arr.put(JSONObject().apply {
                    put("rid", f.rid)
                    put("name", f.name)
                    put("artist", f.artist)
                    put("pic", f.pic)
                    put("platform", f.platform)
                    put("album", f.album)
                    put("duration", f.duration)
                })
            }
            val sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            sp.edit().putString(KEY, arr.toString()).apply()
        } catch (e: Exception) {
            Log.e("FavoriteManager", "Persist failed", e)
        }
    }

    fun addToFavorites(
        context: Context,
        rid: String,
        name: String,
        artist: String,
        pic: String?,
        platform: String?,
        album: String? = null,
        duration: String? = null
    ) {
        // A blank rid is ignored before loading, so nothing changes or is saved.
        if (rid.isBlank()) return
        ensureLoaded(context)
        // Adding an existing rid is a no-op; its stored name, pic and other fields are not
        // refreshed.
        if (favoritesMap.containsKey(rid)) return
        favoritesMap[rid] = FavoriteSong(
            rid = rid,
            name = name,
            artist = artist,
            pic = pic.takeIf { !it.isNullOrBlank() },
            platform = platform.takeIf { !it.isNullOrBlank() },
            album = album,
            duration = duration
        )
        // A snapshot copy is emitted so later map edits cannot alter a set collectors already
        // hold.
        _favoritesIdsFlow.value = favoritesMap.keys.toSet()
        persist(context)
    }

    fun removeFromFavorites(context: Context, rid: String?) {
        if (rid.isNullOrBlank()) return
        ensureLoaded(context)
        // Emits and saves only when the rid was actually present.
        if (favoritesMap.remove(rid) != null) {
            _favoritesIdsFlow.value = favoritesMap.keys.toSet()
            persist(context)
        }
    }

    fun isFavorite(context: Context, rid: String?): Boolean {
        if (rid.isNullOrBlank()) return false
        ensureLoaded(context)
        return favoritesMap.containsKey(rid)
    }

    fun getFavorites(context: Context): List<OnlineSong> {
        ensureLoaded(context)
        // Each entry is converted through toOnlineSong, so null pic, duration and platform become
        // empty strings.
        return favoritesMap.values.map { it.toOnlineSong() }
    }

    fun toggleFavorite(context: Context, song: OnlineSong): Boolean {
        ensureLoaded(context)
        val rid = song.rid
        // Example: a song already liked returns false after removal; an unliked one returns true
        // after being added.
        return if (favoritesMap.containsKey(rid)) {
            removeFromFavorites(context, rid); false
        } else {
            addToFavorites(context, rid, song.name, song.artist, song.pic, song.platform, song.album, song.duration); true
        }
    }
}
