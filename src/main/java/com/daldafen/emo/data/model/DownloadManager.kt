/*
 * Keeps a stored list of song downloads as Gson JSON in SharedPreferences and also runs the
 * downloads. Callers add items, which are saved as PENDING and put on an in-memory queue;
 * processPendingDownloads starts them up to the configured concurrency limit. Each started item
 * gets an IO coroutine that resolves a play URL when needed, streams the audio to a plain
 * directory or a Storage Access Framework tree, and can then write an .lrc file and a cover image.
 * Every read-modify-write of the stored list, and every change to the queue or the active-task
 * set, happens under queueLock; listeners have their own list lock and receive the full list after
 * each change. A second download routine, an extension on the object, uses the shared OkHttp
 * client and a cache-dir temp file for SAF targets, and embeds tags into the downloaded file.
 */
package com.daldafen.emo.data.model

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import music.cache.MusicCacheManager as CacheManager
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import music.repository.SongRepository as OnlineMusicRepository
import app.data.MetadataEmbedder
import app.data.DownloadSettings as SettingsManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import android.content.SharedPreferences
import android.widget.Toast
import c9.w_2
import c9.x_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import music.repository.SongRepository
import app.data.DownloadSettings

/**
 * As an object, all state here is process-wide: one queue, one active set and one job map serve
 * every caller, whatever Context each passes in. The stored list itself lives only in
 * SharedPreferences and is read again on each access.
 */
object DownloadManager {
    /**
     * The whole download list is one JSON string under KEY_DOWNLOADS in this private preferences
     * file. Every writer replaces that string as a whole, which is why writers read and save it
     * under queueLock.
     */
    private const val PREFS_NAME = "downloads_prefs"
    private const val KEY_DOWNLOADS = "download_items"
    /**
     * One Gson instance serves getDownloads and every writer that saves the list.
     */
    internal val gson = Gson()
    private const val TAG = "DownloadManager"
    
    // 防止重复下载的标记（通过queueLock同步访问）
    internal val activeDownloadSet = mutableSetOf<String>()
    
    // 下载队列管理
    private val downloadQueue = mutableListOf<DownloadItem>()
    /**
     * This one monitor guards activeDownloadSet, downloadQueue and every read-modify-write of the
     * stored list. JVM monitors are reentrant, so processPendingDownloads, startDownload and
     * getActiveDownloadsCount can take it again while their caller already holds it. Task keys in
     * the set and in downloadJobs have the form "<rid>_<quality>", for example "123_320k" for rid
     * "123" at quality "320k".
     */
    internal val queueLock = Object()
    
    // 记录下载的协程Job，用于防止重复下载和控制取消
    internal val downloadJobs: MutableMap<String, Job> = java.util.Collections.synchronizedMap(mutableMapOf())
    
    // 统一的HttpClient实例（设置30秒超时）
    internal val httpClient: OkHttpClient = x_2(w_2().apply {
        a(30L)
        b(30L)
    })
    
    // 下载状态监听器
    interface DownloadStatusListener {
        // Receives a fresh copy of the whole stored list after each add, removal, clear or matched
        // status update. It runs synchronously on the thread that made the change, often an IO
        // download thread, while the listener lock is held.
        fun onDownloadStatusChanged(downloads: List<DownloadItem>)
        // progress is a percentage from 0 to 100; it stays 0 while the server gives no content
        // length. DOWNLOADING updates can arrive twice per step: once from updateDownloadStatus
        // and once from the download loop itself.
        fun onDownloadProgressUpdated(songRid: String, quality: String, progress: Int)
    }
    
    /**
     * Guarded by synchronizing on the list itself, separate from queueLock, so notifying listeners
     * never needs the queue lock.
     */
    private val statusListeners = mutableListOf<DownloadStatusListener>()
    
    // 添加下载状态监听器
    fun addStatusListener(listener: DownloadStatusListener) {
        synchronized(statusListeners) {
            // The contains check keeps a listener from being registered twice, so each registered
            // listener gets one call per event.
            if (!statusListeners.contains(listener)) {
                statusListeners.add(listener)
                Log.d(TAG, "Added download status listener, total: ${statusListeners.size}")
            }
        }
    }
    
    // 移除下载状态监听器
    fun removeStatusListener(listener: DownloadStatusListener) {
        synchronized(statusListeners) {
            // Removing a listener that was never added does nothing; the log still reports the
            // remaining count.
            statusListeners.remove(listener)
            Log.d(TAG, "Removed download status listener, remaining: ${statusListeners.size}")
        }
    }
    
    // 通知下载状态变化
    private fun notifyStatusChanged(context: Context) {
        // The list is read before the listener lock is taken and outside queueLock, so every
        // listener gets the same snapshot taken at this moment.
        val downloads = getDownloads(context)
        synchronized(statusListeners) {
            statusListeners.forEach { listener ->
                listener.onDownloadStatusChanged(downloads)
            }
        }
    }
    
    // 通知下载进度更新
    internal fun notifyProgressUpdated(songRid: String, quality: String, progress: Int) {
        // Callers of this method in this file are IO coroutines, so a UI listener receives
        // progress off the main thread and must switch threads itself.
        synchronized(statusListeners) {
            statusListeners.forEach { listener ->
                listener.onDownloadProgressUpdated(songRid, quality, progress)
            }
        }
    }
    
