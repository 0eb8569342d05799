package components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.player2.MusicPlayerViewModel
import app.ui.screen.PlayerComponents
import com.daldafen.emo.ui.screen.LocalSong

/**
 * The full player over the favourites list (FavoriteMusicContent.kt), PlayerComponents.FullPlayer; this
 * caller passes next before previous.
 */
@Composable
fun PlayerCard(
    song: LocalSong,
    isPlaying: Boolean,
    positionMs: Long,
    durationMs: Long,
    cover: Bitmap?,
    lyrics: String?,
    viewModel: MusicPlayerViewModel,
    onDismiss: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onSeek: (Long) -> Unit
) = PlayerComponents.FullPlayer(song, isPlaying, positionMs, durationMs, cover, lyrics, viewModel, onDismiss, onPlayPause, onPrevious, onNext, onSeek)
