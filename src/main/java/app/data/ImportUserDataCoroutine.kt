/*
 * Parses exported JSON and writes its favorites, playlists and settings back through their
 * managers, tallying item counts into an ImportResult. Each group runs in its own try block, so a
 * failure in one group is recorded as an error message and the next group still runs. Only a
 * failure outside those blocks, such as a JSON parse error, makes the whole call return
 * Result.failure.
 */
package app.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.daldafen.emo.data.model.FavoriteManager
import com.daldafen.emo.data.model.PlaylistManager
import com.daldafen.emo.data.model.importPlaylists
import com.daldafen.emo.utils.DataSyncManager.ExportData
import com.daldafen.emo.utils.DataSyncManager.ImportResult
import com.daldafen.emo.utils.DataSyncManager.Companion.importSettings

private const val TAG = "DataSyncManager"

/**
 * 导入用户数据
 */
suspend fun importUserData(
    context: Context,
    jsonData: String
): Result<ImportResult> {
    return try {
        Log.d(TAG, "开始导入用户数据")

        val gson = Gson()
        // Malformed JSON throws here and lands in the outer catch, so nothing is imported.
        val exportData = gson.fromJson(jsonData, ExportData::class.java)

        var totalCount = 0
        var successCount = 0
        val errors = mutableListOf<String>()

        // 导入收藏数据
        try {
            totalCount += exportData.favorites.size
            exportData.favorites.forEach { favoriteItem ->
                try {
                    FavoriteManager.addToFavorites(
                        context,
                        favoriteItem.rid,
                        favoriteItem.name,
                        favoriteItem.artist,
                        favoriteItem.albumArtUrl ?: "",
                        favoriteItem.platform
                    )
                    // Favorites are counted one at a time, so one bad entry adds only one to the
                    // failed count.
                    successCount++
                } catch (e: Exception) {
                    errors.add("导入收藏「${favoriteItem.name}」失败: ${e.message}")
                }
            }
            Log.d(TAG, "收藏数据导入完成: ${exportData.favorites.size}首")
        } catch (e: Exception) {
            errors.add("导入收藏数据失败: ${e.message}")
        }

        // 导入歌单数据
        try {
            totalCount += exportData.playlists.size
            PlaylistManager.importPlaylists(context, exportData.playlists)
            // Playlists succeed or fail as a whole: if importPlaylists throws for 5 playlists, all
            // 5 count as failed, because totalCount was already raised before the call.
            successCount += exportData.playlists.size
            Log.d(TAG, "歌单数据导入完成: ${exportData.playlists.size}个")
        } catch (e: Exception) {
            errors.add("导入歌单数据失败: ${e.message}")
        }

        // 导入设置数据
        try {
            totalCount += exportData.settings.size
            importSettings(context, exportData.settings)
            successCount += exportData.settings.size
            Log.d(TAG, "设置数据导入完成")
        } catch (e: Exception) {
            errors.add("导入设置数据失败: ${e.message}")
        }

        // Example: 10 favorites with 2 failures, 3 playlists and 4 settings give total 17, success
        // 15, failed 2.
        val failedCount = totalCount - successCount
        val importResult = ImportResult(
            totalCount,
            successCount,
            failedCount,
            errors
        )

        Log.d(TAG, "数据导入完成: 总计${totalCount}项，成功${successCount}项，失败${failedCount}项")
        Result.success(importResult)
    } catch (e: Exception) {
        Log.e(TAG, "导入数据失败", e)
        Result.failure(e)
    }
}
