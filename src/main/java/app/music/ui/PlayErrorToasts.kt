package app.music.ui

import android.content.Context
import android.widget.Toast
import app.ui.screen.ComposeComponents
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.ui.screen.LocalSong

// The play-from-list helpers of PlayQueueLoader: the short error toasts (run on Main with the
// caller's context) and the list entry's conversion with its parsed duration.

internal fun withError(error: Throwable): (Context) -> Unit = { context ->
    Toast.makeText(context, "播放失败：" + error.message, Toast.LENGTH_SHORT).show()
}

internal fun noUrlError(): (Context) -> Unit = { context -> ShowPlayLinkErrorToast(context, null).invoke(null, null) }

internal fun convertError(): (Context) -> Unit = { context -> ShowFormatErrorToast(context, null).invoke(null, null) }

internal fun exception(e: Exception): (Context) -> Unit = { context ->
    Toast.makeText(context, "播放失败：" + e.message, Toast.LENGTH_SHORT).show()
}

/** The queue entry of a list song: ComposeComponents.toLocalSong (duration parsed from the list data). */
internal fun OnlineSong.toLocalSongWithDuration(): LocalSong = ComposeComponents.toLocalSong(this)
