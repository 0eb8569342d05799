/*
 * Keeps the recent-play list in a StateFlow and mirrors it to SharedPreferences as a JSON array.
 * Each public method first calls ensureLoaded, which reads and sorts the stored list under a lock
 * until a load succeeds. After that, add, remove and clear each build a new list, publish it to
 * the flow and write it back with commit. Two entries count as the same when both id and filePath
 * match. Adding an entry moves it to the front, and the list is capped at 200 by dropping from the
 * end.
 */
package app.music.ui

import android.content.Context
import android.util.Log
import com.daldafen.emo.ui.screen.LocalSong
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * RecentPlayManager — 最近播放记录：SharedPreferences 持久化 + StateFlow 内存状态
 */
object RecentPlayManager {
        private const val PREFS_NAME = "recent_play_prefs"
        private const val KEY_RECENT_PLAYS = "recent_play_list"
        /**
         * The cap is applied only in addRecentPlay, so a longer stored list loads untrimmed until
         * the next add.
         */
        private const val MAX_RECENT_PLAYS = 200
        private val recentPlaysState = MutableStateFlow(emptyList<RecentPlayEntry>())
        val recentPlaysFlow: StateFlow<List<RecentPlayEntry>> = recentPlaysState.asStateFlow()
        /**
         * Volatile so the unlocked first check in ensureLoaded sees a true written under the lock
         * by another thread.
         */
        @Volatile
        private var loaded = false

    // ============ 最近播放（本地持久化） ============

    /**
     * 首次加载持久化的最近播放记录。
     */
    private fun ensureLoaded(context: Context) {
        if (loaded) return
        synchronized(this) {
            if (loaded) return
            // If loading throws, loaded stays false and the next call to any public method tries
            // again.
            runCatching {
                val loadedList = loadRecentPlays(context)
                // An empty store leaves the current flow value untouched instead of assigning an
                // empty list.
                if (loadedList.isNotEmpty()) {
                    recentPlaysState.value = loadedList.sortedWith(
                        RecentPlayAddedAtComparator()
                    )
                }
                loaded = true
            }.onFailure { e -> Log.e("RecentPlayManager", "Load recent plays failed", e) }
        }
    }

    /**
     * 将播放记录写入持久化与内存状态，并根据时间倒序限制数量。
     */
    fun addRecentPlay(context: Context, song: LocalSong) {
        ensureLoaded(context)
        val meta = song.onlineMetadata
        val isOnline = song.format == "在线" || song.filePath.startsWith("online://")
        val entry = RecentPlayEntry(
            id = song.id,
            title = song.title,
            artist = song.artist,
            album = song.album,
            filePath = song.filePath,
            isOnline = isOnline,
            albumArtUrl = meta?.albumArtUrl,
            platform = meta?.platform,
            addedAt = System.currentTimeMillis()
        )
        val updated = recentPlaysState.value.toMutableList()
        // Both fields must match, so the same id with another filePath stays a separate entry.
        val existingIndex = updated.indexOfFirst {
            it.id == entry.id && it.filePath == entry.filePath
        }
        if (existingIndex != -1) {
            updated.removeAt(existingIndex)
        }
        // The newest entry goes to index 0 with no re-sort. For example, adding a new song to 200
        // entries makes 201, and the loop drops the last one.
        updated.add(0, entry)
        while (updated.size > MAX_RECENT_PLAYS) {
            updated.removeAt(updated.size - 1)
        }
        // The flow is updated before the disk write, so observers see the change even if commit
        // returns false.
        recentPlaysState.value = updated
        saveRecentPlays(context, updated)
    }

    /**
     * 最近播放记录的状态流（首次调用时从持久化加载）。
     */
    fun recentPlays(context: Context): StateFlow<List<RecentPlayEntry>> {
        ensureLoaded(context)
        return recentPlaysFlow
    }

    /**
     * 删除一条最近播放记录（同一 id 与 filePath 视为同一条）。
     */
    fun removeRecentPlay(context: Context, entry: RecentPlayEntry) {
        ensureLoaded(context)
        // filterNot removes every matching entry, not just the first.
        val updated = recentPlaysState.value.filterNot {
            it.id == entry.id && it.filePath == entry.filePath
        }
        recentPlaysState.value = updated
        saveRecentPlays(context, updated)
    }

    /**
     * 清空全部最近播放记录。
     */
    fun clearRecentPlays(context: Context) {
        ensureLoaded(context)
        recentPlaysState.value = emptyList()
        saveRecentPlays(context, emptyList())
    }

    /**
     * 读取本地保存的最近播放列表 JSON。
     */
    private fun loadRecentPlays(context: Context): List<RecentPlayEntry> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A missing value yields an empty list. Malformed JSON is logged and also yields an empty
        // list, discarding any entries parsed before the error.
        val json = prefs.getString(KEY_RECENT_PLAYS, null) ?: return mutableListOf()
        return runCatching {
            val array = JSONArray(json)
            val list = mutableListOf<RecentPlayEntry>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                list.add(
                    RecentPlayEntry(
                        id = obj.optLong("id"),
                        title = obj.optString("title"),
                        artist = obj.optString("artist"),
                        album = obj.optString("album"),
                        filePath = obj.optString("filePath", ""),
                        isOnline = obj.optBoolean("isOnline", false),
                        albumArtUrl = obj.optString("albumArt").ifEmpty { null },
                        platform = obj.optString("platform").ifEmpty { null },
                        addedAt = obj.optLong("timestamp")
                    )
                )
            }
            list
        }.onFailure { e ->
            Log.e("RecentPlayManager", "Failed to parse recent plays JSON", e)
        }.getOrDefault(mutableListOf())
    }

    /**
     * 将最近播放列表序列化为 JSON 字符串并保存到 SharedPreferences。
     */
    private fun saveRecentPlays(context: Context, plays: List<RecentPlayEntry>) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val array = JSONArray()
        for (play in plays) {
            val obj = JSONObject().apply {
                put("id", play.id)
                put("title", play.title)
                put("artist", play.artist)
                put("album", play.album)
                // The JSON keys "albumArt" and "timestamp" differ from the property names and must
                // stay in step with loadRecentPlays.
                put("albumArt", play.albumArtUrl.orEmpty())
                put("platform", play.platform.orEmpty())
                put("timestamp", play.addedAt)
                put("isOnline", play.isOnline)
                put("filePath", play.filePath)
            }
            array.put(obj)
        }
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is only logged.
        val committed = prefs.edit().putString(KEY_RECENT_PLAYS, array.toString()).commit()
        Log.d("RecentPlayManager", "saveRecentPlays success=$committed, count=${plays.size}")
    }

    }