    private fun getPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app. Within the process the same instance is
        // returned for the same name, so a value written with apply() is visible at once to the
        // next getDownloads call.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    
    /**
     * Deserializes the stored JSON on every call, so each caller gets a new list it may change
     * freely. No stored value, a JSON null, or JSON that fails to parse all yield an empty list,
     * and a parse failure is swallowed without logging.
     */
    fun getDownloads(context: Context): List<DownloadItem> {
        val prefs = getPreferences(context)
        val json = prefs.getString(KEY_DOWNLOADS, null) ?: return emptyList()
        
        return try {
            // The TypeToken keeps the generic element type at runtime, so Gson builds DownloadItem
            // objects rather than untyped maps.
            val type = object : TypeToken<MutableList<DownloadItem>>() {}.type
            gson.fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Adds one song at one quality. It returns at once when the pair is already stored, fills in
     * lyrics and a real URL by blocking on the repository, and builds the file name. It then saves
     * and queues the item under queueLock and notifies listeners.
     */
    fun addToDownloads(context: Context, song: OnlineSong, quality: QualityInfo) {
        val prefs = getPreferences(context)
        val downloads = getDownloads(context).toMutableList()
        
        // 获取下载设置
        val downloadSettings = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        
        // 检查是否已经存在相同的下载项（避免重复添加）
        if (downloads.any { it.song.rid == song.rid && it.quality.quality == quality.quality }) {
            // An existing entry with the same rid and quality name blocks the add whatever its
            // status, so even a FAILED or COMPLETED entry must be removed before the pair can be
            // added again.
            return
        }
        
        // 检查并补充歌词
        val shouldDownloadLyrics = downloadSettings.getBoolean("download_lyrics", true)
        // Lyrics are fetched only when the setting is on (default true) and the song has none. Any
        // failure or empty result keeps the song unchanged, so a missing lyric never stops the
        // download.
        val songWithLyrics = if (shouldDownloadLyrics) {
            if (song.lyrics.isNullOrEmpty()) {
                try {
                    val repository = SongRepository()
                    // runBlocking holds the calling thread until parseSong returns, so this method
                    // does not return quickly when lyrics have to be fetched.
                    val result = runBlocking {
                        // 尝试获取更高音质的歌词
                        val lyricQuality = when (quality.quality) {
                            "FLAC" -> "lossless"
                            "320kbps", "320k" -> "320k"
                            "128kbps", "128k" -> "128k"
                            else -> quality.quality
                        }
                        // The quality label is rewritten before the call: "FLAC" becomes
                        // "lossless" and "320kbps" becomes "320k". An unknown label such as
                        // "exhigh" passes through unchanged.
                        repository.parseSong(song.rid, song.platform, lyricQuality)
                    }
                    // Only the lrc field of a successful result is used. A failed Result gives
                    // null through getOrNull and falls through to the unchanged song.
                    val fetchedLyrics = result.getOrNull()?.lrc
                    if (!fetchedLyrics.isNullOrEmpty()) {
                        Log.d(TAG, "Fetched lyrics for download: ${song.name}, length=${fetchedLyrics.length}")
                        // copy keeps every other field, so the stored item carries the fetched
                        // lyrics for saveLyricsToSaf or saveLyricsToFile to write later.
                        song.copy(lyrics = fetchedLyrics)
                    } else {
                        song
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to fetch lyrics for download", e)
                    song
                }
            } else {
                song
            }
        } else {
            song
        }
        
        // 确保URL是有效的下载链接，如果不是则需要重新获取
        val validUrl = if (quality.url.startsWith("http")) {
            // A URL that already starts with "http" is used unchanged. Anything else, such as a
            // bare quality code, is resolved by parsing the song with the original quality label.
            quality.url
        } else {
            // URL无效，需要调用API获取实际的下载链接
            Log.d(TAG, "Invalid URL detected (${quality.url}), will parse song for real URL first")
            
            // 同步调用parseSong获取实际URL（阻塞当前线程）
            val realUrl = runBlocking {
                try {
                    val repository = SongRepository()
                    val result = repository.parseSong(song.rid, song.platform, quality.quality)
                    // A null URL, a failed Result and a thrown exception all collapse to an empty
                    // string, which the check below treats as failure.
                    result.getOrNull()?.url ?: ""
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to parse song for download URL", e)
                    ""
                }
            }
            
            // On failure nothing is saved or queued: a short Toast is shown and the method returns
            // before touching the stored list, so no FAILED entry is created.
            if (realUrl.isEmpty()) {
                Log.e(TAG, "Failed to get download URL for ${song.name}, quality: ${quality.quality}")
                // 显示错误提示
                Toast.makeText(
                    context, 
                    "无法获取${song.name}的下载链接，请稍后重试", 
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            
            realUrl
        }
        
        // The resolved URL goes both into the quality and into downloadUrl. startDownload checks
        // downloadUrl for the "http" prefix, so it does not parse the song a second time.
        val qualityWithUrl = quality.copy(url = validUrl)
        
        // Every new entry starts as PENDING; startDownload switches it to DOWNLOADING when a slot
        // takes it.
        val downloadItem = DownloadItem(
            song = songWithLyrics,
            quality = qualityWithUrl,
            downloadUrl = validUrl,
            status = DownloadStatus.PENDING,
            customFileName = run {
                // 生成默认文件名
                val default = "{artist} - {title}"
                // The pattern may use {title}, {artist} and {album}. Each value is passed through
                // sanitizeFileName first, and a null album becomes an empty string. With the
                // default pattern, artist "A" and title "B" give "A - B.mp3".
                val pattern = downloadSettings.getString("filename_pattern", default) ?: default
                val fileName = pattern
                    .replace("{title}", DownloadSettings.sanitizeFileName(songWithLyrics.name))
                    .replace("{artist}", DownloadSettings.sanitizeFileName(songWithLyrics.artist))
                    .replace("{album}", DownloadSettings.sanitizeFileName(songWithLyrics.album ?: ""))
                // 确保文件名至少有.mp3扩展名
                val finalFileName = if (!fileName.endsWith(".mp3")) "$fileName.mp3" else fileName
                // .mp3 is appended whatever the real format. startDownload later strips a trailing
                // .mp3, .flac or .m4a and puts the extension detected from the URL in its place.
                finalFileName
            }
        )
        
        synchronized(queueLock) {
            // The list is read again under the lock: the status writers may have changed it while
            // the URL was parsed.
            val current = getDownloads(context).toMutableList()
            // 添加到下载列表
            current.add(downloadItem)
            
            // 保存到SharedPreferences
            val json = gson.toJson(current)
            // apply() updates the in-memory preferences at once and writes to disk later. So the
            // status write that startDownload makes next, inside enqueueDownload under this same
            // lock, already finds this item.
            prefs.edit()
                .putString(KEY_DOWNLOADS, json)
                .apply()
            
            // 添加到下载队列并处理
            enqueueDownload(context, downloadItem)
        }
        
        // 通知状态变化
        notifyStatusChanged(context)
    }
    
    // 批量添加项目到下载队列
    fun addBatchToDownloads(context: Context, items: List<Pair<OnlineSong, QualityInfo>>) {
        // An empty batch returns without reading storage or notifying listeners.
        if (items.isEmpty()) return
        
        val prefs = getPreferences(context)
        // The stored list is read, pruned, extended and saved under queueLock, as every writer does.
        synchronized(queueLock) {
        // Unlike addToDownloads, this path fetches no lyrics and parses no URL, so it does no
        // network work while holding queueLock.
        val downloads = getDownloads(context).toMutableList()
        
        // 自动清理旧的下载历史记录（保留最近的项目，避免下载被清空）
        if (downloads.size > 500) {
            // Pruning runs only when more than 500 entries are stored. Unfinished entries always
            // stay; COMPLETED and FAILED ones stay only if they were added less than 24 hours
            // (86,400,000 ms) ago. For example, with 520 entries of which 40 are finished and
            // older than a day, 480 remain.
            Log.d(TAG, "清理下载历史记录...")
            val filteredDownloads = downloads.filter { download ->
                when (download.status) {
                    DownloadStatus.PENDING, DownloadStatus.DOWNLOADING, 
                    DownloadStatus.PAUSED -> true // 保留未完成的下载
                    DownloadStatus.COMPLETED, DownloadStatus.FAILED -> {
                        // 保留最近24小时内的记录
                        val age = System.currentTimeMillis() - download.addedTime
                        // addedTime is compared with the current wall clock in milliseconds. An
                        // entry whose addedTime lies in the future has a negative age and is kept.
                        age < 24 * 60 * 60 * 1000
                    }
                }
            }
            // The pruned list is saved only when something was removed. The working list is then
            // replaced, so the duplicate checks below and the final save use the pruned content.
            if (filteredDownloads.size < downloads.size) {
                val filteredJson = gson.toJson(filteredDownloads)
                prefs.edit().putString(KEY_DOWNLOADS, filteredJson).apply()
                Log.d(TAG, "已清理下载历史记录: ${downloads.size} -> ${filteredDownloads.size}")
                downloads.clear()
                downloads.addAll(filteredDownloads)
            }
        }
        
        // 获取下载设置
        val downloadSettings = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        
        // 准备待添加的下载项目
        val itemsToAdd = mutableListOf<DownloadItem>()
        
        for ((song, quality) in items) {
            // 检查是否已存在
            if (downloads.any { it.song.rid == song.rid && it.quality.quality == quality.quality }) {
                // Each new item is also appended to downloads, so this check covers both the
                // stored list and items added earlier in this loop. A batch that names the same
                // rid and quality twice adds it once.
                continue
            }
            
            // The file name is built exactly as in addToDownloads, but from the song as given,
            // since this path fetches no lyrics.
            val downloadItem = DownloadItem(
                song = song,
                quality = quality,
                downloadUrl = if (quality.url.startsWith("http")) quality.url else quality.quality,
                status = DownloadStatus.PENDING,
                customFileName = run {
                    // 生成默认文件名
                    val default = "{artist} - {title}"
                    val pattern = downloadSettings.getString("filename_pattern", default) ?: default
                    val fileName = pattern
                        .replace("{title}", DownloadSettings.sanitizeFileName(song.name))
                        .replace("{artist}", DownloadSettings.sanitizeFileName(song.artist))
                        .replace("{album}", DownloadSettings.sanitizeFileName(song.album ?: ""))
                    // 确保文件名至少有.mp3扩展名
                    val finalFileName = if (!fileName.endsWith(".mp3")) "$fileName.mp3" else fileName
                    finalFileName
                }
            )
            
            itemsToAdd.add(downloadItem)
            downloads.add(downloadItem)
        }
        
        // 一次性保存到SharedPreferences, before the queue starts, so the status writes of the
        // started items find them
        prefs.edit()
            .putString(KEY_DOWNLOADS, gson.toJson(downloads))
            .apply()
        
        // 批量添加到队列
        downloadQueue.addAll(itemsToAdd)
        // 开始处理队列
        processPendingDownloads(context)
        
        // The log runs inside the lock, so the queue size it reports already excludes the tasks
        // processPendingDownloads just removed.
        Log.d(TAG, "添加了${itemsToAdd.size}个项目到下载队列，队列总数：${downloadQueue.size}")
        }
        
        // 通知状态变化
        notifyStatusChanged(context)
    }
    
    /**
     * Read on every queue pass, so a changed setting applies at the next pass. It defaults to 2,
     * and a value of 0 or less starts nothing.
     */
    private fun getMaxConcurrentDownloads(context: Context): Int {
        val downloadSettings = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE)
        return downloadSettings.getInt("max_concurrent_downloads", 2)
    }
    
    // 将下载项加入队列并处理
    private fun enqueueDownload(context: Context, item: DownloadItem) {
        // addToDownloads calls this while already holding queueLock, and processPendingDownloads
        // takes the lock yet again; both work because the monitor is reentrant.
        synchronized(queueLock) {
            downloadQueue.add(item)
            processPendingDownloads(context)
        }
    }
    
    // 保存歌词到指定文件夹（SAF模式）
    internal suspend fun saveLyricsToSaf(context: Context, song: OnlineSong, folder: DocumentFile, settings: DownloadSettings) = withContext(Dispatchers.IO) {
        // Writes the song's lyrics as "<name>.lrc" in the SAF folder, using the settings'
        // file-name pattern rather than the item's stored name. An existing file with that name is
        // left alone, and any error is logged and swallowed.
        try {
            val fileName = settings.buildFileName(song.name, song.artist, song.album.orEmpty())
            val lrcFileName = "$fileName.lrc"
            
            // 检查文件是否已存在
            val existingFile = folder.findFile(lrcFileName)
            // findFile looks the name up among the folder's children, so an earlier .lrc for the
            // same song is never replaced or duplicated.
            if (existingFile != null) {
                Log.d(TAG, "Lyrics file already exists: $lrcFileName")
                return@withContext
            }
            
            // 创建新文件
            val mimeType = "text/plain"
            // createFile returns null when the provider refuses; nothing is written then and no
            // error is logged.
            val lyricsFile = folder.createFile(mimeType, lrcFileName)
            if (lyricsFile != null) {
                context.contentResolver.openOutputStream(lyricsFile.uri)?.use { out ->
                    val lyricsContent = song.lyrics ?: ""
                    // toByteArray uses UTF-8, the same charset saveLyricsToFile writes with. A
                    // song without lyrics yields an empty file.
                    out.write(lyricsContent.toByteArray())
                    out.flush()
                }
                Log.d(TAG, "Lyrics saved: $lrcFileName")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save lyrics file", e)
        }
    }
    
    // 保存歌词到本地文件
    internal fun saveLyricsToFile(song: OnlineSong, baseFile: File, settings: DownloadSettings) {
        // Works like saveLyricsToSaf and uses the same name rule, but an existing file is
        // overwritten rather than kept, and parent directories are created first.
        try {
            val baseName = settings.buildFileName(song.name, song.artist, song.album.orEmpty())
            val lrcFileName = "$baseName.lrc"
            val lyricsFile = File(baseFile, lrcFileName)
            val lyrics = song.lyrics ?: ""

            Log.d(TAG, "正在保存歌词到文件: ${lyricsFile.absolutePath}, 歌词长度=${lyrics.length}")

            // mkdirs is needed when the download directory does not exist yet. Its result is
            // ignored; a failure surfaces as the writeText exception caught below.
            lyricsFile.parentFile?.mkdirs()

            lyricsFile.writeText(lyrics, Charsets.UTF_8)

            Log.d(TAG, "Lyrics saved: ${lyricsFile.absolutePath}, length=${lyrics.length}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save lyrics file", e)
        }
    }
    /**
     * Starts queued items until the active count reaches the configured limit. For example, with a
     * limit of 2, one task active and three queued, one slot is free: the first queued item starts
     * and two stay. It is called after every add and from the finally block of every finished
     * task, which is how the queue keeps draining.
     */
    internal fun processPendingDownloads(context: Context) {
        synchronized(queueLock) {
            val maxConcurrent = getMaxConcurrentDownloads(context)
            val currentActiveCount = getActiveDownloadsCount()
            
            Log.d(TAG, "处理下载队列: 当前活跃=$currentActiveCount, 最大允许=$maxConcurrent, 等待中=${downloadQueue.size}")
            
            // A negative result, possible when the limit was lowered while more tasks run, is
            // treated like zero.
            val availableSlots = maxConcurrent - currentActiveCount
            if (availableSlots> 0) {
                // 只有真正启动的任务才占用空位
                var startedCount = 0
                while (startedCount < availableSlots) {
                    if (downloadQueue.isEmpty()) {
                        break
                    }
                    // Items leave the queue from the front, so downloads start in the order they
                    // were queued.
                    val nextItem = downloadQueue.removeAt(0)
                    val taskId = "${nextItem.song.rid}_${nextItem.quality.quality}"
                    
                    // 防止重复下载
                    if (activeDownloadSet.contains(taskId)) {
                        // An item whose key is already active is dropped from the queue rather
                        // than put back, and it takes no slot.
                        Log.d(TAG, "下载任务已在运行: $taskId")
                        continue
                    }
                    
                    // 添加到活跃下载集合
                    activeDownloadSet.add(taskId)
                    // The key is added and counted before startDownload runs, so the slot is taken
                    // even if startDownload fails at once; its failure paths remove the key again.
                    startedCount++
                    startDownload(context, nextItem)
                    Log.d(TAG, "启动下载: ${nextItem.song.name} (任务ID: $taskId), 当前活跃: ${getActiveDownloadsCount()}")
                }
                
                Log.d(TAG, "队列状态更新: ${downloadQueue.size} 个等待中, ${getActiveDownloadsCount()} 个活跃")
            } else {
                // Nothing is started when no slot is free; the finally block of a running task
                // calls back here when that task ends.
                Log.d(TAG, "已达到最大并发数限制($maxConcurrent)，等待任务完成")
            }
        }
    }
    
    // 获取当前活跃下载数量
    internal fun getActiveDownloadsCount(): Int {
        synchronized(queueLock) {
            return activeDownloadSet.size
        }
    }
    
    /**
     * Runs with queueLock held, called from processPendingDownloads. It checks the directory,
     * marks the item DOWNLOADING, and launches an IO coroutine. That coroutine resolves the URL,
     * fixes the file name and downloads audio and cover; its finally block frees the slot and
     * pulls the next queued item.
     */
    private fun startDownload(context: Context, item: DownloadItem) {
        val downloadSettings = DownloadSettings(context)
        val taskId = "${item.song.rid}_${item.quality.quality}"
        
        // 防止重复下载
        if (downloadJobs.containsKey(taskId)) {
            Log.d(TAG, "下载已在进行中: $taskId")
            // 确保任务在活跃集合中
            synchronized(queueLock) {
                if (!activeDownloadSet.contains(taskId)) {
                    activeDownloadSet.add(taskId)
                }
            }
            return
        }
        
        // 检查下载目录
        val downloadPath = downloadSettings.prefs.getString("download_path", "") ?: ""
        if (!downloadPath.startsWith("content://")) {
            // 文件系统模式，确保目录存在
            val downloadDir = File(downloadPath)
            // mkdirs returns false on failure, so a directory that cannot be created ends the task
            // as FAILED before any network work.
            if (!downloadDir.exists()) {
                if (!downloadDir.mkdirs()) {
                    Log.e(TAG, "Failed to create download directory: ${downloadDir.absolutePath}")
                    updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED)
                    // The slot is freed as on the other failure paths, or a retry of this item never starts.
                    activeDownloadSet.remove(taskId)
                    return
                }
            }
        }
        
        // 立即更新状态为下载中
        updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.DOWNLOADING)
        
        // 在IO协程中异步执行下载
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            try {
                // A batch item is queued without a play URL (addBatchToDownloads leaves the quality
                // code there): it is parsed here, off the caller's thread, as addToDownloads does
                // before queueing. A failed parse leaves it blank, and the check below fails it.
                val item = if (item.downloadUrl.startsWith("http")) item else item.copy(
                    downloadUrl = try {
                        SongRepository().parseSong(item.song.rid, item.song.platform, item.quality.quality).getOrNull()?.url ?: ""
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to parse song for download URL", e)
                        ""
                    }
                )
                // 检查URL是否为空
                if (item.downloadUrl.isBlank()) {
                    Log.e(TAG, "Download URL is empty for ${item.song.name}")
                    updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED)
                    synchronized(queueLock) { activeDownloadSet.remove(taskId) }
                    return@launch
                }
                
                // 根据清晰度调整文件名扩展名
                val baseFileName = item.customFileName.ifBlank { 
                    downloadSettings.buildFileName(item.song.name, item.song.artist, item.song.album.orEmpty())
                }
                
                // 检测或映射文件扩展名
                val fileExtension = detectAudioFormatFromUrl(item.downloadUrl, item.quality.quality)
                
                // 确保文件名不包含错误的扩展名，然后添加正确的扩展名
                val cleanFileName = if (baseFileName.endsWith(".flac", true)) {
                    baseFileName.dropLast(5) // 移除 .flac 扩展名
                } else if (baseFileName.endsWith(".mp3", true)) {
                    baseFileName.dropLast(4) // 移除 .mp3 扩展名
                } else if (baseFileName.endsWith(".m4a", true)) {
                    baseFileName.dropLast(4) // 移除 .m4a 扩展名
                } else {
                    baseFileName
                }
                
                // The two modes store different shapes of name. In SAF mode the name keeps its
                // extension, for example "A - B.flac". In file mode the extension is dropped after
                // getFinalFileName picks a free name, for example "A - B(1)" when "A - B.flac"
                // already exists. downloadFile and the cover step rely on these shapes.
                val customFileName = if (downloadSettings.isUseSaf()) {
                    if (cleanFileName.endsWith(".$fileExtension", ignoreCase = true)) {
                        cleanFileName
                    } else {
                        "$cleanFileName.$fileExtension"
                    }
                } else {
                    val downloadDir = File(downloadSettings.getDownloadPath())
                    // No file is created here; the free name only fixes the stem that downloadFile
                    // and the cover step use.
                    getFinalFileName(File(downloadDir, "$cleanFileName.$fileExtension"))
                        .nameWithoutExtension
                }
                
                Log.d(TAG, "Download info: quality=${item.quality.quality}, format=$fileExtension, originalName=$baseFileName, cleanName=$cleanFileName, finalName=$customFileName")
                
                // Only the name changes here. This copy, carrying the resolved URL, is what
                // downloadFile and the cover step receive; the stored entry keeps its original
                // name and URL.
                val itemWithNewName = item.copy(customFileName = customFileName)
                
                downloadFile(context, itemWithNewName, downloadSettings)
                
                // 同时下载单独的专辑封面文件
                if (downloadSettings.shouldDownloadAlbumArt() && item.song.cover.isNotEmpty()) {
                    // The cover is fetched only when the setting allows it and the song has a
                    // cover URL. In SAF mode, an unwritable or unresolvable tree simply skips it.
                    if (downloadSettings.isUseSaf()) {
                        val treeUri = android.net.Uri.parse(downloadSettings.getDownloadPath())
                        val folder = DocumentFile.fromTreeUri(context, treeUri)
                        if (folder != null && folder.canWrite()) {
                            downloadAlbumArtFile(context, itemWithNewName, downloadSettings, folder)
                        }
                    } else {
                        val downloadDir = File(downloadSettings.getDownloadPath())
                        downloadAlbumArtFile(context, itemWithNewName, downloadSettings, downloadDir)
                    }
                }
                
                // 下载成功，从活跃集合中移除
                synchronized(queueLock) {
                    activeDownloadSet.remove(taskId)
                    Log.d(TAG, "下载完成: ${item.song.name}, 任务ID: $taskId, 剩余活跃: ${getActiveDownloadsCount()}")
                }
                
            } catch (e: Exception) {
                // downloadFile reports its own I/O failures. This catch sees the exceptions that
                // escape it, those not derived from IOException, and marks the entry FAILED.
                Log.e(TAG, "下载失败: ${item?.song?.name}", e)
                if (item != null) {
                    updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED)
                }
                
                // 下载失败，从活跃集合中移除
                synchronized(queueLock) {
                    activeDownloadSet.remove(taskId)
                    Log.d(TAG, "下载失败，任务ID: $taskId, 剩余活跃: ${getActiveDownloadsCount()}")
                }
            } finally {
                // 清理下载任务记录
                synchronized(queueLock) {
                    // The finally block runs on success, failure and cancellation alike. So the
                    // job record and the slot are always released, and processPendingDownloads
                    // then fills the slot with the next queued item.
                    downloadJobs.remove(taskId)
                    activeDownloadSet.remove(taskId)
                }
                // 添加下一个任务
                processPendingDownloads(context)
            }
        }
        // Removing this entry from another thread is how a running copy loop is told to stop;
        // downloadFile checks for it before and between chunks.
        downloadJobs[taskId] = job
        job.start()
    }
    
