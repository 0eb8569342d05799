package handlers

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.music.ui.AnnouncementLoader
import com.daldafen.emo.data.model.Announcement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import music.repository.RemoteConfigManager

// The Home screen's announcement handlers (the bell, the load effect) and a dialog's confirm button.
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

/** 5 = a dialog's confirm button (onConfirm, first, second, third): hand the first two values to onConfirm, close the third. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DialogAction(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int): () -> Unit = {
    val onConfirm = first as (Any?, Any?) -> Any?
    onConfirm((second as MutableState<Any?>).value, (third as MutableState<Any?>).value)
    (fourth as MutableState<Any?>).value = false
}

/** Boolean-state setter: 26 opens the full player (true), 27 closes it (false). */
fun FlagAction(kind: Int, state: MutableState<Any?>): () -> Unit = {
    state.value = kind == 26
}
