/*
 * Fetches the announcement through the remote config repository and publishes it into Compose
 * state; loaded is set to true only on success.
 */
package app.music.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.Announcement
import music.repository.RemoteConfigManager

suspend fun AnnouncementLoader2(
    repository: RemoteConfigManager,
    context: Context,
    announcement: MutableState<Announcement?>,
    loaded: MutableState<Boolean>
) {
    try {
        // A failed Result and a thrown exception show the same short toast, and both leave
        // announcement and loaded at their earlier values.
        repository.fetchAnnouncement().fold(
            onSuccess = {
                announcement.value = it
                loaded.value = true
            },
            onFailure = {
                Toast.makeText(context, "获取通知失败", Toast.LENGTH_SHORT).show()
            }
        )
    } catch (e: Exception) {
        Toast.makeText(context, "获取通知失败", Toast.LENGTH_SHORT).show()
    }
}