    // 下载专辑封面为单独文件（SAF模式）
    internal suspend fun downloadAlbumArtFile(context: Context, item: DownloadItem, settings: DownloadSettings, folder: DocumentFile) = withContext(Dispatchers.IO) {
        // Saves the song's cover next to the audio in the SAF folder as "<name>.jpg". An existing
        // file with that name is kept and a non-200 response writes nothing. Every error is only
        // logged, so the cover never changes the download's status.
        try {
            // The stored SAF name ends in the extension detected from the URL, so the same
            // detection is repeated to find the suffix to replace: "A - B.flac" gives "A - B.jpg".
            // A name without that suffix just gets ".jpg" appended.
            val baseFileName = item.customFileName.ifBlank { 
                settings.buildFileName(item.song.name, item.song.artist, item.song.album.orEmpty())
            }
            // The stored name keeps its audio extension in SAF mode: the cover takes its place.
            val coverFileName = if (baseFileName.endsWith(".${detectAudioFormatFromUrl(item.downloadUrl, item.quality.quality)}", ignoreCase = true)) {
                "${baseFileName.substringBeforeLast('.')}.jpg"
            } else {
                "$baseFileName.jpg"
            }
            
            // 检查文件是否已存在
            val existingFile = folder.findFile(coverFileName)
            if (existingFile != null) {
                Log.d(TAG, "Album art file already exists: $coverFileName")
                return@withContext
            }
            
            // 下载封面
            val url = java.net.URL(item.song.cover)
            // A plain HttpURLConnection is used here, with a browser User-Agent and 30-second
            // connect and read timeouts. Unlike the audio request, it sends no Referer.
            val connection = url.openConnection() as java.net.HttpURLConnection
            connection.setRequestProperty("User-Agent", 
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
            connection.connectTimeout = 30000
            connection.readTimeout = 30000

            val responseCode = connection.responseCode
            // Only a 200 response is saved; any other code leaves no file and no log entry.
            if (responseCode == java.net.HttpURLConnection.HTTP_OK) {
                val coverFile = folder.createFile("image/jpeg", coverFileName)
                if (coverFile != null) {
                    context.contentResolver.openOutputStream(coverFile.uri)?.use { out ->
                        connection.inputStream.use { input ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            // Copies in 8 KB chunks until read returns -1 at the end of the
                            // stream.
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                out.write(buffer, 0, bytesRead)
                            }
                        }
                        out.flush()
                    }
                    Log.d(TAG, "Album art downloaded: $coverFileName")
                }
            }
            connection.disconnect()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to download album art file", e)
        }
    }
    
