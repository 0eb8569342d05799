/*
 * Draws one of four small Compose pieces from a single class: a song action button, an option
 * dropdown with a text input, a confirm button, or a list of quality buttons. Each companion
 * factory fixes switchIndex and stores its typed arguments in the untyped fields. Content then
 * picks the matching private composable, which casts those fields back. Clicks go to remembered
 * action objects built from the fields, while the shared MutableState values carry visibility,
 * loading, selection, input and error between this panel and its caller.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player2.LocalMusicViewModel as PlaylistViewModel
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import com.daldafen.emo.ui.screen.LocalSong

/**
 * The constructor is private so that only the factories can fill the fields, and each factory
 * pairs its switchIndex with the types that branch casts to. A mismatch would fail with a
 * ClassCastException during composition.
 */
internal class QualityPanel private constructor(
    private val switchIndex: Int,
    private val toggleState: MutableState<Boolean>,
    private val dataSource: Any?,
    private val selected: Any?,
    private val context: Any?,
    private val onPick: Any?,
) {
    @Composable
    fun Content() {
        // Any index other than 0, 1 or 2 draws the quality list; QualityList passes 3.
        when (switchIndex) {
            0 -> songSheet()
            1 -> panelBody()
            2 -> qualitySheet()
            else -> qualityList()
        }
    }

    @Composable
    private fun songSheet() {
        val sheetContext = context as Context
        val song = selected as LocalSong
        val songs = dataSource as List<LocalSong>
        val viewModel = onPick as PlaylistViewModel
        // Keyed on the song, the list, the context and the view model, so the action is rebuilt
        // only when one of them changes, not on every recomposition.
        val contentDecorator = remember(songs, song, sheetContext, viewModel) {
            SongActionTask(sheetContext, song, songs, toggleState as MutableState<Any?>, viewModel)
        }
        TextButton(
            onClick = contentDecorator,
            enabled = true,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
        ) {
            SongActionLabel()
        }
    }

    @Composable
    private fun panelBody() {
        val options = dataSource as List<*>
        val selectedOption = selected as MutableState<*>
        val inputState = context as MutableState<String>
        val errorState = onPick as MutableState<String?>
        Column {
            // The menu sits in the same Box as the button so it opens anchored to it. The button
            // opens it through toggleState, and dismissing the menu closes it again.
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                OutlinedButton(
                    onClick = remember { { toggleState.value = true } },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(24),
                ) {
                    OptionButtonLabel(options, selectedOption)
                }
                DropdownMenu(
                    expanded = toggleState.value,
                    onDismissRequest = remember { { toggleState.value = false } },
                ) {
                    OptionMenuItems(options, selectedOption, toggleState)
                }
            }
            // The field is controlled: each keystroke is written to inputState, and its value is
            // read back on the next recomposition.
            OutlinedTextField(
                value = inputState.value,
                onValueChange = remember { { value: String -> inputState.value = value } },
                modifier = Modifier.fillMaxWidth(),
                label = { InputFieldLabel() },
                isError = errorState.value != null,
                singleLine = true,
            )
            // Both the error text and the field's error outline depend on errorState being
            // non-null.
            if (errorState.value != null) {
                Text(
                    text = errorState.value ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                )
            }
        }
    }

    @Composable
    private fun qualitySheet() {
        val sheetContext = context as Context
        // Keyed only on the context, so the four state objects captured on first composition stay
        // in use for as long as the context is the same.
        val contentDecorator = remember(sheetContext) {
            SongActionTask(
                sheetContext,
                toggleState as MutableState<TextFieldValue>,
                dataSource as MutableState<Boolean>,
                selected as MutableState<String?>,
                onPick as MutableState<Boolean>,
            )
        }
        TextButton(onClick = contentDecorator) {
            ConfirmButtonLabel()
        }
    }

    @Composable
    private fun qualityList() {
        // While loading is true, only an 80 dp spinner is shown and the quality list is not read.
        if (toggleState.value) {
            Box(
                modifier = Modifier.fillMaxWidth().height(80.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(strokeWidth = 2.dp)
            }
        } else {
            val qualities = dataSource as MutableState<List<QualityInfo>>
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (quality in qualities.value) {
                    val listContext = context as Context
                    val song = selected as OnlineSong
                    // One action per quality, remembered by context, song and quality, so each
                    // button keeps its own handler across recompositions.
                    val onClick = remember(listContext, song, quality) {
                        QualitySelectAction(listContext, song, quality, onPick as MutableState<*>)
                    }
                    OutlinedButton(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        QualityOptionLabel(quality)
                    }
                }
                // An empty list still renders the Column, showing a dimmed message at 60% opacity
                // in place of the buttons.
                if (qualities.value.isEmpty()) {
                    Text(
                        text = "\u6682\u65e0\u53ef\u7528\u97f3\u8d28",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }

    /**
     * Each factory maps its arguments onto the shared fields. For example, PanelBody stores the
     * input in context and the error in onPick, and QualityList stores loading in toggleState.
     */
    companion object {
        fun SongSheet(
            context: Context,
            selected: LocalSong,
            dataSource: List<LocalSong>,
            showFavoritePlaylists: MutableState<Boolean>,
            viewModel: PlaylistViewModel,
        ) = QualityPanel(
            switchIndex = 0,
            toggleState = showFavoritePlaylists,
            dataSource = dataSource,
            selected = selected,
            context = context,
            onPick = viewModel,
        )

        fun PanelBody(
            expanded: MutableState<Boolean>,
            dataSource: List<*>,
            selected: MutableState<*>,
            input: MutableState<String>,
            error: MutableState<String?>,
        ) = QualityPanel(
            switchIndex = 1,
            toggleState = expanded,
            dataSource = dataSource,
            selected = selected,
            context = input,
            onPick = error,
        )

        fun QualitySheet(
            context: Context,
            toggleState: MutableState<Boolean>,
            dataSource: MutableState<*>,
            selected: MutableState<*>,
            onPick: MutableState<*>,
        ) = QualityPanel(
            switchIndex = 2,
            toggleState = toggleState,
            dataSource = dataSource,
            selected = selected,
            context = context,
            onPick = onPick,
        )

        fun QualityList(
            loading: MutableState<Boolean>,
            qualities: MutableState<List<QualityInfo>>,
            context: Context,
            song: OnlineSong,
            onPick: MutableState<*>,
        ) = QualityPanel(
            switchIndex = 3,
            toggleState = loading,
            dataSource = qualities,
            selected = song,
            context = context,
            onPick = onPick,
        )
    }
}
