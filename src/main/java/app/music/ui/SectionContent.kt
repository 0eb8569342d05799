/*
 * Draws one of several small top-bar, button and icon pieces chosen by an integer index, each
 * wired to the same click callback. Some pieces build others by creating a new instance with the
 * same callback and another index, so index 2 wraps index 1, which uses index 0 as its navigation
 * icon, and index 7 uses index 6. The visible content of most pieces comes from shared lambda
 * holders, and any index without its own branch falls through to a hand-built header row with an
 * icon and a title.
 */
package app.music.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable parts that all run [callback] on click, selected by [index].
 */
class SectionContent(private val callback: () -> Unit, private val index: Int) {
    /**
     * TopAppBar in branches 1 and 7 is an experimental Material 3 API, which this opt-in allows.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> IconButton(
                onClick = callback,
                content = PrimaryTopBarLambdas.navigationIcon
            )
            // The transparent container lets whatever is behind show through, such as the primary
            // Surface of index 2; statusBarsPadding keeps the title below the status bar.
            1 -> TopAppBar(
                title = PrimaryTopBarLambdas.title,
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = { SectionContent(callback, 0)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // Index 2 is index 1 on a primary-coloured background, with the same callback reaching
            // its navigation icon.
            2 -> Surface(color = MaterialTheme.colorScheme.primary) {
                SectionContent(callback, 1)()
            }
            3 -> TextButton(
                onClick = callback,
                content = PrimaryTopBarLambdas.buttonLabel
            )
            4 -> IconButton(
                onClick = callback,
                content = BackIconLambdas.icon
            )
            5 -> TextButton(
                onClick = callback,
                content = SecondaryTopBarLambdas.secondaryButtonLabel
            )
            6 -> IconButton(
                onClick = callback,
                content = SecondaryTopBarLambdas.navigationIcon
            )
            // Unlike index 1, this bar fills itself with the primary colour, switches icon and
            // title to onPrimary for contrast, and adds no status bar padding.
            7 -> TopAppBar(
                title = SecondaryTopBarLambdas.title,
                navigationIcon = { SectionContent(callback, 6)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary
                )
            )
            8 -> TextButton(
                onClick = callback,
                content = SecondaryTopBarLambdas.primaryButtonLabel
            )
            9 -> IconButton(
                onClick = callback,
                content = ModalSheetDefaults.icon
            )
            10 -> TextButton(
                onClick = callback,
                content = ModalSheetDefaults.buttonLabel
            )
            11 -> TextButton(
                onClick = callback,
                content = ListSheetLambdas.buttonLabel
            )
            12 -> TextButton(
                onClick = callback,
                content = FooterLambdas.buttonLabel
            )
            13 -> TextButton(
                onClick = callback,
                content = KeyDialogLambdas.buttonLabel
            )
            14 -> TextButton(
                onClick = callback,
                content = ActionDialogLambdas.buttonLabel
            )
            15 -> TextButton(
                onClick = callback,
                content = ThemeSettingsLambdas.buttonLabel
            )
            else -> {
                // Reached for every index outside 0 to 15, negatives included; this row pads
                // itself below the status bar and lays out icon, gap and title by hand instead of
                // using TopAppBar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        onClick = callback,
                        content = ThemeSettingsLambdas.navigationIcon
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The title colour is fixed to white instead of coming from the colour scheme.
                    Text(
                        text = "主题设置",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}