    // 下载专辑封面为单独文件（文件系统模式）
    internal suspend fun downloadAlbumArtFile(context: Context, item: DownloadItem, settings: DownloadSettings, baseFile: File) = withContext(Dispatchers.IO) {
        // The file-system counterpart of the SAF cover routine. Here the stored name has no
        // extension, so ".jpg" is added directly: "A - B(1)" becomes "A - B(1).jpg". An existing
        // file is kept and errors are only logged.
        try {
            val baseFileName = item.customFileName.ifBlank { 
                settings.buildFileName(item.song.name, item.song.artist, item.song.album.orEmpty())
            }
            val coverFileName = if (baseFileName.endsWith(".mp3", ignoreCase = true)) {
                "${baseFileName}.jpg"
            } else {
                "${baseFileName}.jpg"
            }
            
            // The target is baseFile plus the cover name; the existence check below on this path
            // keeps a second cover from being written for the same stem.
            val downloadDir = File(baseFile, coverFileName)
            
            // 检查文件是否已存在
            if (downloadDir.exists()) {
                Log.d(TAG, "Album art file already exists: ${downloadDir.absolutePath}")
                return@withContext
            }
            
            // 下载封面
            val url = java.net.URL(item.song.cover)
            val connection = url.openConnection() as java.net.HttpURLConnection
            connection.setRequestProperty("User-Agent", 
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
            connection.connectTimeout = 30000
            connection.readTimeout = 30000

            val responseCode = connection.responseCode
            if (responseCode == java.net.HttpURLConnection.HTTP_OK) {
                // copyTo streams the body with its default buffer, and both streams are closed
                // through use even when the copy throws.
                connection.inputStream.use { input ->
                    downloadDir.outputStream().use { out ->
                        input.copyTo(out)
                    }
                }
                Log.d(TAG, "Album art downloaded: ${downloadDir.absolutePath}")
            }
            connection.disconnect()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to download album art file", e)
        }
    }
    
    // 下载文件的实现
    internal suspend fun downloadFile(context: Context, item: DownloadItem, settings: DownloadSettings) = withContext(Dispatchers.IO) {
        // Downloads the audio for one item with HttpURLConnection and reports every outcome
        // through updateDownloadStatus: progress while copying, COMPLETED with the saved path or
        // URI, or FAILED with a message. It expects a resolved http URL in downloadUrl and a
        // downloadJobs entry for its key. A missing entry at any check point is read as
        // cancellation.
        val taskId = "${item.song.rid}_${item.quality.quality}"
        try {
            // 更新状态为下载中
            updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.DOWNLOADING)
            
            val connection = java.net.URL(item.downloadUrl).openConnection() as java.net.HttpURLConnection
            connection.setRequestProperty("User-Agent",
                "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
            // The Referer depends on the song's platform code; getRefererByPlatform supplies a
            // fallback for unknown codes.
            connection.setRequestProperty("Referer", getRefererByPlatform(item.song.platform))
            connection.connectTimeout = 30000
            connection.readTimeout = 30000

            // The inner try exists for its finally, which closes the connection and removes the
            // job record on every exit. The outer catches turn exceptions into FAILED statuses.
            try {
                var savedPath: String? = null
                val responseCode = connection.responseCode
                if (responseCode != java.net.HttpURLConnection.HTTP_OK) {
                    // A non-200 code becomes an IOException, which the last catch below reports
                    // with the network-failure message.
                    throw java.io.IOException("HTTP error: $responseCode")
                }
                // contentLengthLong is -1 when the server sends no length; progress then stays 0
                // until the final 100.
                val length = connection.contentLengthLong
                
                connection.inputStream.use { body ->
                    // 检查是否已取消
                    if (!downloadJobs.containsKey(taskId)) {
                        // This cancellation exception is a plain IOException, so the last catch
                        // reports it with the network message rather than the cancellation one.
                        throw java.io.IOException("下载已取消")
                    }
                    
                    val isUseSaf = settings.isUseSaf()
                    val baseName = item.customFileName.ifBlank {
                        settings.buildFileName(item.song.name, item.song.artist, item.song.album.orEmpty())
                    }
                    
                    // 从下载URL检测实际音频格式
                    val fileExtension = detectAudioFormatFromUrl(item.downloadUrl, item.quality.quality)
                    
                    var lastProgressUpdate = 0
                    // The 32 KB buffer serves the main copy loops; the SAF path reads its first
                    // block into a separate 8 KB buffer.
                    val buffer = ByteArray(32768)  // 增加缓冲区大小以优化IO
                    var bytesRead: Int
                    var totalBytesRead = 0L
                    var detectedFormat: String? = null  // 用于从内容检测格式
                    
                    Log.d(TAG, "Starting download: $baseName, Expected format: $fileExtension, URL: ${item.downloadUrl}")
                    
                    if (isUseSaf) {
                        val treeUri = android.net.Uri.parse(settings.getDownloadPath())
                        val folder = DocumentFile.fromTreeUri(context, treeUri)
                        // An unwritable or unresolvable tree skips the copy entirely; savedPath
                        // then stays null and the item is marked FAILED below.
                        if (folder != null && folder.canWrite()) {
                            // 先读取第一块数据来检测实际格式
                            val firstBuffer = ByteArray(8192)
                            // The first read may return fewer than 8192 bytes, and only the bytes
                            // actually read are inspected and written. A read of 0 or -1 leaves
                            // detectedFormat null, so the URL-based extension is used.
                            val firstBytesRead = body.read(firstBuffer)
                            if (firstBytesRead > 0) {
                                detectedFormat = detectAudioFormatFromBytes(firstBuffer, firstBytesRead)
                                if (detectedFormat != fileExtension) {
                                    Log.i(TAG, "Format mismatch detected: URL format=$fileExtension, Content format=$detectedFormat. Using detected format.")
                                }
                            }
                            
                            // 使用检测到的格式或URL格式
                            val finalFormat = detectedFormat ?: fileExtension
                            // The content-based format wins over the URL one. For example, with
                            // baseName "A - B.flac" and content detected as mp3, ".flac" is
                            // removed and "A - B.mp3" is created. If the detected format matches,
                            // the name is used unchanged.
                            val finalFileName = if (baseName.endsWith(".$finalFormat", ignoreCase = true)) baseName else "${baseName.removeSuffix(".$fileExtension")}.$finalFormat"
                            val finalMimeType = getMimeTypeForFormat(finalFormat)
                            
                            // createFile can return null; nothing is written then and savedPath
                            // stays null.
                            val file = folder.createFile(finalMimeType, finalFileName)
                            if (file != null) {
                                try {
                                    context.contentResolver.openOutputStream(file.uri)?.use { out ->
                                        // 先写入已读取的数据
                                        if (firstBytesRead > 0) {
                                            // The first block was already taken from the stream,
                                            // so it must be written before the loop or the file
                                            // would lose its header.
                                            out.write(firstBuffer, 0, firstBytesRead)
                                            totalBytesRead += firstBytesRead
                                        }
                                    
                                        // 继续读取剩余数据
                                        while (body.read(buffer).also { bytesRead = it } != -1) {
                                            // Each chunk first checks for the job record. If it is
                                            // gone, the partial document is deleted and the
                                            // download ends as cancelled.
                                            if (!downloadJobs.containsKey(taskId)) {
                                                file.delete()
                                                throw java.io.IOException("下载已取消")
                                            }
                                        
                                            out.write(buffer, 0, bytesRead)
                                            totalBytesRead += bytesRead
                                        
                                            // 进度每增加1%或已下载超过1MB时更新
                                            val progress = if (length > 0) ((totalBytesRead * 100) / length).toInt() else 0
                                            // An update fires whenever progress rose by at least
                                            // one point. Once 1 MB has been read, the second
                                            // condition holds on every later chunk, so from then
                                            // on each 32 KB read writes the status.
                                            if (progress - lastProgressUpdate >= 1 || totalBytesRead >= 1024 * 1024) {
                                                updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.DOWNLOADING, progress)
                                                notifyProgressUpdated(item.song.rid, item.quality.quality, progress)
                                                lastProgressUpdate = progress
                                            }
                                        }
                                    
                                        // 最终进度更新
                                        updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.DOWNLOADING, 100)
                                        notifyProgressUpdated(item.song.rid, item.quality.quality, 100)
                                        // savedPath is set only after the whole stream was copied,
                                        // and the code after the copy treats a null value as
                                        // failure.
                                        savedPath = file.uri.toString()
                                    }
                                } catch (e: java.io.IOException) {
                                    // A broken copy leaves no partial file in the download folder.
                                    file.delete()
                                    throw e
                                }
                                Log.d(TAG, "Downloaded (SAF): $finalFileName, Format: $finalFormat")
                            }
                        }
                    } else {
                        val downloadDir = File(settings.getDownloadPath())
                        // The name takes the URL-detected extension with no content check.
                        // getFinalFileName adds a counter such as "(1)" when a file with that name
                        // already exists.
                        val outFile = getFinalFileName(File(downloadDir, "$baseName.$fileExtension"))
                        
                        try {
                            outFile.outputStream().use { out ->
                                while (body.read(buffer).also { bytesRead = it } != -1) {
                                    // Same cancellation check as the SAF loop; the partial file is
                                    // deleted before the exception is thrown.
                                    if (!downloadJobs.containsKey(taskId)) {
                                        outFile.delete()
                                        throw java.io.IOException("下载已取消")
                                    }
                                
                                    out.write(buffer, 0, bytesRead)
                                    totalBytesRead += bytesRead
                                
                                    // 进度每增加1%或已下载超过1MB时更新
                                    val progress = if (length > 0) ((totalBytesRead * 100) / length).toInt() else 0
                                    if (progress - lastProgressUpdate >= 1 || totalBytesRead >= 1024 * 1024) {
                                        updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.DOWNLOADING, progress)
                                        notifyProgressUpdated(item.song.rid, item.quality.quality, progress)
                                        lastProgressUpdate = progress
                                    }
                                }
                            
                                updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.DOWNLOADING, 100)
                                notifyProgressUpdated(item.song.rid, item.quality.quality, 100)
                                // File mode stores an absolute path and SAF mode a content URI
                                // string; either ends up in the entry's localPath.
                                savedPath = outFile.absolutePath
                            }
                        } catch (e: java.io.IOException) {
                            // A broken copy leaves no partial file in the download folder.
                            outFile.delete()
                            throw e
                        }
                        Log.d(TAG, "Downloaded: ${outFile.name}, Size: ${outFile.length()} bytes")
                    }
                }
                
