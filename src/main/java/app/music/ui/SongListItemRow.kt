package app.music.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.permission.SelectionState
import app.ui.screen.SongRow
import com.daldafen.emo.data.model.OnlineSong

/** LazyListBuilder's row (mode 0 keyed, 1 not): the song at [index]; a tap selects it in [selection]. */
@Composable
fun SongListItem(songs: List<OnlineSong>, context: Context, selection: MutableState<SelectionState?>, mode: Int, index: Int) {
    val song = songs[index]
    SongRow(song) { selection.value = SelectionState(song) }
}
