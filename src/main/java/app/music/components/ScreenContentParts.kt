package app.music.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.GridOptions
import app.data.MenuOptions
import app.ui.parts.DownloadSettingsContent

/**
 * The default-quality menu's items (ScreenContentLambda kind 1): one item per quality, the current one
 * (held by [selected]) in bold; a pick is stored in [options] (default_quality), shown through
 * [selected], and closes the menu ([expanded]).
 */
@Suppress("UNCHECKED_CAST")
class MenuContent(
    private val options: MenuOptions,
    private val selected: MutableState<*>,
    private val expanded: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        for (quality in DownloadSettingsContent.QUALITIES) {
            DropdownMenuItem(
                text = {
                    Text(
                        DownloadSettingsContent.qualityLabel(quality),
                        fontWeight = if (selected.value == quality) FontWeight.Bold else null,
                    )
                },
                onClick = {
                    options.setAudioQuality(quality)
                    (selected as MutableState<Any?>).value = quality
                    expanded.value = false
                },
            )
        }
    }
}

/**
 * The grid kind's items (ScreenContentLambda's last kind): each item's text; a tap runs [onItemClick].
 * Nothing in the first commit builds that kind.
 */
class GridContent(
    private val items: List<*>,
    private val onItemClick: () -> Unit,
    @Suppress("unused") private val options: GridOptions,
    @Suppress("unused") private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(items.size) { index ->
            Text(
                items[index].toString(),
                modifier = Modifier.clickable(onClick = onItemClick).padding(8.dp),
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
