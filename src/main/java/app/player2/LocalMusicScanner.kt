/*
 * Runs one folder scan for LocalMusicViewModel. Each song the scanner's flow emits is appended to
 * songs, and scanStatus shows progress, the final count or the failure message.
 */
package app.player2

import android.util.Log
import kotlinx.coroutines.delay

suspend fun LocalMusicViewModel.scanLocalFolders(folders: ArrayList<String>) {
    isScanning.value = true
    scanStatus.value = "准备扫描..."

    try {
        Log.d("LocalMusicViewModel", "开始扫描文件夹: $folders")

        musicRepository.toFlow(folders)
            .collect { song ->
                songs.value = songs.value + song
            }

        scanStatus.value = "扫描完成 - 共 ${songs.value.size} 首歌曲"
        Log.d("LocalMusicViewModel", "扫描完成: ${songs.value.size} 首歌曲")
    } catch (e: Exception) {
        scanStatus.value = "扫描失败: ${e.message}"
        Log.e("LocalMusicViewModel", "扫描失败", e)
    } finally {
        // The inner finally clears isScanning and the status even if the one-second delay is
        // cancelled. When it is not cancelled, the final message stays for that second first.
        try {
            delay(1000)
        } finally {
            isScanning.value = false
            scanStatus.value = ""
        }
    }
}
