package app.player2

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.FolderSelector
import app.music.meta.MusicScanner
import app.music.ui.LocalMusicCache
import app.music.ui.SortOrder
import com.daldafen.emo.ui.screen.LocalSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalMusicViewModel(
    val context: Context,
    val musicRepository: MusicScanner
) : ViewModel() {

    @get:JvmName("getQueryState") val query = mutableStateOf("")
    val sortOrder = mutableStateOf(SortOrder.BY_NAME)

    val songs = MutableStateFlow(emptyList<LocalSong>())
    val songsState = songs.asStateFlow()

    val isScanning = MutableStateFlow(false)
    val isScanningState = isScanning.asStateFlow()

    val scanStatus = MutableStateFlow("")
    val scanStatusState = scanStatus.asStateFlow()

    val lastError = MutableStateFlow<String?>(null).asStateFlow()

    val isLoading = MutableStateFlow(false).asStateFlow()

    private val isLoadingMutable = MutableStateFlow(false)
    val isLoadingState = isLoadingMutable.asStateFlow()

    /**
     * A non-positive interval turns off interval-based rescans.
     */
    private val scanIntervalMillis: Long = -1L

    fun getQuery(): String = query.value

    /**
     * A missing timestamp reads as 0, so any positive interval would rescan on first check; a
     * non-positive interval always returns false.
     */
    fun shouldRescan(): Boolean {
        if (scanIntervalMillis <= 0L) return false
        val prefs = context.getSharedPreferences("local_music_cache", Context.MODE_PRIVATE)
        val lastScan = prefs.getLong("last_scan_time", 0)
        return System.currentTimeMillis() - lastScan > scanIntervalMillis
    }

    /**
     * Runs in viewModelScope, so the scan is cancelled when this ViewModel is cleared.
     */
    fun startScan() {
        viewModelScope.launch {
            startScanCoroutine(this)
        }
    }

    /**
     * The saved folders are scanned again only when shouldRescan says so; otherwise the list stays
     * as the cache and the last scan left it.
     */
    private suspend fun startScanCoroutine(scope: CoroutineScope) {
        if (shouldRescan()) {
            scanFolders(FolderSelector(context).loadFolders().map { it.path })
        }
    }

    /**
     * Scans the given folders (paths or content:// tree uris); the result replaces the list and
     * the cache file, and the scan time is recorded. No folders to scan leaves the library as it is.
     */
    suspend fun scanFolders(paths: List<String>) {
        if (paths.isEmpty()) return
        songs.value = emptyList()
        scanLocalFolders(ArrayList(paths))
        val scanned = songs.value
        withContext(Dispatchers.IO) { LocalMusicCache.saveSongs(context, scanned) }
        context.getSharedPreferences("local_music_cache", Context.MODE_PRIVATE).edit()
            .putLong("last_scan_time", System.currentTimeMillis()).apply()
    }

    suspend fun scanLocalMusic(paths: List<String>) = scanFolders(paths)
}
