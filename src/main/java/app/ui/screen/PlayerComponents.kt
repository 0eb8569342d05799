package app.ui.screen

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.ui.screen.LocalSong
import components.FullPlayerUi

/** The full-screen player shown over a list (playlist detail), and the sort icon cache of the menus. */
object PlayerComponents {
    /** The sort icon, built once by MenuActionLambda (Sort) and kept here. */
    @JvmField
    var sortIconCache: ImageVector? = null

    @Composable
    fun PlayerScreen(
        song: LocalSong,
        isLoading: Boolean,
        positionMs: Long,
        durationMs: Long,
        albumArt: Bitmap?,
        lyrics: String?,
        callbacks: MusicPlayerViewModel,
        onDismiss: () -> Unit,
        onPlayPause: () -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onSeek: (Long) -> Unit,
    ) {
        val playing by callbacks.isPlaying.collectAsState()
        FullPlayerUi(
            song, playing, positionMs, durationMs, albumArt, lyrics,
            onDismiss, onPlayPause, onPrevious, onNext, { onSeek((it as Number).toLong()) },
        )
    }
}
