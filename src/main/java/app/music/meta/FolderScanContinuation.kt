/*
 * Scans a list of folder paths for songs and streams the growing result through the flow
 * collector. Paths with a content scheme are opened as document trees, all others as plain
 * directories, and the scanner fills a per-folder list that is appended to a running total. After
 * the loop, the total is deduplicated by id and emitted once more.
 */
package app.music.meta

import android.net.Uri
import android.util.Log

import com.daldafen.emo.ui.screen.LocalSong

import documents.TreeDocuments

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

import java.io.File

internal suspend fun FlowCollector<List<LocalSong>>.scanFolders(
    folders: List<String>,
    scanner: MusicScanner
) {
    // Emits an empty list first so collectors clear earlier results before any folder is read.
    emit(emptyList())
    val allSongs = mutableListOf<LocalSong>()
    var scannedFolders = 0

    try {
        folders.forEach { folderPath ->
            yield()
            Log.d("MusicRepository", "Scanning folder: $folderPath")

            if (folderPath.startsWith("content://")) {
                // 处理SAF文件夹
                val uri = Uri.parse(folderPath)
                val documentFile = TreeDocuments.fromUri(scanner.context, uri)
                // Unreadable trees are skipped with a warning and do not count toward
                // scannedFolders.
                if (documentFile.canRead()) {
                    val folderSongs = mutableListOf<LocalSong>()
                    scanner.scanDocumentFolder(documentFile, folderSongs)
                    allSongs.addAll(folderSongs)
                    scannedFolders++
                    Log.d(
                        "MusicRepository",
                        "SAF folder $folderPath: found ${folderSongs.size} songs, total: ${allSongs.size}"
                    )
                    // toList hands the collector a snapshot that later additions cannot change;
                    // these snapshots may still hold duplicates across folders, e.g. one song in
                    // two folders appears twice here but once in the final emission.
                    emit(allSongs.toList())
                } else {
                    Log.w("MusicRepository", "SAF folder not accessible: $folderPath")
                }
            } else {
                // 处理普通文件夹
                val file = File(folderPath)
                if (file.exists() && file.isDirectory) {
                    val folderSongs = mutableListOf<LocalSong>()
                    scanner.scanFolder(file, folderSongs)
                    allSongs.addAll(folderSongs)
                    scannedFolders++
                    Log.d(
                        "MusicRepository",
                        "Folder $folderPath: found ${folderSongs.size} songs, total: ${allSongs.size}"
                    )
                    emit(allSongs.toList())
                } else {
                    Log.w("MusicRepository", "Folder not accessible: $folderPath")
                }
            }
        }

        Log.d(
            "MusicRepository",
            "Scan completed: ${allSongs.size} songs from $scannedFolders folders"
        )
        // 去重final emit
        val uniqueSongs = allSongs.distinctBy { it.id }
        // distinctBy keeps the first song seen for each id.
        emit(uniqueSongs)
    } catch (e: CancellationException) {
        // Rethrown so cancellation reaches the coroutine instead of being caught by the generic
        // handler below.
        throw e
    } catch (e: Exception) {
        Log.e("MusicRepository", "Failed to scan specific folders", e)
        // Any other failure ends the flow with an empty list, replacing partial results already
        // emitted.
        emit(emptyList())
    }
}