                // SAF 目录不可写或文件未能创建时，下载未完成
                if (savedPath == null) {
                    // Reached when the SAF tree was missing or unwritable, or createFile returned
                    // null. The message is stored on the entry as its error.
                    updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED, 0, "无法写入下载目录")
                    return@withContext
                }
                
                // 同时保存歌词到文件
                if (settings.isDownloadLyrics() && !item.song.lyrics.isNullOrEmpty()) {
                    // Lyrics are saved only when the setting is on and the song carries lyrics;
                    // for single adds those may have been fetched in addToDownloads.
                    Log.d(TAG, "额外保存.lrc文件: song=${item.song.name}, hasLyrics=${!item.song.lyrics.isNullOrEmpty()}")
                    if (settings.isUseSaf()) {
                        val treeUri = android.net.Uri.parse(settings.getDownloadPath())
                        val folder = DocumentFile.fromTreeUri(context, treeUri)
                        if (folder != null && folder.canWrite()) {
                            saveLyricsToSaf(context, item.song, folder, settings)
                        }
                    } else {
                        saveLyricsToFile(item.song, File(settings.getDownloadPath()), settings)
                    }
                }
                
                // 下载完成
                updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.COMPLETED, 100, localPath = savedPath)
                // COMPLETED is written with progress 100 and the saved location, and a last
                // progress callback follows it.
                notifyProgressUpdated(item.song.rid, item.quality.quality, 100)
                Log.d(TAG, "下载完成: ${item.song.name}")
            } finally {
                // The job record is removed here and again in startDownload's finally block;
                // either removal frees the key for a new download.
                connection.disconnect()
                // 清理取消标记
                downloadJobs.remove(taskId)
            }
            
        } catch (e: java.net.SocketTimeoutException) {
            // Catch order matters: SocketTimeoutException is a subclass of InterruptedIOException,
            // which is a subclass of IOException. Timeouts must therefore be caught first, or they
            // would be reported as cancellations.
            Log.e(TAG, "下载失败: ${item.song.name}", e)
            updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED, 0, "下载失败，请检查网络")
        } catch (e: java.io.InterruptedIOException) {
            // Other interrupted reads are reported as cancelled. The entry still ends as FAILED;
            // only the message differs.
            Log.d(TAG, "下载被取消: ${item.song.name}")
            updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED, 0, "下载被取消")
        } catch (e: java.io.IOException) {
            Log.e(TAG, "下载失败: ${item.song.name}", e)
            updateDownloadStatus(context, item.song.rid, item.quality.quality, DownloadStatus.FAILED, 0, "下载失败，请检查网络")
        }
    }
    
    /**
     * 从内容字节检测音频格式（读取文件头数据）
     */
    internal fun detectAudioFormatFromBytes(headerBytes: ByteArray, length: Int): String {
        // Checks well-known file signatures in order: "fLaC" for FLAC, an "ID3" tag or MPEG frame
        // sync for MP3, "ftyp" at offset 4 for MP4/M4A, "OggS" for Ogg, and "RIFF" plus "WAVE" for
        // WAV. Anything unrecognised falls back to "mp3", as does any exception, such as a length
        // larger than the array.
        try {
            // 检测FLAC格式（格式文件头）
            if (length >= 4) {
                val flacSignature = byteArrayOf('f'.code.toByte(), 'L'.code.toByte(), 'a'.code.toByte(), 'C'.code.toByte())
                if (headerBytes[0] == flacSignature[0] && headerBytes[1] == flacSignature[1] && 
                    headerBytes[2] == flacSignature[2] && headerBytes[3] == flacSignature[3]) {
                    return "flac"
                }
            }
            
            // 检测MP3格式（MPEG同步字或ID3标签）
            if (length >= 3) {
                // The frame-sync test needs a first byte of 0xFF and the top three bits of the
                // second byte set. For example, FF FB passes because FB and E0 gives E0.
                if ((headerBytes[0] == 'I'.code.toByte() && headerBytes[1] == 'D'.code.toByte() && headerBytes[2] == '3'.code.toByte()) ||
                    (headerBytes[0] == 0xFF.toByte() && (headerBytes[1].toInt() and 0xE0) == 0xE0)) {
                    return "mp3"
                }
            }
            
            // 检测M4A格式（ftyp标记）
            if (length >= 8) {
                // MP4 boxes start with a 4-byte size, so the "ftyp" type sits at bytes 4 to 7
                // whatever that size is.
                if (headerBytes[4] == 'f'.code.toByte() && headerBytes[5] == 't'.code.toByte() && 
                    headerBytes[6] == 'y'.code.toByte() && headerBytes[7] == 'p'.code.toByte()) {
                    return "m4a"
                }
            }
            
            // 检测OGG格式
            if (length >= 4) {
                val oggSignature = byteArrayOf('O'.code.toByte(), 'g'.code.toByte(), 'g'.code.toByte(), 'S'.code.toByte())
                if (headerBytes[0] == oggSignature[0] && headerBytes[1] == oggSignature[1] && 
                    headerBytes[2] == oggSignature[2] && headerBytes[3] == oggSignature[3]) {
                    return "ogg"
                }
            }
            
            // 检测WAV格式
            if (length >= 12) {
                // WAV is tested last because it needs 12 bytes: "RIFF" at 0 to 3 and "WAVE" at 8
                // to 11, with the chunk size between them ignored.
                if (headerBytes[0] == 'R'.code.toByte() && headerBytes[1] == 'I'.code.toByte() && 
                    headerBytes[2] == 'F'.code.toByte() && headerBytes[3] == 'F'.code.toByte() && 
                    headerBytes[8] == 'W'.code.toByte() && headerBytes[9] == 'A'.code.toByte() && 
                    headerBytes[10] == 'V'.code.toByte() && headerBytes[11] == 'E'.code.toByte()) {
                    return "wav"
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to detect format from bytes")
        }
        
        // 默认返回MP3
        return "mp3"
    }
    
    /**
     * 从下载URL检测音频格式
     */
    internal fun detectAudioFormatFromUrl(url: String, quality: String): String {
        // Takes the text after the last dot, minus any query string: ".../song.flac?v=1" gives
        // "flac", and "aac" maps to "m4a". When that text is not one of the six known extensions,
        // the quality label decides, then substrings of the whole URL, with "mp3" as the last
        // resort.
        try {
            // 首先尝试提取URL最后一个点之后的扩展名（去掉查询参数）
            val extFromPath = url.substringAfterLast('.', "").substringBefore('?').lowercase()
            
            // 验证扩展名是否为有效的音频格式
            val validExts = setOf("mp3", "flac", "m4a", "wav", "ogg", "aac")
            if (extFromPath in validExts) {
                return when (extFromPath) {
                    "mp3" -> "mp3"
                    "flac" -> "flac"
                    "m4a", "aac" -> "m4a"
                    "wav" -> "wav"
                    "ogg" -> "ogg"
                    else -> "mp3"
                }
            }
            
            // 如果URL扩展名无法确定格式，根据音质名称判断
            return when (quality.lowercase()) {
                "flac", "无损", "无损音质flac", "lossless" -> "flac"
                "320", "极高音质mp3", "exhigh" -> "mp3"
                "普通音质m4a", "aac" -> "m4a"
                else -> {
                    // 检查URL中是否包含格式提示
                    when {
                        // These substring tests run in order, so a URL containing both "flac" and
                        // "mp3" counts as flac. The match can also come from the host or query,
                        // not only the file name.
                        url.contains("flac", ignoreCase = true) -> "flac"
                        url.contains("m4a", ignoreCase = true) -> "m4a"
                        url.contains("aac", ignoreCase = true) -> "m4a"
                        url.contains("mp3", ignoreCase = true) -> "mp3"
                        else -> "mp3"
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to detect format from URL: $url, defaulting to mp3")
        }
        return "mp3"
    }
    
    internal fun getMimeTypeForFormat(format: String): String {
        // Matching ignores case. "aac" shares audio/mp4 with "m4a", and any unknown format falls
        // back to audio/mpeg.
        return when (format.lowercase()) {
            "flac" -> "audio/flac"
            "m4a", "aac" -> "audio/mp4"
            "wav" -> "audio/wav"
            "ogg" -> "audio/ogg"
            "mp3" -> "audio/mpeg"
            else -> "audio/mpeg"
        }
    }
    
    // 根据音乐平台获取正确的Referer
    internal fun getRefererByPlatform(platform: String?): String {
        // Maps the platform code to a fixed Referer header value; null and any unknown code get
        // the same value as "kw".
        return when (platform) {
            "kg" -> "https://www.kugou.com/"      // 酷狗音乐
            "kw" -> "https://www.kuwo.cn/"        // 酷我音乐
            "qq" -> "https://y.qq.com/"           // QQ音乐
            "wy" -> "https://music.163.com/"      // 网易云音乐
            "mg" -> "https://www.migu.cn/"        // 咪咕音乐
            else -> "https://www.kuwo.cn/"        // 默认使用酷我
        }
    }
    
    // 获取唯一的文件名（避免覆盖）
    internal fun getFinalFileName(file: java.io.File): java.io.File {
        // Returns the file unchanged when its name is free. Otherwise it counts up from 1 on the
        // original stem: with "song.mp3" and "song(1).mp3" both present, the result is
        // "song(2).mp3". It only tests existence and creates nothing.
        if (!file.exists()) return file
        
        var counter = 1
        while (true) {
            // 在扩展名前添加计数器，如 "song(1).mp3"
            val nameWithoutExt = file.nameWithoutExtension
            val extension = file.extension
            val newFile = java.io.File(file.parent, "$nameWithoutExt($counter).$extension")
            if (!newFile.exists()) return newFile
            counter++
        }
    }
    
    /**
     * Replaces status, progress and errorMessage of the entry matching rid and quality, and keeps
     * the old localPath unless a new one is given. Progress and errorMessage default to 0 and
     * null, so any call without them resets progress and clears an earlier message. An unknown
     * pair, such as an entry removed while its download runs, changes nothing and notifies no one.
     */
    fun updateDownloadStatus(
        context: Context, 
        songRid: String, 
        qualityLevel: String, 
        status: DownloadStatus,
        progress: Int = 0,
        errorMessage: String? = null,
        localPath: String? = null
    ) {
        val prefs = getPreferences(context)
        // Writers on several download threads would otherwise each save a list read before the
        // others' changes, and a late progress write could undo COMPLETED.
        val index = synchronized(queueLock) {
        val downloads = getDownloads(context).toMutableList()
        
        val index = downloads.indexOfFirst { it.song.rid == songRid && it.quality.quality == qualityLevel }
        if (index != -1) {
            downloads[index] = downloads[index].copy(
                status = status,
                progress = progress,
                errorMessage = errorMessage,
                localPath = localPath ?: downloads[index].localPath
            )
            
            val json = gson.toJson(downloads)
            prefs.edit()
                .putString(KEY_DOWNLOADS, json)
                .apply()
        }
            // The lock block returns the index so notification can happen after the lock is
            // released; listeners then do their own getDownloads read without holding queueLock.
            index
        }
        if (index != -1) {
            // 通知状态变化
            notifyStatusChanged(context)
            
            // 如果是进度更新，也通知进度监听器
            if (status == DownloadStatus.DOWNLOADING) {
                // Only DOWNLOADING updates reach progress listeners; COMPLETED and FAILED reach
                // status listeners only.
                notifyProgressUpdated(songRid, qualityLevel, progress)
            }
        }
    }
    
    /**
     * 下载项是否为同一首歌的同一音质（下载记录以 rid 和音质区分）
     */
    fun isSameDownload(songRid: String, qualityLevel: String, item: DownloadItem): Boolean =
        item.song.rid == songRid && item.quality.quality == qualityLevel
    
    /**
     * Deletes every stored entry for the rid and quality pair and notifies listeners even when
     * none matched. Only the stored list changes: a queued item or running job for the pair is
     * left as it is, and its later status writes find no entry and are ignored.
     */
    fun removeDownload(context: Context, songRid: String, qualityLevel: String) {
        val prefs = getPreferences(context)
        synchronized(queueLock) {
        val downloads = getDownloads(context).toMutableList()
        
        downloads.removeAll { it.song.rid == songRid && it.quality.quality == qualityLevel }
        
        val json = gson.toJson(downloads)
        prefs.edit()
            .putString(KEY_DOWNLOADS, json)
            .apply()
        }

        // 通知状态变化
        notifyStatusChanged(context)
    }
    
    fun clearDownloads(context: Context) {
        // Removing the key makes getDownloads return an empty list; the queue, the active set and
        // running jobs are untouched.
        synchronized(queueLock) { getPreferences(context).edit().remove(KEY_DOWNLOADS).apply() }
        
        // 通知状态变化
        notifyStatusChanged(context)
    }
}

/**
 * Downloads one item in a different way from the member downloadFile; SettingsManager is the same
 * DownloadSettings class imported under another name. It fetches a play URL and lyrics, streams
 * the audio with the shared OkHttp client, checks the first chunk's real format, embeds tags, and
 * saves lyrics and cover. Outcomes go through updateDownloadStatus, and cancellation is detected
 * through the coroutine's isActive flag instead of downloadJobs.
 */
private suspend fun DownloadManager.downloadFile(
    downloadItem: DownloadItem,
    context: Context,
    settingsManager: SettingsManager
) {
    // All work here, including the blocking OkHttp execute calls, runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        val song = downloadItem.song
        val quality = downloadItem.quality

        try {
            // 歌词：优先使用歌曲自带歌词，获取歌曲信息时可能被补全
            var lyricForTags = song.lyrics

            // 安全获取下载链接
            var finalDownloadUrl = if (downloadItem.downloadUrl.startsWith("http")) downloadItem.downloadUrl else ""

            try {
                coroutineScope {
                    // fetchPlayUrl is called even when the item already has an http URL, because
                    // its result may supply missing lyrics; an existing URL is never replaced by
                    // it.
                    val songInfo = OnlineMusicRepository().fetchPlayUrl(song, quality.quality).getOrNull()
                    if (songInfo != null) {
                        if (finalDownloadUrl.isEmpty()) {
                            finalDownloadUrl = songInfo.playUrl ?: ""
                        }
                        if (lyricForTags.isNullOrEmpty()) {
                            lyricForTags = songInfo.lyrics
                        }
                    }
                }
            } catch (e: Exception) {
                // Only the exception path retries, and only once; a call that returned a failed
                // Result without throwing is not retried.
                Log.e("DownloadManager", "获取歌曲信息超时或出错: ${e.message}")
                // 仍没有链接时再单独获取一次播放链接
                if (finalDownloadUrl.isEmpty()) {
                    try {
                        val playInfo = OnlineMusicRepository().fetchPlayUrl(song, quality.quality).getOrNull()
                        if (playInfo != null) {
                            finalDownloadUrl = playInfo.playUrl ?: ""
                        }
                    } catch (e: Exception) {
                        Log.e("DownloadManager", "重试获取播放链接失败: ${e.message}")
                    }
                }
            }
            // Without an http URL the item is marked FAILED, and nothing is downloaded or created.
            if (finalDownloadUrl.isEmpty() || !finalDownloadUrl.startsWith("http")) {
                Log.e("DownloadManager", "无法获取有效下载链接: ${song.name}")
                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                return@withContext
            }

            // Update song with available tags
            val songForTags = song.copy(
                lyrics = lyricForTags
            )

            Log.d("DownloadManager", "开始下载: $finalDownloadUrl")

            // URL 优先检测音频格式
            val detectedFormatFromUrl = detectAudioFormatFromUrl(finalDownloadUrl, quality.quality)
            Log.d("DownloadManager", "Detected format for ${song.name}: $detectedFormatFromUrl (quality: ${quality.quality}, URL: $finalDownloadUrl)")

            // Use settings to build file name
            val fileName = settingsManager.buildFileName(song.name, song.artist, song.album ?: "")

            // The extension comes from the URL first; the first-chunk check below may replace it.
            val extension = detectedFormatFromUrl
            // This is a var because a content mismatch in SAF mode changes the target name; in
            // file mode the rename goes through finalFile instead.
            var fileNameWithExt = "${fileName}.${extension}"

            val downloadDir = settingsManager.prefs.getString("download_path", "") ?: ""

            if (downloadDir.startsWith("content://")) {
                // SAF 模式：先下载到缓存目录，再复制到目标目录
                var tempFile = File(context.cacheDir, "saf_temp_${System.currentTimeMillis()}.$extension")

                // SAF mode downloads into a cache-dir temp file named with the current time. Tags
                // can then be embedded with file APIs before the result is copied into the tree.
                val request = Request.Builder()
                    .url(finalDownloadUrl)
                    .addHeader("User-Agent", "Mozilla/5.0")
                    .addHeader("Referer", getRefererByPlatform(song.platform))
                    .build()
                // A non-success code or a null body marks the item FAILED before any file is
                // written.
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    Log.e("DownloadManager", "HTTP error: ${response.code}")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val body = response.body
                if (body == null) {
                    Log.e("DownloadManager", "Response body is null")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val contentLength = body.contentLength()

                FileOutputStream(tempFile).use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        // Progress writes are throttled to one every 200 ms, with a forced write
                        // once progress reaches 100.
                        var lastUpdateTime = 0L
                        var totalBytesRead = 0L
                        var isFirstChunk = true
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) break
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 以文件头判断实际格式，与链接推断不符时改用实际格式
                            if (isFirstChunk && bytesRead > 16) {
                                // Only the first chunk longer than 16 bytes is inspected. On a
                                // mismatch the temp file is renamed to the content's extension
                                // while the stream stays open on it, and the target name becomes
                                // "<name>.<actual>". For example, a URL ending in .flac whose data
                                // starts with "ID3" is saved as .mp3.
                                val actualFormat = detectAudioFormatFromBytes(buffer, bytesRead)
                                if (actualFormat != detectedFormatFromUrl) {
                                    Log.d("DownloadManager", "Format mismatch detected! URL suggests: $detectedFormatFromUrl, content is: $actualFormat")
                                    val correctedFile = File(context.cacheDir, "saf_temp_${System.currentTimeMillis()}.$actualFormat")
                                    tempFile.renameTo(correctedFile)
                                    tempFile = correctedFile
                                    fileNameWithExt = "${fileName}.${actualFormat}"
                                }
                                isFirstChunk = false
                            }

                            val currentTime = System.currentTimeMillis()
                            // Same percentage rule as the member routine, computed as a Long.
                            // Without a content length progress stays 0, and only the 200 ms rule
                            // spaces the writes.
                            val progress = if (contentLength > 0L) (100 * totalBytesRead / contentLength).toInt() else 0
                            // 限制进度刷新频率
                            if (currentTime - lastUpdateTime >= 200L || progress >= 100) {
                                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.DOWNLOADING, progress)
                                notifyProgressUpdated(song.rid, quality.quality, progress)
                                lastUpdateTime = currentTime
                            }

                            // Cancellation is checked after each chunk. The temp file is deleted
                            // and the routine returns without a status change.
                            if (!currentCoroutineContext().isActive) {
                                tempFile.delete()
                                return@withContext
                            }
                        }
                    }
                }

                try {
                    val cache = CacheManager(context)
                    // LocalSong is built from the temp file, so the embedder works on the bytes
                    // about to be copied. Its id is the rid's hash code widened to Long.
                    val localSong = LocalSong(
                        song.rid.hashCode().toLong(),
                        song.name,
                        song.artist,
                        song.album ?: "",
                        song.parseDurationToMillis(),
                        tempFile.absolutePath,
                        tempFile.length(),
                        "本地",
                        Uri.fromFile(tempFile),
                        OnlineMetadata(song.pic, lyricForTags)
                    )
                    Log.d("DownloadManager", "准备嵌入歌词到文件（SAF模式）: ${tempFile.name}, 歌词长度: ${lyricForTags?.length ?: 0}")
                    MetadataEmbedder.embedMetadata(cache, songForTags, localSong, tempFile)
                } catch (e: Exception) {
                    // A failed embed is only logged; the untagged file is still copied and the
                    // item can still complete.
                    Log.w("DownloadManager", "SAF模式嵌入元数据失败: ${tempFile.absolutePath}", e)
                }

                val treeUri = Uri.parse(downloadDir)
                val tree = DocumentFile.fromTreeUri(context, treeUri)
                // The MIME type follows the temp file's final extension, which already reflects
                // any content-based correction.
                val documentFile = tree?.createFile(getMimeTypeForFormat(tempFile.extension), fileNameWithExt)
                if (documentFile == null) {
                    Log.e("DownloadManager", "Failed to create file via SAF: $fileNameWithExt")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    tempFile.delete()
                    return@withContext
                }

                context.contentResolver.openOutputStream(documentFile.uri)?.use { output ->
                    FileInputStream(tempFile).use { input ->
                        input.copyTo(output)
                    }
                }

                // The temp file is deleted after the copy and before COMPLETED is written with the
                // document URI as localPath.
                tempFile.delete()
                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.COMPLETED, 100, localPath = documentFile.uri.toString())

                // Save lyrics
                val parentDir = documentFile.parentFile
                // Lyrics default to on and go into the parent folder of the created document. They
                // are written from songForTags, so fetched lyrics are included.
                if (settingsManager.prefs.getBoolean("download_lyrics", true) && parentDir != null) {
                    saveLyricsToSaf(context, songForTags, parentDir, settingsManager)
                }

                // Save album art
                if (settingsManager.prefs.getBoolean("download_album_art", false) && !song.pic.isNullOrEmpty()) {
                    // Covers default to off here. Passing a DocumentFile selects the SAF overload
                    // of downloadAlbumArtFile, which names the cover from the item's stored name.
                    documentFile.parentFile?.let {
                        downloadAlbumArtFile(context, downloadItem, settingsManager, it)
                    }
                }
            } else {
                val downloadsDir = File(downloadDir)

                // A missing directory is created first; if that fails, the item is marked FAILED
                // before any request.
                if (!downloadsDir.exists()) {
                    val created = downloadsDir.mkdirs()
                    if (!created) {
                        Log.e("DownloadManager", "Failed to create download directory: ${downloadsDir.absolutePath}")
                        updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                        return@withContext
                    }
                }

                val initialFile = File(downloadsDir, fileNameWithExt)
                // Unlike SAF mode, the audio is written straight to its final place, under a free
                // name from getFinalFileName.
                var finalFile = getFinalFileName(initialFile)

                val request = Request.Builder()
                    .url(finalDownloadUrl)
                    .addHeader("User-Agent", "Mozilla/5.0")
                    .addHeader("Referer", getRefererByPlatform(song.platform))
                    .build()
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    Log.e("DownloadManager", "HTTP error: ${response.code}")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val body = response.body
                if (body == null) {
                    Log.e("DownloadManager", "Response body is null")
                    updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
                    return@withContext
                }
                val contentLength = body.contentLength()

                FileOutputStream(finalFile).use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var totalBytesRead = 0L
                        var isFirstChunk = true
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) break
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 以文件头判断实际格式，不符时改名后以追加方式继续写入
                            if (isFirstChunk && bytesRead > 16) {
                                // A mismatch closes the current stream and renames the partly
                                // written file to a free "<name>.<actual>" name. If the rename
                                // succeeds, the rest of the body is appended to that file before
                                // break leaves the outer loop.
                                val actualFormat = detectAudioFormatFromBytes(buffer, bytesRead)
                                if (actualFormat != detectedFormatFromUrl) {
                                    Log.d("DownloadManager", "Format mismatch detected! URL suggests: $detectedFormatFromUrl, content is: $actualFormat")
                                    val correctedFile = getFinalFileName(File(downloadsDir, "${fileName}.${actualFormat}"))
                                    output.close()
                                    if (finalFile.renameTo(correctedFile)) {
                                        Log.d("DownloadManager", "Renamed file to correct format: ${correctedFile.name}")
                                        finalFile = correctedFile
                                        // Append mode keeps the bytes already written before the
                                        // rename. This inner loop reports progress on every chunk
                                        // and checks for cancellation like the outer one.
                                        FileOutputStream(finalFile, true).use { appendOutput ->
                                            while (true) {
                                                val appendBytesRead = input.read(buffer)
                                                if (appendBytesRead == -1) break
                                                appendOutput.write(buffer, 0, appendBytesRead)
                                                totalBytesRead += appendBytesRead
                                                val progress = if (contentLength > 0L) (100 * totalBytesRead / contentLength).toInt() else 0
                                                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.DOWNLOADING, progress)
                                                notifyProgressUpdated(song.rid, quality.quality, progress)
                                                if (!currentCoroutineContext().isActive) {
                                                    finalFile.delete()
                                                    return@withContext
                                                }
                                            }
                                        }
                                        // break ends the outer read loop, since the inner loop has
                                        // already read the stream to its end or returned.
                                        break
                                    }
                                }
                                isFirstChunk = false
                            }

                            // File mode has no throttling: each 8 KB chunk writes the full list to
                            // preferences through updateDownloadStatus.
                            val progress = if (contentLength > 0L) (100 * totalBytesRead / contentLength).toInt() else 0
                            updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.DOWNLOADING, progress)
                            notifyProgressUpdated(song.rid, quality.quality, progress)

                            if (!currentCoroutineContext().isActive) {
                                finalFile.delete()
                                return@withContext
                            }
                        }
                    }
                }

                Log.d("DownloadManager", "Download completed: ${finalFile.absolutePath}")
                // COMPLETED is written before lyrics, cover and tag embedding run, so listeners
                // see the item finished while those steps still work on the file.
                updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.COMPLETED, 100, localPath = finalFile.absolutePath)

                // Save lyrics
                if (settingsManager.prefs.getBoolean("download_lyrics", true)) {
                    // parentFile is non-null here because the file was created inside
                    // downloadsDir.
                    saveLyricsToFile(songForTags, finalFile.parentFile!!, settingsManager)
                }

                // Save album art
                if (settingsManager.prefs.getBoolean("download_album_art", false) && !song.pic.isNullOrEmpty()) {
                    downloadAlbumArtFile(context, downloadItem, settingsManager, finalFile.parentFile!!)
                }

                // Embed metadata
                try {
                    // Tags are embedded into the final file after it was reported complete. This
                    // path builds the metadata from the original song and its own lyrics, and any
                    // failure is only logged.
                    val cache = CacheManager(context)
                    val localSong = LocalSong(
                        song.rid.hashCode().toLong(),
                        song.name,
                        song.artist,
                        song.album ?: "",
                        song.parseDurationToMillis(),
                        finalFile.absolutePath,
                        finalFile.length(),
                        "本地",
                        Uri.fromFile(finalFile),
                        OnlineMetadata(song.pic, song.lyrics)
                    )
                    MetadataEmbedder.embedMetadata(cache, song, localSong, finalFile)
                    Log.d("DownloadManager", "已尝试嵌入元数据到下载文件: ${finalFile.absolutePath}")
                } catch (e: Exception) {
                    Log.w("DownloadManager", "下载后嵌入元数据失败: ${finalFile.absolutePath}", e)
                }
            }
        } catch (e: Exception) {
            Log.e("DownloadManager", "Download exception for ${song.name}", e)
            // Any other exception, including a failed request, marks the item FAILED without an
            // error message.
            updateDownloadStatus(context, song.rid, quality.quality, DownloadStatus.FAILED)
        }
    }
}
