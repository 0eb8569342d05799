/*
 * Fetches the remote announcement, publishes it into Compose state and compares its version with
 * the last-seen version in shared preferences. A newer version turns on the unread dot, and an
 * important unread one also opens the dialog. Any exception is logged rather than rethrown.
 */
package app.music.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.Announcement
import music.repository.RemoteConfigManager

internal class AnnouncementLoader(
    private val announcementSource: RemoteConfigManager,
    private val announcementState: MutableState<Announcement?>,
    private val showDot: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>
) {
    suspend fun load() {
        try {
            val announceResult = announcementSource.fetchAnnouncement()
            announceResult.onSuccess { announce ->
                announcementState.value = announce
                val prefs = announcementSource.context.getSharedPreferences(
                    announcementSource.prefsName, android.content.Context.MODE_PRIVATE
                )
                val lastSeen = prefs.getInt(announcementSource.lastSeenVersionKey, 0)
                // A missing key reads as 0, so any positive version counts as unseen; for example,
                // stored 3 and version 4 shows the dot.
                showDot.value = announce.version > lastSeen
                if (announce.important && showDot.value) {
                    showDialog.value = true
                }
            }
        } catch (e: Exception) {
            Log.e("HomeScreen", "获取通知失败", e)
        }
    }
}
