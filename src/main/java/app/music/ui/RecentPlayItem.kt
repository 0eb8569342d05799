package app.music.ui

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry

/**
 * One row of the recent plays (RecentPlayItems): a card that plays the entry when tapped, drawn by
 * RecentPlayCardContent (cover from updateRecentPlay); its overflow button removes the entry (the row's
 * one other action).
 */
@Composable
fun RecentPlayItem(index: Int, entry: RecentPlayEntry, onPlayClick: () -> Any?, onRemoveClick: () -> Any?) {
    val context = LocalContext.current
    // The cover is produced by the first commit's updateRecentPlay (AlbumArtLoader on IO); the
    // produced state is a MutableState, as RecentPlayCardContent takes it.
    @Suppress("UNCHECKED_CAST")
    val cover = produceState<Any?>(null, entry) { updateRecentPlay(this, context, entry) } as MutableState<Bitmap?>
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable { onPlayClick() }
    ) {
        RecentPlayCardContent({ onRemoveClick() }, context, entry, index, cover)
    }
}
