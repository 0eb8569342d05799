/*
 * Lays out a full-screen panel: a header above a lazy list whose sections come from a builder that
 * shares the two visibility flags, plus two alert dialogs shown while those flags are true. The
 * dialog buttons and text are small content objects given the same MutableState holders, so
 * setting a flag from any of them, or dismissing a dialog, removes that dialog on the next
 * recomposition.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.player2.MusicPlayerViewModel
import app.ui.screen.AppScreens
import app.ui.list.LazyListSections
import app.ui.list.UriActionContent

class PlayerPanelContent(
    private val headerVisible: MutableState<Boolean>,
    private val panelVisible: MutableState<Boolean>,
    private val viewModel: MusicPlayerViewModel,
    private val context: Context,
    private val titleState: MutableState<Boolean>,
    private val songState: MutableState<Boolean>,
    private val playState: MutableState<Boolean>,
    private val queueState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            app.ui.screen.MineHeader()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 70.dp),
                content = remember { LazyListSections(4, headerVisible, panelVisible) }
            )
        }
        // Dismissing by tapping outside or pressing back clears only panelVisible; the other
        // states passed in keep their values.
        if (panelVisible.value) {
            AlertDialog(
                onDismissRequest = {
                    panelVisible.value = false
                },
                confirmButton = { PanelConfirmButton(viewModel, context, titleState, panelVisible)() },
                dismissButton = { DialogSlot(9, panelVisible)() },
                title = PanelDialogTitles.panelTitle,
                text = { DialogSlot(10, titleState)() }
            )
        }

        // Both dialogs can be open at once, since each depends only on its own flag.
        if (headerVisible.value) {
            val uriHandler = LocalUriHandler.current
            AlertDialog(
                onDismissRequest = {
                    headerVisible.value = false
                },
                confirmButton = { HeaderConfirmButton(context, songState, playState, queueState, headerVisible)() },
                dismissButton = { UriActionContent(uriHandler, headerVisible, 8)() },
                title = PanelDialogTitles.headerTitle,
                text = { HeaderDialogText(songState, queueState, 1)() }
            )
        }
    }
}
