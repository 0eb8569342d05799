package app.backup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The end item of a non-empty song list (MusicHomeContent passes kind 8 and the list state). No
 * caller shows what it draws, so it is a plain bottom gap.
 */
@Composable
fun BackupUiLambda(kind: Int, state: MutableState<*>) {
    Spacer(modifier = Modifier.height(16.dp))
}
