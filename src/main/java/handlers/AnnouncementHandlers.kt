package handlers

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.music.ui.AnnouncementLoader
import com.daldafen.emo.data.model.Announcement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import music.repository.RemoteConfigManager

// The Home screen's announcement handlers (the bell, the load effect, the dialog's dismiss).
// Each is built where ComposeLambda (app/backup) remembers it and is called the way a lambda is.

/** LaunchedEffect body of the Home screen: fetch the announcement, set the red dot, auto-open an important one. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AnnouncementLoadEffect(
    repository: RemoteConfigManager,
    announcementState: MutableState<Any?>,
    hasNewState: MutableState<Any?>,
    showDialogState: MutableState<Any?>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    AnnouncementLoader(
        repository,
        announcementState as MutableState<Announcement?>,
        hasNewState as MutableState<Boolean>,
        showDialogState as MutableState<Boolean>,
    ).load()
}

/**
 * The bell button: shows the loaded announcement, or fetches it first; a failed fetch shows the
 * toast "获取通知失败".
 */
fun AnnouncementButtonAction(
    scope: CoroutineScope,
    announcementState: MutableState<Any?>,
    showDialogState: MutableState<Any?>,
    repository: RemoteConfigManager,
    context: Context,
): () -> Unit = {
    if (announcementState.value != null) {
        showDialogState.value = true
    } else {
        scope.launch {
            repository.fetchAnnouncement().fold(
                onSuccess = {
                    announcementState.value = it
                    showDialogState.value = true
                },
                onFailure = {
                    Toast.makeText(context, "获取通知失败", Toast.LENGTH_SHORT).show()
                },
            )
        }
    }
}

/**
 * 3 = close the announcement dialog (repository, showDialog, hasNew, announcement): hide it, store
 * the announcement's version as last seen and clear the red dot.
 * 5 = a dialog's confirm button (onConfirm, first, second, third): hand the three values to onConfirm.
 */
@Suppress("UNCHECKED_CAST")
fun DialogAction(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int): () -> Unit = {
    when (kind) {
        3 -> {
            val repository = first as RemoteConfigManager
            (second as MutableState<Any?>).value = false
            val announcement = (fourth as MutableState<Any?>).value as Announcement?
            if (announcement != null) {
                repository.context.getSharedPreferences(repository.prefsName, Context.MODE_PRIVATE)
                    .edit().putInt(repository.lastSeenVersionKey, announcement.version).apply()
            }
            (third as MutableState<Any?>).value = false
        }
        else -> {
            val onConfirm = first as (Any?, Any?) -> Any?
            onConfirm((second as MutableState<Any?>).value, (third as MutableState<Any?>).value)
            (fourth as MutableState<Any?>).value = false
        }
    }
}

/** Boolean-state setter: 26 opens the full player (true), 27 closes it (false). */
fun FlagAction(kind: Int, state: MutableState<Any?>): () -> Unit = {
    state.value = kind == 26
}
