/*
 * Draws one of several Compose blocks, chosen by kind, from three untyped fields that each branch
 * casts to its own types. Kind 0 is a themed top app bar, 1 a more icon with a dropdown menu, 2 an
 * error-coloured text button, 3 a recent-songs header row, and any other kind a fixed four-column
 * grid. The casts must match what the caller stored, or invoke throws a ClassCastException during
 * composition.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.GridOptions
import app.data.MenuOptions
import app.music.components.GridContent
import app.music.components.MenuContent

// Several screen content blocks share this class; kind selects the one that is drawn.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    private val lambda1: Any?,
    private val lambda2: Any?,
    private val items: Any?,
    private val kind: Int,
) {
    /**
     * Takes arguments in the order back handler, action items, action handler, and stores them as
     * lambda1, items and lambda2 for kind 0.
     */
    constructor(lambda1: () -> Unit, items: List<*>, lambda2: () -> Unit) : this(lambda1, lambda2, items, 0)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val onBack = lambda1 as () -> Unit
                val actionItems = items as List<*>
                val onAction = lambda2 as () -> Unit
                // NavigationIconContent and TopBarActionsContent are created anew whenever these
                // slots recompose, since they are not remembered.
                TopAppBar(
                    title = TopBarComposables.title,
                    navigationIcon = { NavigationIconContent(onBack, 4).invoke() },
                    actions = { TopBarActionsContent(actionItems, onAction, 0).invoke(this) },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                        actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                )
            }
            1 -> {
                val expanded = lambda1 as MutableState<Boolean>
                Box {
                    // The icon only opens the menu; a dismiss request sets the same state back to
                    // false, and the menu content also receives that state.
                    IconButton(onClick = { expanded.value = true }, content = MenuComposables.moreIcon)
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        MenuContent(lambda2 as MenuOptions, items as MutableState<*>, expanded, 4).invoke(this)
                    }
                }
            }
            2 -> {
                val context = lambda1 as Context
                // The click action is rebuilt only when the context changes, so different state
                // objects passed with the same context leave the action holding the first ones.
                val onClick = remember(context) {
                    ContextAction(context, lambda2 as MutableState<*>, items as MutableState<*>, 4)
                }
                TextButton(
                    onClick = onClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    content = ButtonComposables.label,
                )
            }
            3 -> {
                val onBack = lambda1 as () -> Unit
                val recentSongs = lambda2 as MutableState<List<*>>
                // The background is applied before the status-bar padding, so the primary colour
                // also fills the area behind the status bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(WindowInsets.statusBars.asPaddingValues())
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier.size(40.dp),
                        content = RecentComposables.backIcon,
                    )
                    Text(
                        text = "最近播放 (${recentSongs.value.size})",
                        modifier = Modifier.weight(1f),
                        color = Color.LightGray,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The clear button and its remembered action leave composition when the list
                    // empties; the action is created again from the current items state once songs
                    // return.
                    if (recentSongs.value.isNotEmpty()) {
                        val onClear = remember { RecentAction(0, items as MutableState<*>) }
                        IconButton(onClick = onClear, content = RecentComposables.clearIcon)
                    }
                }
            }
            else -> {
                val onItemClick = lambda1 as () -> Unit
                val options = lambda2 as GridOptions
                // Items is a key as well, so a new list with the same click handler and the same
                // options builds new grid content.
                val content = remember(onItemClick, options, items) {
                    GridContent(items as List<*>, onItemClick, options, 4)
                }
                // Four fixed columns in a 200 dp tall grid with user scrolling off, so rows that
                // do not fit cannot be scrolled into view by the user.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.height(200.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                    content = content,
                )
            }
        }
    }
}
