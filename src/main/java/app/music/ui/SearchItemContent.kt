/*
 * Returns the lazy-list item lambda for a search result: given an item index, it casts that
 * element of results to OnlineSong and shows the name above the artist in a padded, full-width
 * column; errorState and kind are never read.
 */
package app.music.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daldafen.emo.data.model.OnlineSong

/**
 * 2: the row of search result [index] of [results] (SearchResultsContent's LazyColumn items): the song's
 * name and its artist.
 */
fun SearchItemContent(
    results: List<*>,
    @Suppress("UNUSED_PARAMETER") errorState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val song = results[index] as OnlineSong
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The cast above throws if results holds anything but OnlineSong, and an index past its
        // end throws too, so the list's item count must match results.
        Text(song.name, style = MaterialTheme.typography.bodyLarge)
        Text(song.artist, style = MaterialTheme.typography.bodySmall)
    }
}
